/*
 * Fetches recommendations for the shown book off the main thread, passing its id and 15, and hands
 * a non-empty result to the activity's gallery.
 */
package pirate.reader.shupeng;

import android.os.AsyncTask;

import java.util.List;

final class BookDetailLoadTask extends AsyncTask {
	final BookDetailActivity bookDetail;

	BookDetailLoadTask(BookDetailActivity activity) {
		bookDetail = activity;
	}

	@Override
	protected final Object doInBackground(Object... unused) {
		ShuPengApi.getInstance();
		bookDetail.links = ShuPengApi.getRecommendations(bookDetail.detail.id, 15);
		return bookDetail.links;
	}

	@Override
	protected final void onPostExecute(Object obj) {
		List result = (List) obj;
		// A null or empty result leaves the gallery untouched.
		if (result != null && bookDetail.links.size() != 0)
			bookDetail.gallery.setBooks(bookDetail.links);
	}
}
