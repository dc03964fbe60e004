/*
 * Shows a text book on a surface-backed ReaderOverlay and keeps its reading position in the record
 * database. onCreate reads the BookRecord from the "item" extra, loads the read settings from
 * preferences into a ReadSettings object and adds the overlay. surfaceCreated then lays out the
 * page, applies font and settings and opens the file at the record's offset. Keys and touches turn
 * pages only while the ready flag is set; opening the settings window clears it, and enableTouch
 * sets it again. The back key closes an open settings or menu window first and otherwise saves the
 * offset and size before the activity closes; chapter picks and TTS checks come back through
 * onActivityResult.
 */
package pirate.reader.read;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Timer;

import pirate.reader.BaseActivity;
import pirate.reader.R;
import pirate.reader.WRApplication;
import pirate.reader.model.BookRecord;
import pirate.reader.model.FontInfo;
import pirate.reader.db.FontStyleDao;
import pirate.reader.db.RecordDao;
import pirate.reader.log.Logger;
import pirate.reader.prefs.Preferences;
import pirate.reader.prefs.StoragePaths;
import pirate.reader.read.settings.MenuWindow;
import pirate.reader.read.settings.SettingsWindow;
import pirate.reader.read.settings.ThemeColors;

public class TxtReadActivity extends BaseActivity
		implements SurfaceHolder.Callback, View.OnTouchListener {
	FrameLayout container;
	ReaderOverlay readView;
	BookRecord bookRecord;
	File bookFile;
	RecordDao database;
	Preferences prefs;
	boolean ready;
	PowerManager.WakeLock wakeLock;
	Handler handler;
	Timer timer;
	ReadSettings readConfig;
	public MenuWindow menuWindow;
	public SettingsWindow settingsWindow;
	WindowManager.LayoutParams windowParams;
	/**
	 * The pattern gives at least one integer digit and exactly two decimals, e.g. 0.5 becomes
	 * "0.50".
	 */
	DecimalFormat percentFormat = new DecimalFormat("#0.00");
	private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);

	/**
	 * Returns null when the stored font id is -1, which includes the system-font entry picked in
	 * FontStyleActivity; any other id is looked up in the font table.
	 */
	private FontInfo getSavedFontStyle() {
		int fontId = this.prefs.getInt("font_style_id", -1);
		FontInfo style = null;
		if (fontId != -1) {
			style = new FontStyleDao(this).getById(fontId);
		}
		return style;
	}

	/**
	 * Returns true when the key only closed a window. The settings window is checked before the
	 * menu window, so one back press closes one window. With neither open, it saves the current
	 * page as the offset unless getCurrentPage gives a negative value, stores the file size and
	 * progress, stops the timer and closes the book. It then returns false, so onKeyDown passes
	 * the key on to the system.
	 */
	private boolean handleBackKey() {
		boolean handled = true;
		if (settingsWindow == null || !settingsWindow.isShowing()) {
			if (menuWindow == null || !menuWindow.isShowing()) {
				try {
					int pos = readView.getCurrentPage();
					if (pos >= 0) {
						bookRecord.offset = pos;
					}
					bookRecord.size = readView.fileSize;
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Progress is written even when reading the page failed, keeping the last known
				// offset.
				database.updateProgress(bookRecord);
				if (timer != null) {
					timer.cancel();
					timer = null;
				}
				try {
					if (readView != null) {
						readView.closeBook();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				handled = false;
			} else {
				menuWindow.dismiss();
				menuWindow = null;
			}
		} else {
			settingsWindow.dismiss();
			settingsWindow = null;
		}
		return handled;
	}

	public final void setBrightness(float level) {
		// Values at or below 0.015 are raised to 0.015, except -1, the window value for following
		// the system brightness. Example: 0.0 becomes 0.015, and 0.4 stays 0.4.
		if (level <= 0.015 && level != -1f) {
			level = 0.015f;
		}
		// The window attributes are fetched once and reused for each later change.
		if (windowParams == null) {
			windowParams = getWindow().getAttributes();
		}
		windowParams.screenBrightness = level;
		getWindow().setAttributes(windowParams);
	}

	/**
	 * Maps a menu view id to the state the settings window opens in. The chapter and orientation
	 * items act at once and return without opening it. Every other id, including unknown ones,
	 * which map to 0, clears ready and shows a new SettingsWindow.
	 */
	public final void onSettingsItem(int viewId) {
		int openState = 0;
		switch (viewId) {
		case 305:
			openState = 305;
			break;
		case R.id.tts:
			openState = 308;
			break;
		case R.id.page_flip:
			openState = 303;
			break;
		case R.id.other:
			openState = 307;
			break;
		case R.id.chapter:
			try {
				// The current page is saved first so ChapterActivity can select the chapter
				// holding it; the pick comes back under request code 333.
				bookRecord.offset = readView.getCurrentPage();
			} catch (Exception e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(this, ChapterActivity.class);
			intent.putExtra("record_item", bookRecord);
			startActivityForResult(intent, 333);
			return;
		case R.id.screen:
			openState = 304;
			break;
		case R.id.screen_orientation:
			bookRecord.offset = readView.getCurrentPage();
			// Toggles between 1 and 0, the platform's portrait and landscape request values, and
			// saves the choice before applying it.
			if (readConfig.screenOrientation == 1) {
				readConfig.screenOrientation = 0;
			} else {
				readConfig.screenOrientation = 1;
			}
			this.prefs.putInt("txt_read_page_screen_ori",
					readConfig.screenOrientation);
			this.setRequestedOrientation(readConfig.screenOrientation);
			return;
		case R.id.font:
			openState = 301;
			break;
		case R.id.menu_theme:
			openState = 300;
			break;
		default:
			openState = 0;
			break;
		}
		// Touch and key page turns stop while the settings window is up; enableTouch turns them
		// back on.
		ready = false;
		settingsWindow = new SettingsWindow(this, readView,
				container, readConfig, bookRecord, openState);
		settingsWindow.show();
	}

	public final void acquireWakeLock() {
		// A setting of 99 skips the lock entirely. Otherwise message 32 is posted after the set
		// minutes, e.g. 5 minutes gives a 300000 ms delay, and releaseWakeLock removes that
		// pending message.
		if (readConfig.wakeLockMinutes != 99) {
			if (wakeLock == null) {
				PowerManager power = (PowerManager) getSystemService(POWER_SERVICE);
				wakeLock = power.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
						"txt reader");
			}
			wakeLock.acquire();
			handler.sendEmptyMessageDelayed(32,
					readConfig.wakeLockMinutes * 60000);
		}
	}

	public final void releaseWakeLock() {
		handler.removeMessages(32);
		try {
			// Errors from releasing are caught and printed, so the caller carries on.
			if (wakeLock.isHeld()) {
				wakeLock.release();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void enableTouch() {
		readView.setOnTouchListener(this);
		ready = true;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = true;
		// Without an overlay or renderer, every key goes to the default handling.
		if (readView == null || readView.renderer == null) {
			handled = super.dispatchKeyEvent(event);
			return handled;
		}
		int keyCode = event.getKeyCode();
		int eventAction = event.getAction();
		// Right/Down show the next page (turnToNext) and Left/Up the previous one (turnToPrevious).
		// Page turns happen only while ready.
		if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
				|| keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
				&& eventAction == KeyEvent.ACTION_DOWN) {
			if (ready && readView != null) {
				readView.renderer.turnToNext();
			}
		} else if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT
				|| keyCode == KeyEvent.KEYCODE_DPAD_UP)
				&& eventAction == KeyEvent.ACTION_DOWN) {
			if (ready && readView != null) {
				readView.renderer.turnToPrevious();
			}
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP
				&& eventAction == KeyEvent.ACTION_DOWN
				&& readConfig.volumeKeyFlip) {
			if (ready && readView != null) {
				readView.renderer.turnToPrevious();
			}
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				&& eventAction == KeyEvent.ACTION_DOWN
				&& readConfig.volumeKeyFlip) {
			if (ready && readView != null) {
				readView.renderer.turnToNext();
			}
		} else if ((keyCode != KeyEvent.KEYCODE_VOLUME_UP
				&& keyCode != KeyEvent.KEYCODE_VOLUME_DOWN)
				|| eventAction != KeyEvent.ACTION_UP) {
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}

	public final void checkTtsData() {
		try {
			// Starts the platform check for installed speech data, whose result arrives under
			// request code 596. If no activity handles the intent, a toast is shown instead.
			Intent intent = new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
			startActivityForResult(intent, 596);
		} catch (Exception e) {
			Toast.makeText(this, R.string.tts_not_available,
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	public final void dismissSettings() {
		if (settingsWindow != null && settingsWindow.isShowing()) {
			settingsWindow.dismiss();
			settingsWindow = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 333 && resultCode == RESULT_OK) {
			// The chapter's start offset replaces the record's offset; surfaceCreated opens the
			// book at this offset the next time the surface is created.
			int offset = data.getIntExtra("offset", 0);
			bookRecord.offset = offset;
		} else if (requestCode == 596) {
			switch (resultCode) {
			// Missing or bad voice data shows a toast and opens the platform's installer for
			// speech data.
			case TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_VOLUME:
			case TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_DATA:
			case TextToSpeech.Engine.CHECK_VOICE_DATA_BAD_DATA:
				Logger.error("tts check",
						"Need language stuff:" + resultCode);
				Toast.makeText(this, R.string.tts_check_failed,
						Toast.LENGTH_SHORT).show();
				Intent installIntent = new Intent(
						TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(installIntent);
				break;
			case TextToSpeech.Engine.CHECK_VOICE_DATA_PASS:
				Logger.debug("tts check",
						"TTS Engine is installed!");
				if (settingsWindow != null) {
					settingsWindow.onTtsAvailable();
				}
				break;
			default:
				Toast.makeText(
						this,
						"Got a failure. TTS apparently not available", Toast.LENGTH_SHORT)
						.show();
				break;
			}
		} else if (requestCode == 697 && readView != null) {
			FontInfo fontInfo = getSavedFontStyle();
			readView.setFontAndRedraw(fontInfo);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bookRecord = (BookRecord) getIntent().getSerializableExtra("item");
		if (bookRecord == null) {
			Toast.makeText(this, R.string.open_book_failed,
					Toast.LENGTH_LONG).show();
			finish();
		} else {
			registerReceiver(batteryReceiver,
					new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			setContentView(R.layout.text_read_screen);
			container = (FrameLayout) findViewById(R.id.reader_root);
			handler = new WakeLockHandler(this);
			database = ((WRApplication) getApplication()).getRecordDao();
			this.prefs = ((WRApplication) getApplication()).getPreferences();
			Logger.error("TxtReadActivity",
					"onCreate  -- offset:" + bookRecord.offset);
			// An offset saved by onSaveInstanceState overrides the one from the intent, so a
			// recreated activity resumes at the page last shown.
			if (savedInstanceState != null) {
				bookRecord.offset = savedInstanceState.getInt("offset");
				Logger.error("TxtReadActivity",
						"onCreate  -- offset:" + bookRecord.offset);
			}
			readConfig = new ReadSettings();
			readConfig.brightness = StoragePaths
					.getBrightness(this);
			// Brightness goes through setBrightness, so stored values at or below 0.015 are
			// raised.
			setBrightness(readConfig.brightness);
			readConfig.textSize = StoragePaths
					.getTextSize(this);
			readConfig.theme = ThemeColors.loadCurrentTheme(prefs);
			readConfig.fullscreen = prefs.getBoolean("fullscreen",
					false);
			readConfig.pageMode = prefs.getInt("flip_type", 3);
			readConfig.wakeLockMinutes = prefs.getInt(
					"wake_lock_set", 99);
			// This runs after the handler is created and wakeLockMinutes is read, because
			// acquireWakeLock posts its timeout message through the handler.
			acquireWakeLock();
			readConfig.screenOrientation = prefs.getInt(
					"txt_read_page_screen_ori", 1);
			readConfig.volumeKeyFlip = prefs.getBoolean(
					"volume_key_flip", false);
			readConfig.showBattery = prefs.getBoolean("show_battery", false);
			readConfig.ttsType = prefs.getInt("tts_type", 0);
			readConfig.titleBarHeight = prefs.getInt(
					"title_bar_height", 10);
			readConfig.footBarHeight = prefs.getInt(
					"foot_bar_height", 0);
			readConfig.xOffset = prefs.getInt("x_offset_fix",
					15);
			readConfig.charSpacing = prefs.getInt(
					"char_spacing", 1);
			readConfig.lineSpacingMultiplier = prefs.getFloat(
					"line_spacing_multiplier", 1.4f);
			if (readConfig.fullscreen) {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
			// The overlay is built only when portrait is stored or the screen is already
			// landscape; otherwise only the stored orientation is requested here. The overlay
			// draws on top and gets this activity as its surface callback, with touch left off
			// until surfaceCreated opens the book.
			if (readConfig.screenOrientation == 1
					|| getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				if (readView != null) {
					readView.closeBook();
				}
				readView = new ReaderOverlay(this);
				if (Build.VERSION.SDK_INT > 4) {
					readView.setZOrderOnTop(true);
				}
				SurfaceHolder holder = readView.getHolder();
				holder.addCallback(this);
				readView.setOnTouchListener(null);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				container.addView(readView, params);
			} else {
				this.setRequestedOrientation(readConfig.screenOrientation);
			}
		}
	}

	@Override
	protected void onDestroy() {
		Logger.error("TxtReadActivity", "onDestory()");
		super.onDestroy();
		try {
			unregisterReceiver(batteryReceiver);
			releaseWakeLock();
			container.setBackgroundDrawable(null);
			container = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (this.handleBackKey()) {
				return true;
			}
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			menuWindow = new MenuWindow(this, container, readView, readConfig);
			menuWindow.show();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		try {
			// The current page is taken as the offset before saving; if reading it fails, the
			// record's last offset is saved instead.
			bookRecord.offset = readView.getCurrentPage();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.error("TxtReadActivity",
				"onSaveInstanceState  -- offset:" + bookRecord.offset);
		outState.putInt("offset", bookRecord.offset);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {
		Logger.error("TxtReadActivity",
				"onStop  -- offset:" + bookRecord.offset);
		super.onStop();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Touches are always consumed but reach the overlay only while ready.
		if (ready && readView != null) {
			readView.handleTouch(event);
		}
		return true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		holder.setFormat(PixelFormat.TRANSPARENT);
		bookFile = new File(bookRecord.path);
		boolean hasFile = bookFile != null && bookFile.exists();
		// Opens only when size > 0, 0 <= offset < size and the file exists. Example: with
		// size 1000, offset 999 opens but 1000 shows the toast and finishes.
		if (!(bookRecord.size <= 0 || bookRecord.offset < 0
				|| bookRecord.offset >= bookRecord.size)
				&& hasFile) {
			// Layout and settings are applied and a page is drawn before openBook loads the text
			// at the record's offset. An open failure is only printed, and touch is still enabled
			// afterwards.
			readView.layoutContent();
			readView.applyLayoutConfig(readConfig);
			FontInfo fontInfo = getSavedFontStyle();
			readView.setFont(fontInfo);
			readView.applyReadSettings(container, readConfig);
			readView.redrawPage();
			try {
				String bookName = StoragePaths
						.getBookName(bookFile.getName());
				readView.openBook(bookName, bookRecord.offset, bookFile,
						bookRecord.encode);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			readView.setOnTouchListener(this);
			ready = true;
		} else {
			readView.setOnTouchListener(null);
			ready = false;
			Toast.makeText(this, "read file not exists",
					Toast.LENGTH_LONG).show();
			this.finish();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
