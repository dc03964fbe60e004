/*
 * Lists the books of one ranking page by page on top of BookListBaseActivity, which supplies page,
 * books, total, the footer and the empty view. The intent extras are read before super.onCreate so
 * that loadData already has topId. Each successful load appends the ranking's books and puts
 * loaded/total in the title.
 */
package pirate.reader.shupeng;

import android.os.Bundle;
import android.view.View;

import pirate.reader.shupeng.model.RankList;

public class RankBooksActivity extends BookListBaseActivity {

	String rankName;
	String topId;

	@Override
	protected final Object loadData(int loadId, Object bundle) {
		return ShuPengApi.getInstance().getTopPage(topId, page);
	}

	@Override
	protected final void showLoadingView() {
		emptyView.setVisibility(View.GONE);
		footerView.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onDataLoaded(Object data, int loadId) {
		// The footer is hidden on every result. page only advances on success, so a failed page is
		// requested again.
		footerView.setVisibility(View.GONE);
		if (data != null) {
			page++;
			RankList item = (RankList) data;
			books.addAll(item.books);
			adapter.notifyDataSetChanged();
			// count is shown as the denominator in the title.
			total = item.count;
			setTitle(rankName + "-" + item.name + " " + books.size() + "/"
					+ total);
		}

		if (books.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		}

		super.onDataLoaded(data, loadId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		rankName = getIntent().getStringExtra("website");
		topId = getIntent().getStringExtra("topid");
		super.onCreate(savedInstanceState);
	}
}
