/*
 * Shows recommendations for one book in a single request for up to length items (10 if the extra
 * is missing). The title and ids are read before super.onCreate so that loadData can use them.
 */
package pirate.reader.shupeng;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import pirate.reader.R;

public class RecBooksActivity extends BookListBaseActivity {

	String title;
	String bookId;
	int length;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = getIntent().getStringExtra("name");
		// This title is replaced once the recommendations arrive.
		setTitle(title);
		bookId = getIntent().getStringExtra("bookid");
		length = getIntent().getIntExtra("length", 10);

		super.onCreate(savedInstanceState);
	}

	@Override
	protected final Object loadData(int loadId, Object bundle) {
		// Single request with no page argument; total stops paging once it has answered.
		return ShuPengApi.getInstance().getRecommendations(bookId, length);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void onDataLoaded(Object data, int loadId) {
		// Unlike the other lists, page advances even when the request fails.
		page++;
		footerView.setVisibility(View.GONE);
		if (data != null) {
			List items = (List) data;
			books.addAll(items);
			total = books.size();
			adapter.notifyDataSetChanged();
			// The title suffix comes from a string resource and does not include a count.
			setTitle(title + " ： " + getString(R.string.recommed_for_you));
		}

		if (books.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		}

		super.onDataLoaded(data, loadId);
	}
}
