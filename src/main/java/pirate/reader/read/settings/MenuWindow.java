/*
 * Full-width popup menu anchored to the bottom of the root view. The constructor inflates the menu
 * layout, registers this window as the click listener for every id in ITEMS and labels the
 * orientation item. show displays the menu, and any click closes it before passing the clicked id
 * to the activity.
 */
package pirate.reader.read.settings;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import pirate.reader.R;
import pirate.reader.read.ReadSettings;
import pirate.reader.read.ReaderOverlay;
import pirate.reader.read.TxtReadActivity;

/**
 * The reader's menu (Menu key): each item closes it and goes to TxtReadActivity.onSettingsItem.
 */
public final class MenuWindow extends PopupWindow implements View.OnClickListener {
	/**
	 * Each id must be present in the menu_window layout, because the loop below calls
	 * setOnClickListener on every lookup.
	 */
	private static final int[] ITEMS = { R.id.menu_theme, R.id.font, R.id.page_flip, R.id.screen,
			R.id.other, R.id.tts, R.id.chapter, R.id.menu_skip, R.id.screen_orientation };
	private final TxtReadActivity activity;
	private final FrameLayout rootView;

	public MenuWindow(TxtReadActivity activity, FrameLayout rootView, ReaderOverlay readerView,
			ReadSettings settings) {
		super(activity);
		this.activity = activity;
		this.rootView = rootView;
		View layout = LayoutInflater.from(activity).inflate(R.layout.menu_window, null);
		for (int id : ITEMS) {
			layout.findViewById(id).setOnClickListener(this);
		}
		// The orientation item names the one it switches to.
		((TextView) layout.findViewById(R.id.screen_orientation))
				.setText(settings.screenOrientation == 1 ? R.string.menu_landscape : R.string.menu_portrait);
		setContentView(layout);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(0xF0303030));
		// Touches outside the popup close it; the background drawable set above is part of that
		// setup.
		setOutsideTouchable(true);
	}

	public void show() {
		showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View view) {
		// Closing first means the activity handles the item with the menu already gone.
		dismiss();
		activity.onSettingsItem(view.getId());
	}
}
