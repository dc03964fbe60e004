/*
 * Delivers the loaded data from LoadRunnable to its LazyFragment on the handler's thread. It holds
 * the fragment only weakly, so the fragment can be garbage-collected while a load is pending.
 */
package pirate.reader.viewpager;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class UiHandler extends Handler {

	public WeakReference owner;

	UiHandler(LazyFragment f) {
		owner = new WeakReference(f);
	}

	@Override
	public final void handleMessage(Message msg) {
		if (owner != null) {
			LazyFragment f = (LazyFragment) owner.get();
			// Only code 1343 is handled, and a collected fragment simply drops the message.
			if (f != null && msg.what == 1343) {
				f.onDataLoaded(msg.obj);
			}
		}
	}
}
