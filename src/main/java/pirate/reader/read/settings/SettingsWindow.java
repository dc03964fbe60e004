/*
 * Builds one settings panel per opening, chosen by openState, makes this window the listener for
 * every control in it, and on each change updates ReadSettings, the reader or activity, and
 * Preferences together. Inline panels are hidden views in settings_layout that showPanel makes
 * visible, and they save on every change. The other panels are BaseView subclasses added into the
 * content frame and kept in panel, so onDismiss can call their saveSettings.
 */
package pirate.reader.read.settings;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import pirate.reader.R;
import pirate.reader.db.FontStyleDao;
import pirate.reader.model.BookRecord;
import pirate.reader.model.FontInfo;
import pirate.reader.prefs.Preferences;
import pirate.reader.read.FontStyleActivity;
import pirate.reader.read.ReadSettings;
import pirate.reader.read.ReaderOverlay;
import pirate.reader.read.TxtReadActivity;

/**
 * The reader's settings panel, shown at the bottom of the page. The open state picks the panel:
 * 300 themes, 301 text size and font, 303 page mode, 304 brightness and full screen, 305 custom
 * colours, 307 screen lock, volume keys and clock, 308 reading aloud, any other the progress.
 * A change applies at once and is stored; closing the window gives the reader its touch back.
 */
