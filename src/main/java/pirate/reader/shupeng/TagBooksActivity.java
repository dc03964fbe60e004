package pirate.reader.shupeng;

import android.os.Bundle;
import android.view.View;

import pirate.reader.shupeng.model.CloudTag;
import pirate.reader.shupeng.model.Chapter;

/**
 * Books for one tag chosen in NavView, loaded page by page.
 */
public class TagBooksActivity extends BookListBaseActivity {
	String tagName;
	CloudTag tag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The tag is read before super.onCreate, so loadData has it.
		tag = (CloudTag) getIntent().getSerializableExtra("tag");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected final Object loadData(int loadId, Object bundle) {
		return ShuPengApi.getInstance().getTagByName(page, tag.name);
	}

	@Override
	protected final void onDataLoaded(Object data, int loadId) {
		footerView.setVisibility(View.GONE);
		if (data != null) {
			page++;
			Chapter item = (Chapter) data;
			// index is shown as the total and title as the tag name in the title bar.
			total = item.index;
			tagName = item.title;
			books.addAll(item.sections);
			adapter.notifyDataSetChanged();
			setTitle(tagName + "： " + books.size() + "/" + total);
		}

		if (books.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		}

		super.onDataLoaded(data, loadId);
	}
}
