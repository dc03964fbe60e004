/*
 * Lists the books of the sub category passed as the "sub_category" extra, reusing
 * BookListBaseActivity's paging. Each load fetches the next category page by the sub category's
 * cid and scid, appends its books and shows the name with the loaded count against the total in
 * the title.
 */
package pirate.reader.shupeng;

import android.os.Bundle;
import android.view.View;

import pirate.reader.shupeng.model.CategoryBooks;
import pirate.reader.shupeng.model.SubCategory;

public class CategoryBooksActivity extends BookListBaseActivity {
	SubCategory subCategory;
	
	@Override
	protected void onDataLoaded(Object data, int id)
	{
		footerView.setVisibility(View.GONE);
		
		if (data != null) {
			// page advances only when data arrives, so a failed page is requested again.
			page++;
		    CategoryBooks book = (CategoryBooks)data;
			books.addAll(book.books);
			adapter.notifyDataSetChanged();
			
			total = book.count;
			this.setTitle(book.name + " " + books.size() + "/" + total);
		}
		
		if (books.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		}
		super.onDataLoaded(data, id);
	}
	
	@Override
	protected Object loadData(int id, Object param)
	{
		Object ret = null;
		ret = ShuPengApi.getInstance().getCategoryPage(page, subCategory.cid, subCategory.scid);
		return ret;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, which starts the first load, and loadData reads subCategory.
		subCategory = (SubCategory)this.getIntent().getSerializableExtra("sub_category");
		super.onCreate(savedInstanceState);
	}
}
