/*
 * Lists the books for one cloud tag page by page on top of BookListBaseActivity. The tag arrives
 * from NavView as a serializable extra. Each successful load appends books and shows the server's
 * tag name with loaded/total.
 */
package pirate.reader.shupeng;

import android.os.Bundle;
import android.view.View;

import pirate.reader.shupeng.model.CloudTag;
import pirate.reader.shupeng.model.TagBooks;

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
		// tag comes from the "tag" extra, so this activity must be started with one.
		return ShuPengApi.getInstance().getTagByName(page, tag.name);
	}

	@Override
	protected final void onDataLoaded(Object data, int loadId) {
		footerView.setVisibility(View.GONE);
		if (data != null) {
			page++;
			TagBooks item = (TagBooks) data;
			// total comes from the response count and is shown as the denominator.
			total = item.count;
			tagName = item.name;
			books.addAll(item.books);
			adapter.notifyDataSetChanged();
			setTitle(tagName + "： " + books.size() + "/" + total);
		}

		if (books.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		}

		super.onDataLoaded(data, loadId);
	}
}
