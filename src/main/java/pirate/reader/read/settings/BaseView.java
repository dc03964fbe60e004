/*
 * Abstract vertical LinearLayout; both constructors set vertical orientation after super, so it
 * overrides any orientation given in XML.
 */
package pirate.reader.read.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A panel of the settings window. saveSettings stores what the panel changed; the window calls it
 * when it closes.
 */
public abstract class BaseView extends LinearLayout {

	public BaseView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public BaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * Called by SettingsWindow from onDismiss when this view is the open panel.
	 */
	public abstract void saveSettings();
}
