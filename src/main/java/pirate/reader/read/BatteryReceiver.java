/*
 * Copies the battery level and scale from battery-changed broadcasts into the activity's readView
 * fields, where later frames can read them.
 */
package pirate.reader.read;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

final class BatteryReceiver extends BroadcastReceiver {
    final TxtReadActivity activity;

    BatteryReceiver(TxtReadActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // Other actions are ignored, and so are updates that arrive while readView is null.
            // Any exception is printed rather than thrown.
            if ((Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) && (this.activity.readView != null)) {
                // If the extras are missing, level falls back to 0 and scale falls back to 100.
                this.activity.readView.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                this.activity.readView.batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
