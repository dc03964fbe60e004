/*
 * Releases the activity's wake lock when a message with what 32 arrives. The activity is held
 * weakly so queued messages do not keep it reachable.
 */
package pirate.reader.read;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class WakeLockHandler extends Handler {
    public WeakReference activityRef;

    WakeLockHandler(TxtReadActivity activity) {
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        if (this.activityRef == null) {
            return;
        }
        TxtReadActivity ac = (TxtReadActivity) activityRef.get();

        if (ac != null) {
            if (paramMessage.what == 32) {
                try {
                    // Any exception from release, such as when the lock is no longer held, is
                    // printed rather than thrown.
                    ac.wakeLock.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
