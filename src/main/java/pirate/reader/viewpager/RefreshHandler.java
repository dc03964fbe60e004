/*
 * Handles DeleteTask's message 500 on the handler's thread: hides the deleting progress, clears
 * the checked positions, which no longer match the list, and reloads. Other messages are ignored.
 */
package pirate.reader.viewpager;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
    final LocalBookFragment fragment;

    RefreshHandler(LocalBookFragment f) {
        this.fragment = f;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 500) {
            fragment.dismissProgress();
            fragment.checkedItems.clear();
            fragment.onReloaded();
        }
    }
}
