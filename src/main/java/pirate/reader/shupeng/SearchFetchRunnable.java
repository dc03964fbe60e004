/*
 * When run, fetches the hot-author list and posts it, null on failure, to activity.helper as a
 * message whose object is the holder.
 */
package pirate.reader.shupeng;

import pirate.reader.shupeng.model.ListHolder;

final class SearchFetchRunnable implements Runnable {

	final SearchActivity activity;

	@Override
	public final void run() {

		ShuPengApi api = ShuPengApi.getInstance();
		// A null holder is still sent; SearchHandler drops it.
		ListHolder holder = api.getHotAuthor();
		// 6254 is the message code SearchHandler waits for
		activity.helper.obtainMessage(6254, holder).sendToTarget();
	}

	SearchFetchRunnable(SearchActivity activity) {

		super();
		this.activity = activity;
	}
}
