/*
 * Background half of LazyFragment.loadData: it runs loadInBackground off the UI thread and posts
 * the result back.
 */
package pirate.reader.viewpager;

final class LoadRunnable implements Runnable {

	final LazyFragment owner;

	LoadRunnable(LazyFragment f) {
		owner = f;
	}

	@Override
	public final void run() {
		Object data = owner.loadInBackground();
		// Cancellation is checked after the load, so a fragment stopped mid-load still waits for
		// the load to finish but receives nothing.
		if (!owner.cancelled) {
			// Message code 1343 is the one UiHandler dispatches and that onStop removes.
			owner.handler.obtainMessage(1343, data)
					.sendToTarget();
		}
	}
}