public final class SettingsWindow extends PopupWindow implements PopupWindow.OnDismissListener,
		View.OnClickListener, SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener,
		CompoundButton.OnCheckedChangeListener {
	private final TxtReadActivity activity;
	private final ReaderOverlay readerView;
	private final FrameLayout rootView;
	private final ReadSettings settings;
	private final Preferences prefs;
	private final View layout;
	/**
	 * Set only for the themes, speech and progress panels, and null for inline panels.
	 */
	private BaseView panel;

	public SettingsWindow(TxtReadActivity activity, ReaderOverlay readerView, FrameLayout rootView,
			ReadSettings settings, BookRecord record, int openState) {
		super(activity);
		this.activity = activity;
		this.readerView = readerView;
		this.rootView = rootView;
		this.settings = settings;
		prefs = activity.getWRApplication().getPreferences();
		layout = LayoutInflater.from(activity).inflate(R.layout.settings_layout, null);
		switch (openState) {
		case 300:
			panel = new ThemesView(activity).bind(readerView, rootView, settings);
			break;
		case 301:
			SeekBar textSize = (SeekBar) showPanel(R.id.panel_font).findViewById(R.id.font_size_progress);
			// The bar's progress starts at 10 sp: 18 sp shows as 8, and the int cast drops any
			// fraction.
			textSize.setProgress((int) settings.textSize - 10);
			textSize.setOnSeekBarChangeListener(this);
			// With no stored id the default -1 is looked up; when the DAO returns no font, the
			// system font label is shown.
			FontInfo font = new FontStyleDao(activity).getById(prefs.getInt("font_style_id", -1));
			((TextView) layout.findViewById(R.id.current_font_style)).setText(font != null ? font.name
					: activity.getString(R.string.system_font_settings));
			layout.findViewById(R.id.set_font_style).setOnClickListener(this);
			break;
		case 303:
			bindChoice((RadioGroup) showPanel(R.id.flip_type), settings.pageMode);
			break;
		case 304:
			SeekBar brightness = (SeekBar) showPanel(R.id.panel_screen).findViewById(R.id.brightness_progress);
			// A stored fraction such as 0.35 becomes 35, and a negative (unset) brightness shows
			// as the middle value 50.
			brightness.setProgress(settings.brightness < 0 ? 50 : (int) (settings.brightness * 100));
			brightness.setOnSeekBarChangeListener(this);
			bindSwitch(R.id.fullscrren_switch, settings.fullscreen);
			break;
		case 305:
			ViewGroup colors = (ViewGroup) showPanel(R.id.panel_custom);
			// Only ViewGroup children of the colour panel are scanned for swatches; other children
			// get no listener.
			for (int row = 0; row < colors.getChildCount(); row++) {
				if (colors.getChildAt(row) instanceof ViewGroup) {
					ViewGroup swatches = (ViewGroup) colors.getChildAt(row);
					for (int i = 0; i < swatches.getChildCount(); i++) {
						// Each swatch's tag is a colour string that onClick parses.
						swatches.getChildAt(i).setOnClickListener(this);
					}
				}
			}
			break;
		case 307:
			showPanel(R.id.panel_other);
			bindChoice((RadioGroup) layout.findViewById(R.id.wake_lock), settings.wakeLockMinutes);
			bindSwitch(R.id.volume_key_flip_switch, settings.volumeKeyFlip);
			bindSwitch(R.id.show_battery, settings.showBattery);
			break;
		case 308:
			panel = new SpeechView(activity).bind(readerView, settings);
			break;
		default:
			// Any unlisted state opens the progress panel, which needs the book size from the
			// record.
			panel = new ProgressSettingsView(activity).bind(readerView, record.size);
			break;
		}
		if (panel != null) {
			((FrameLayout) layout.findViewById(R.id.content)).addView(panel);
		}
		setContentView(layout);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(0xF0DDDDDD));
		setOutsideTouchable(true);
		// Registered last so that however the window closes, the panel is saved and touch comes
		// back.
		setOnDismissListener(this);
	}

	public void show() {
		showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * The TTS data check passed: the built-in engine starts reading.
	 */
	public void onTtsAvailable() {
		// Does nothing unless the speech panel is open and its player has been created.
		if (panel instanceof SpeechView && ((SpeechView) panel).ttsPlayer != null) {
			((SpeechView) panel).ttsPlayer.start();
		}
	}

	private View showPanel(int panelId) {
		View view = layout.findViewById(panelId);
		view.setVisibility(View.VISIBLE);
		return view;
	}

	/**
	 * Each choice carries its value as its tag.
	 */
	private void bindChoice(RadioGroup group, int value) {
		group.setVisibility(View.VISIBLE);
		for (int i = 0; i < group.getChildCount(); i++) {
			// Tags are strings, so the value is compared as text: pageMode 3 checks the child
			// tagged "3", and with no match nothing is checked.
			if (String.valueOf(value).equals(group.getChildAt(i).getTag())) {
				group.check(group.getChildAt(i).getId());
			}
		}
		// Attached only after the initial check, so showing the stored value does not fire
		// onCheckedChanged and store it again.
		group.setOnCheckedChangeListener(this);
	}

	private void bindSwitch(int id, boolean checked) {
		CheckBox box = (CheckBox) layout.findViewById(id);
		box.setChecked(checked);
		// The listener is set after setChecked for the same reason, so opening the panel triggers
		// no toast or save.
		box.setOnCheckedChangeListener(this);
	}

	@Override
	public void onDismiss() {
		if (panel != null) {
			panel.saveSettings();
		}
		activity.enableTouch();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.set_font_style) {
			dismiss();
			// The window closes before the font screen opens; 697 is the request code the activity
			// gets back with the result.
			activity.startActivityForResult(new Intent(activity, FontStyleActivity.class), 697);
			return;
		}
		// Reached only from colour swatches, whose tag must be a string Color.parseColor accepts,
		// such as "#FF0000", or it throws.
		int color = Color.parseColor((String) view.getTag());
		ThemeItem theme = settings.theme;
		// The swatch's parent row decides the target: custom_bg_color sets the background, and
		// every other row sets the text colour.
		if (((View) view.getParent()).getId() == R.id.custom_bg_color) {
			theme.backgroundColor = color;
			prefs.putInt("read_bg_custom_color", color);
		} else {
			theme.textColor = color;
			prefs.putInt("text_color", color);
		}
		// Both the theme and the text colour are pushed to the reader, so the change shows at
		// once.
		readerView.applyThemeSettings(rootView, theme);
		readerView.applyColor(theme.textColor);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The checked choice's tag holds its number; a non-numeric tag would throw
		// NumberFormatException.
		int value = Integer.parseInt((String) group.findViewById(checkedId).getTag());
		if (group.getId() == R.id.flip_type) {
			settings.pageMode = value;
			readerView.setPageMode(value);
			prefs.putInt("flip_type", value);
		} else {
			settings.wakeLockMinutes = value;
			// Releasing and then acquiring puts the new duration into effect immediately.
			activity.releaseWakeLock();
			activity.acquireWakeLock();
			prefs.putInt("wake_lock_set", value);
		}
	}

	/**
	 * Full screen and the clock change the page's size, so they apply when the book is opened
	 * again.
	 */
	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// The volume-key switch takes effect at once, so it returns before the restart notice.
		if (button.getId() == R.id.volume_key_flip_switch) {
			settings.volumeKeyFlip = checked;
			prefs.putBoolean("volume_key_flip", checked);
			return;
		}
		if (button.getId() == R.id.fullscrren_switch) {
			settings.fullscreen = checked;
			prefs.putBoolean("fullscreen", checked);
		} else {
			// Any switch other than volume keys and full screen is the battery clock.
			settings.showBattery = checked;
			prefs.putBoolean("show_battery", checked);
		}
		Toast.makeText(activity, R.string.restart_read_page_take_effect, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (seekBar.getId() == R.id.brightness_progress) {
			// Progress is clamped to at least 1 so brightness never reaches 0: progress 0 stores
			// 0.01 and 75 stores 0.75.
			settings.brightness = Math.max(progress, 1) / 100f;
			activity.setBrightness(settings.brightness);
			prefs.putFloat("brightness", settings.brightness);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * The text size (10 to 40 sp) repaginates, so it waits for the finger to lift.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (seekBar.getId() == R.id.font_size_progress) {
			// The inverse of the constructor's mapping: progress 8 gives 18 sp.
			settings.textSize = seekBar.getProgress() + 10;
			readerView.setTextSizeAndRedraw(settings.textSize);
			prefs.putFloat("text_size_sp", settings.textSize);
		}
	}
}
