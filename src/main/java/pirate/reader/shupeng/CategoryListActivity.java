/*
 * Loads all categories once and lays them out in a container: a heading per category, then rows of
 * sub category boxes. Each box carries its SubCategory as tag, with cid copied from its parent
 * category, and a tap opens CategoryBooksActivity with it. The empty view shows when the result is
 * null or holds no categories, and the loading view is hidden whenever a result arrives.
 */
package pirate.reader.shupeng;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import pirate.reader.CacheMenuLoadActivity;
import pirate.reader.R;
import pirate.reader.shupeng.model.Category;
import pirate.reader.shupeng.model.SubCategory;

public class CategoryListActivity extends CacheMenuLoadActivity implements View.OnClickListener{
	LinearLayout container;
	LinearLayout loadingView;
	TextView emptyView;
	LayoutInflater inflater;
	
	@Override
	protected void onDataLoaded(Object data, int id)
	{
		loadingView.setVisibility(View.GONE);
		// A null result is treated the same as an empty list.
		if (data == null) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			List categories = (List)data;
			if (categories.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				int sizea = categories.size();
				for (int i = 0; i < sizea; i++) {
					Category category = (Category)categories.get(i);
					TextView tv = (TextView)(inflater.inflate(R.layout.item_text_category, null));
					tv.setText(category.name);
					container.addView(tv);

					// sub categories are laid out in rows, a new row starts whenever count wraps to 0
					LinearLayout catGroup = null;
					int sizeb = category.subCategories.size();
					int count = 0;
					for (int j = 0; j < sizeb; j++) {
						// count runs 0 to 3 and then wraps, so each row holds up to four boxes: 9
						// sub categories give rows of 4, 4 and 1.
						if (count == 0) {
							catGroup = (LinearLayout)(inflater.inflate(R.layout.item_text_three_col, null));
							container.addView(catGroup);
							count = 0;
						}
						
						SubCategory sub = (SubCategory)category.subCategories.get(j);
						// The parent's id is copied in so the SubCategory passed on carries both
						// ids that CategoryBooksActivity's page request needs.
						sub.cid = category.id;
						TextView tv2 = (TextView)(inflater.inflate(R.layout.item_text_box, null));
						tv2.setText(sub.name);
						// onClick reads this tag back to know which sub category was tapped.
						tv2.setTag(sub);
						tv2.setOnClickListener(this);
						int width = tv2.getWidth();
						catGroup.addView(tv2);
						
						count++;
						if (count > 3) {
							count = 0;
						}
					}
				}
			}
		}
		super.onDataLoaded(data, id);
	}
	
	@Override
	protected Object loadData(int id, Object param)
	{
		Object ret = null;
		ret = ShuPengApi.getInstance().getCategories();
		return ret;
	}
	
	@Override
	protected void showLoadingView()
	{
		loadingView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.category_list);
		
		inflater = LayoutInflater.from(this);
		container = (LinearLayout)this.findViewById(R.id.main_container);
		loadingView = (LinearLayout)this.findViewById(R.id.loading_view);
		emptyView = (TextView)this.findViewById(R.id.empty_view);
		
		setTitle(R.string.title_category);
		startLoad(0, null);
	}

	@Override
	public void onClick(View v) {
		// Views without a SubCategory tag are ignored.
		SubCategory sub = (SubCategory)v.getTag();
		if (sub != null) {
			Intent i = new Intent();
			i.setClass(this, CategoryBooksActivity.class);
			i.putExtra("sub_category", sub);
			this.startActivity(i);
		}
	}
}
