/*
 * Runs the drawing messages for a ReaderOverlay that it holds only weakly, so queued messages do
 * not keep the overlay reachable. Message 200 draws at once. Message 201 redraws if the frame is
 * stale and then posts the next refresh.
 */
package pirate.reader.read;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

final class OverlayHandler extends Handler {
    public WeakReference viewRef;

    OverlayHandler(ReaderOverlay overLay) {
        this.viewRef = new WeakReference(overLay);
    }

    @Override
    public final void handleMessage(Message msg) {
        ReaderOverlay overlay;
        // Nothing runs after closeBook has cleared the reference, or while the overlay is paused.
        if ((this.viewRef != null) && ((overlay = (ReaderOverlay) this.viewRef.get()) != null) && (!overlay.paused)) {
            if (msg.what == 200) {
                overlay.drawFrame();
            } else if (msg.what == 201) {
                // A redraw happens only when more than 50 s have passed since the last draw
                // attempt. scheduleRefresh posts 201 again 60 s later, but only while showBattery
                // is set.
                if (SystemClock.uptimeMillis() - overlay.lastDrawTime > 50000L) {
                    overlay.drawFrame();
                }
                overlay.scheduleRefresh();
            }
        }
    }
}
