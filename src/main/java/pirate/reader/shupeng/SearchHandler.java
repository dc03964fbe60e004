/*
 * Handles message 6254 by passing its hot-author ListHolder to SearchActivity.showKeywords, and
 * ignores null payloads or an activity that is already gone.
 */
package pirate.reader.shupeng;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import pirate.reader.shupeng.model.ListHolder;

final class SearchHandler extends Handler {

	public WeakReference activityRef;

	@Override
	public final void handleMessage(Message msg) {

		if (activityRef != null) {

			SearchActivity activity = (SearchActivity) activityRef.get();
			if (activity != null) {
				// 6254 is posted by SearchFetchRunnable with the hot author results
				if (msg.what == 6254 && msg.obj != null) {
					SearchActivity.showKeywords(activity, (ListHolder) msg.obj);
				}
			}
		}
	}

	SearchHandler(SearchActivity activity) {

		super();
		// The weak reference lets the activity be collected while messages are still queued.
		activityRef = new WeakReference(activity);
	}
}
