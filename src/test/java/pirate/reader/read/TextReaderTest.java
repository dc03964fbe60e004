/*
 * Drives the text reader end to end under Robolectric: each test writes a book to external
 * storage, picks it in the launcher's file list, then exercises paging, the menu and its settings
 * panels, the chapter list, fonts, speech and edge cases. The helpers share the fields reader,
 * book and surface, so open must run before key, drag, frame, place or page. Settings are checked
 * live on views and fields, then through Preferences, and persistence is checked by calling open
 * again on the same file.
 */
package pirate.reader.read;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import com.iflytek.ui.SynthesizerDialog;

import pirate.reader.MainActivityTest;
import pirate.reader.R;
import pirate.reader.WRApplication;
import pirate.reader.log.DensityUtil;
import pirate.reader.prefs.Preferences;
import pirate.reader.read.settings.SpeechView;
import pirate.reader.read.settings.ThemeColors;
import pirate.reader.tts.SeekBarPreference;
import pirate.reader.tts.TtsPreferenceActivity;

/**
 * The text reader from the launcher: the test writes a .txt, taps it in the file browser and reads
 * it in TxtReadActivity. Robolectric's surface gives no canvas and emits no surface callbacks, so
 * the tests emit surfaceCreated and draw the reader's frames into a bitmap themselves.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextReaderTest {
	/**
	 * Reassigned by every open and by the missing-file test; all helpers act on whichever instance
	 * it holds at the time.
	 */
	TxtReadActivity reader;
	/**
	 * Set by open; textAt decodes its bytes, and its path keys the reading record that Back
	 * stores.
	 */
	File book;
	/**
	 * Created on the first frame with readView's size and reused after a reopen; the clock test
	 * swaps in its own bitmap before saving.
	 */
	Bitmap surface;

	/**
	 * Each chapter is a heading line followed by indented paragraphs tagged "c-p：", so a page's
	 * content shows which paragraph it holds; book(1, 10) ends with "1-10：", which the edge test
	 * looks for on the last page.
	 */
	static String book(int chapters, int paragraphs) {
		StringBuilder sb = new StringBuilder();
		for (int c = 1; c <= chapters; c++) {
			sb.append("第" + c + "章 风起\n");
			for (int p = 1; p <= paragraphs; p++) {
				sb.append("　　" + c + "-" + p + "：山高水长，路远马亡，行人匆匆而过。\n");
			}
		}
		return sb.toString();
	}

	/**
	 * Substring match over all texts in the view tree, so a label nested anywhere in a list row
	 * counts.
	 */
	static boolean hasText(View v, String text) {
		return MainActivityTest.texts(v).toString().contains(text);
	}

	/** Writes the book, taps it in the launcher's file browser and starts the reader it opens. */
	TxtReadActivity open(String text, String charset) throws Exception {
		// A fixed name means a second open overwrites the same path, so the record saved earlier
		// still matches the book.
		book = new File(Environment.getExternalStorageDirectory(), "风起.txt");
		try (FileOutputStream out = new FileOutputStream(book)) {
			// Every test passes GBK here, which matches how textAt decodes the file.
			out.write(text.getBytes(charset));
		}
		final Activity main = MainActivityTest.launch();
		final ListView files = (ListView) main.findViewById(R.id.fileLsit);
		// The file list fills asynchronously, so clicking before rows exist would find nothing.
		MainActivityTest.waitFor(main, () -> files.getAdapter().getCount() > 0);
		// Clicks every row whose text names the book rather than stopping at the first match.
		for (int i = 0; i < files.getAdapter().getCount(); i++) {
			if (hasText(files.getAdapter().getView(i, null, files), book.getName())) {
				files.performItemClick(null, i, 0);
			}
		}
		final Intent[] started = new Intent[1];
		// The lambda keeps the first intent it captures, so later polls don't pull further intents
		// off the queue.
		MainActivityTest.waitFor(main, () -> started[0] != null || (started[0] = shadowOf(main).getNextStartedActivity()) != null);
		assertEquals(TxtReadActivity.class.getName(), started[0].getComponent().getClassName());
		reader = Robolectric.buildActivity(TxtReadActivity.class, started[0]).setup().get();
		// Lets work posted during startup finish before the surface is announced.
		ShadowLooper.idleMainLooper();
		surfaceCreated();
		return reader;
	}

	/** What the platform does when the reader's window shows. */
	void surfaceCreated() {
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(reader.readView).getFakeSurfaceHolder();
		// Calls every registered callback in registration order, as the platform would.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
	}

	/** The display's frames once any page animation has run its course. */
	void frame() {
		// Two seconds of clock time push any time-based page animation past its end before
		// drawing.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		if (surface == null) {
			surface = Bitmap.createBitmap(reader.readView.getWidth(), reader.readView.getHeight(), Bitmap.Config.ARGB_8888);
		}
		// Each pass erases to transparent first, so the bitmap holds only the second pass, drawn
		// after whatever the first pass completed.
		for (int i = 0; i < 2; i++) {
			surface.eraseColor(0);
			reader.readView.renderer.draw(new Canvas(surface));
		}
	}

	void key(int code) {
		reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		// Back on the plain reader finishes it, and then no frame is drawn.
		if (!reader.isFinishing()) {
			frame();
		}
	}

	void touch(int action, float x) {
		// The y coordinate is fixed at 300, so only x decides a touch's meaning; the event is
		// recycled after dispatch.
		MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 300, 0);
		reader.readView.dispatchTouchEvent(e);
		e.recycle();
	}

	/**
	 * Down, four evenly spaced moves, then up; drag(250, 50) moves through 200, 150, 100 and 50, a
	 * leftward drag the tests expect to turn forward.
	 */
	void drag(float from, float to) {
		touch(MotionEvent.ACTION_DOWN, from);
		for (int i = 1; i <= 4; i++) {
			touch(MotionEvent.ACTION_MOVE, from + (to - from) * i / 4);
		}
		touch(MotionEvent.ACTION_UP, to);
		frame();
	}

	/** Presses Menu and taps the item; the settings window it opened, if any. */
	View menu(int item) {
		// The Menu key also draws a frame through key; the item returns null when it opens no
		// settings window, as the chapter and orientation items do.
		key(KeyEvent.KEYCODE_MENU);
		assertTrue(reader.menuWindow.isShowing());
		reader.menuWindow.getContentView().findViewById(item).performClick();
		assertFalse(reader.menuWindow.isShowing());
		return reader.settingsWindow == null ? null : reader.settingsWindow.getContentView();
	}

	/**
	 * Some settings act only on release, so the listener's stop-tracking callback is fired as a
	 * lifted finger would.
	 */
	static void stopTracking(SeekBar bar, int progress) {
		bar.setProgress(progress);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}

	/**
	 * A fresh instance each call, reading whatever the reader has stored so far.
	 */
	Preferences prefs() {
		return new Preferences(reader);
	}

	static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** The book's text from the given byte on. */
	String textAt(int offset) throws Exception {
		byte[] bytes = Files.readAllBytes(book.toPath());
		// The offset must fall on a GBK character boundary; place() values serve here, so
		// startsWith(page()) checks that the page begins at that byte.
		return new String(bytes, offset, bytes.length - offset, "GBK");
	}

	/**
	 * A byte offset into the file, as the comparisons with book.length() and textAt show.
	 */
	int place() {
		return reader.readView.getCurrentPage();
	}

	String page() {
		return reader.readView.getPageText();
	}

	void screenshot(String name) throws Exception {
		frame();
		save(name);
	}

	/** The window's view with the reader's surface drawn over it, saved under target/. */
	void save(String name) throws Exception {
		// The decor view is drawn first and the surface bitmap is then laid over it at readView's
		// window position, because surface content is not part of view drawing.
		View root = reader.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(shot);
		root.draw(canvas);
		int[] at = new int[2];
		reader.readView.getLocationInWindow(at);
		canvas.drawBitmap(surface, at[0], at[1], null);
		// Creates target/ when missing so the PNG write can't fail on a fresh checkout.
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void readsPageByPageAndBackSavesThePlace() throws Exception {
		open(book(3, 40), "GBK");
		assertTrue(page(), page().startsWith("第1章 风起"));
		screenshot("reader-page");
		final List<String> footer = new ArrayList<String>();
		// A recording canvas replaces the inner renderer's canvas, capturing every string drawn
		// during the next page turn.
		reader.readView.renderer.renderer.canvas = new Canvas() {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				footer.add(text);
				super.drawText(text, x, y, paint);
			}
		};
		drag(250, 50);
		int second = place();
		assertTrue(second > 0);
		// The second page must begin exactly at its reported byte offset.
		assertTrue(textAt(second).startsWith(page()));
		assertTrue(footer.contains("风起.txt"));
		// The footer shows offset × 100 / file length to three decimals; an offset of 1500 in a
		// 30000-byte file gives "5.000%".
		assertTrue(footer.toString(), footer.contains(new java.text.DecimalFormat("#0.000").format(second * 100.0 / book.length()) + "%"));
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(reader.isFinishing());
		// Back stores the current offset in the record found by the book's path.
		assertEquals(second, ((WRApplication) reader.getApplication()).getRecordDao().findByPath(book.getPath()).offset);
		// The rewritten book has the same bytes, so the stored offset still points at the second
		// page.
		open(book(3, 40), "GBK");
		assertEquals(second, place());
	}

	@Test
	public void turnsByTapDragDpadAndVolumeKeysWhenSet() throws Exception {
		open(book(3, 40), "GBK");
		// A tap at x 200 turns forward; the rightward drag that follows turns back.
		touch(MotionEvent.ACTION_DOWN, 200);
		touch(MotionEvent.ACTION_UP, 200);
		frame();
		int second = place();
		assertTrue(second > 0);
		drag(50, 250);
		assertEquals(0, place());
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(second, place());
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(0, place());
		// Volume keys are ignored until the option is switched on.
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(0, place());
		View other = menu(R.id.other);
		((CheckBox) other.findViewById(R.id.volume_key_flip_switch)).setChecked(true);
		// Back here closes the settings window, not the reader.
		key(KeyEvent.KEYCODE_BACK);
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(second, place());
		key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(0, place());
		assertTrue(prefs().getBoolean("volume_key_flip", false));
	}

	@Test
	public void eachPageModeFromTheSettingsWindowDrawsAndTurns() throws Exception {
		open(book(3, 40), "GBK");
		for (int mode = 1; mode <= 6; mode++) {
			RadioGroup modes = (RadioGroup) menu(R.id.page_flip).findViewById(R.id.flip_type);
			// The radio buttons carry their mode numbers as tags, so each mode from 1 to 6 is
			// picked by tag.
			modes.check(modes.findViewWithTag(String.valueOf(mode)).getId());
			key(KeyEvent.KEYCODE_BACK);
			assertEquals(mode, reader.readView.renderer.mode);
			int before = place();
			// Mode 6 is driven by the D-pad; the others by a drag with a frame drawn mid-drag and
			// another after release.
			if (mode == 6) {
				key(KeyEvent.KEYCODE_DPAD_RIGHT);
			} else {
				touch(MotionEvent.ACTION_DOWN, 250);
				touch(MotionEvent.ACTION_MOVE, 150);
				frame();
				touch(MotionEvent.ACTION_UP, 150);
				frame();
			}
			assertTrue("mode " + mode, place() > before);
		}
		// The last mode picked is the one stored.
		assertEquals(6, prefs().getInt("flip_type", 0));
		screenshot("reader-scroll-mode");
	}

	@Test
	public void menuAndSettingsWindowsCloseWithBack() throws Exception {
		open(book(3, 40), "GBK");
		key(KeyEvent.KEYCODE_MENU);
		assertTrue(reader.menuWindow.isShowing());
		// With the menu showing, Back closes only the menu.
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(reader.isFinishing());
		View themes = menu(R.id.menu_theme);
		assertTrue(reader.settingsWindow.isShowing());
		assertNotNull(themes.findViewById(R.id.read_settings_themes));
		// ready stays false while a settings window is open and comes back once Back clears the
		// window.
		assertFalse(reader.ready);
		key(KeyEvent.KEYCODE_BACK);
		assertNull(reader.settingsWindow);
		assertTrue(reader.ready);
		assertFalse(reader.isFinishing());
	}

	@Test
	public void chapterListMarksTheCurrentOneAndJumps() throws Exception {
		open(book(3, 40), "GBK");
		menu(R.id.chapter);
		ShadowActivity.IntentForResult request = shadowOf(reader).getNextStartedActivityForResult();
		// The request code is checked as it stands; it is how the chapter result is routed back.
		assertEquals(333, request.requestCode);
		ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class, request.intent).setup().get();
		final ListView list = (ListView) chapters.findViewById(R.id.chapter_list);
		// Chapters load asynchronously; the book has three headings.
		MainActivityTest.waitFor(chapters, () -> list.getAdapter().getCount() == 3);
		assertEquals("共3章", ((TextView) chapters.findViewById(R.id.chapter_count_text)).getText().toString());
		TextView first = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_title);
		// The chapter holding the current page is drawn blue.
		assertEquals(Color.BLUE, first.getCurrentTextColor());
		// Position 2 is the third chapter; choosing it finishes the list with a result.
		list.performItemClick(null, 2, 0);
		assertTrue(chapters.isFinishing());
		// The list's result is delivered to the reader by hand, as the platform would on return.
		shadowOf(reader).receiveResult(request.intent, shadowOf(chapters).getResultCode(), shadowOf(chapters).getResultIntent());
		surfaceCreated();
		assertTrue(page(), page().startsWith("第3章 风起"));
		// The jump lands exactly on the heading's byte offset.
		assertTrue(textAt(place()).startsWith("第3章 风起"));
	}

	@Test
	public void fontFoundByTheScanIsApplied() throws Exception {
		open(book(3, 40), "GBK");
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("fonts/Arvo-Bold.ttf")) {
			// Copied to the root of external storage so the font scan finds it.
			Files.copy(in, new File(Environment.getExternalStorageDirectory(), "Arvo.ttf").toPath());
		}
		View panel = menu(R.id.font);
		// Before any choice, the panel names the system font.
		assertEquals(string(R.string.system_font_settings), ((TextView) panel.findViewById(R.id.current_font_style)).getText().toString());
		panel.findViewById(R.id.set_font_style).performClick();
		ShadowActivity.IntentForResult request = shadowOf(reader).getNextStartedActivityForResult();
		assertEquals(697, request.requestCode);
		final FontStyleActivity fonts = Robolectric.buildActivity(FontStyleActivity.class, request.intent).setup().get();
		final View scan = fonts.findViewById(R.id.scan_start_button);
		// The scan button shows once the font activity has finished its own loading.
		MainActivityTest.waitFor(fonts, () -> scan.getVisibility() == View.VISIBLE);
		scan.performClick();
		final ListView list = (ListView) fonts.findViewById(R.id.book_list);
		// Two rows: the system font entry and the copied font.
		MainActivityTest.waitFor(fonts, () -> list.getAdapter().getCount() == 2);
		assertTrue(hasText(list.getAdapter().getView(0, null, list), string(R.string.system_font_settings)));
		assertTrue(hasText(list.getAdapter().getView(1, null, list), "Arvo.ttf"));
		list.performItemClick(null, 1, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(fonts).getResultCode());
		assertTrue(fonts.isFinishing());
		Typeface before = reader.readView.paint.getTypeface();
		shadowOf(reader).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(fonts).getResultIntent());
		// A different Typeface object on the reader's paint shows the font was applied.
		assertNotSame(before, reader.readView.paint.getTypeface());
		assertNotEquals(-1, prefs().getInt("font_style_id", -1));
	}

	@Test
	public void themesLayoutAndCustomColours() throws Exception {
		open(book(3, 40), "GBK");
		View panel = menu(R.id.menu_theme);
		GridView grid = (GridView) panel.findViewById(R.id.read_settings_themes);
		// Eight theme cells; cell 0 gives the off-white background and a dark olive text colour.
		assertEquals(8, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		assertEquals(ThemeColors.OFF_WHITE, ((ColorDrawable) reader.container.getBackground()).getColor());
		assertEquals(Color.rgb(61, 58, 37), reader.readView.textColor);
		// textX is static on ReaderOverlay, so the value before the slider moves is kept for
		// comparison.
		int textX = ReaderOverlay.textX;
		((SeekBar) panel.findViewById(R.id.read_settings_text_offset_x)).setProgress(40);
		assertTrue(ReaderOverlay.textX > textX);
		// Slider value 40 puts the text at least 40 dp, in pixels, from the edge.
		assertTrue(ReaderOverlay.textX >= DensityUtil.dpToPxInt(reader, 40));
		key(KeyEvent.KEYCODE_BACK);
		// Stored ids are checked as they stand: one for the preset theme, another below for the
		// custom one.
		assertEquals(3001, prefs().getInt("read_bg_name", 0));
		assertEquals(40, prefs().getInt("x_offset_fix", 0));

		grid = (GridView) menu(R.id.menu_theme).findViewById(R.id.read_settings_themes);
		// The last cell, index 7, opens the custom colour panel.
		grid.performItemClick(null, 7, 0);
		View custom = reader.settingsWindow.getContentView().findViewById(R.id.panel_custom);
		assertEquals(View.VISIBLE, custom.getVisibility());
		// Colour swatches are found by their colour-string tags.
		custom.findViewWithTag("#C7DDF2").performClick();
		custom.findViewById(R.id.custom_text_color).findViewWithTag("#7A2E2E").performClick();
		assertEquals(Color.parseColor("#C7DDF2"), ((ColorDrawable) reader.container.getBackground()).getColor());
		assertEquals(Color.parseColor("#7A2E2E"), reader.readView.textColor);
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(5000, prefs().getInt("read_bg_name", 0));
		assertEquals(Color.parseColor("#C7DDF2"), prefs().getInt("read_bg_custom_color", 0));
		screenshot("reader-custom-theme");
	}

	@Test
	public void textSizeBrightnessFullScreenOrientationAndScreenLock() throws Exception {
		open(book(3, 40), "GBK");
		// Slider progress 14 is expected to give a 24 sp text size, both on the view and in the
		// stored preference.
		stopTracking((SeekBar) menu(R.id.font).findViewById(R.id.font_size_progress), 14);
		assertEquals(DensityUtil.dpToPx(reader, 24), reader.readView.textSize, 0.01);
		assertEquals(24f, prefs().getFloat("text_size_sp", 0), 0);
		// Relayout at the new size keeps the reader at the start of the book.
		assertTrue(page(), page().startsWith("第1章 风起"));
		key(KeyEvent.KEYCODE_BACK);

		View screen = menu(R.id.screen);
		((SeekBar) screen.findViewById(R.id.brightness_progress)).setProgress(30);
		// Brightness is progress divided by 100, so 30 gives 0.3.
		assertEquals(0.3f, reader.getWindow().getAttributes().screenBrightness, 0.001);
		((CheckBox) screen.findViewById(R.id.fullscrren_switch)).setChecked(true);
		// Full screen is only stored now; the toast says it takes effect on reopening.
		assertEquals(string(R.string.restart_read_page_take_effect), ShadowToast.getTextOfLatestToast());
		key(KeyEvent.KEYCODE_BACK);

		RadioGroup lock = (RadioGroup) menu(R.id.other).findViewById(R.id.wake_lock);
		lock.check(R.id.five_minutes);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		key(KeyEvent.KEYCODE_BACK);
		// Five minutes of main-looper time let the timed wake lock run out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

		// The previous Back closed the settings window; this one finishes the reader.
		key(KeyEvent.KEYCODE_BACK);
		open(book(3, 40), "GBK");
		// On reopening, full screen, brightness and text size all come back from preferences.
		assertTrue((reader.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(0.3f, reader.getWindow().getAttributes().screenBrightness, 0.001);
		assertEquals(DensityUtil.dpToPx(reader, 24), reader.readView.textSize, 0.01);

		menu(R.id.screen_orientation);
		assertEquals(0, reader.getRequestedOrientation());
		// The orientation item flips the stored value from its default of 1 to 0.
		assertEquals(0, prefs().getInt("txt_read_page_screen_ori", 1));
	}

	@Test
	public void progressJumpsByPercentHundredthsAndSteps() throws Exception {
		open(book(10, 40), "GBK");
		int size = (int) book.length();
		View panel = menu(R.id.menu_skip);
		assertEquals("0.00%", ((TextView) panel.findViewById(R.id.read_settings_current_percentage)).getText().toString());
		// One step forward moves about one percent; the page found starts within 200 bytes after
		// size / 100.
		panel.findViewById(R.id.read_settings_seek_next).performClick();
		frame();
		assertTrue(place() >= size / 100 && place() < size / 100 + 200);
		assertTrue(textAt(place()).startsWith(page()));
		stopTracking((SeekBar) panel.findViewById(R.id.read_settings_progress_bar), 50);
		stopTracking((SeekBar) panel.findViewById(R.id.read_settings_progress_bar_fraction), 25);
		assertEquals("50.25%", ((TextView) panel.findViewById(R.id.read_settings_current_percentage)).getText().toString());
		frame();
		// 50 whole percent plus 25 hundredths gives 5025 / 10000 of the size; with a 100000-byte
		// book that is byte 50250, computed in long to avoid int overflow.
		assertTrue(place() >= size * 5025L / 10000 && place() < size * 5025L / 10000 + 200);
		assertTrue(textAt(place()).startsWith(page()));
		panel.findViewById(R.id.read_settings_seek_prev).performClick();
		// One step back from 50.25% is expected to land near 49%.
		assertTrue(place() >= size * 49L / 100 && place() < size * 49L / 100 + 200);
		assertTrue(textAt(place()).startsWith(page()));
		// 0% opens at the first line, 100% at the last page
		stopTracking((SeekBar) panel.findViewById(R.id.read_settings_progress_bar_fraction), 0);
		stopTracking((SeekBar) panel.findViewById(R.id.read_settings_progress_bar), 0);
		frame();
		assertTrue(page(), page().startsWith("第1章 风起"));
		stopTracking((SeekBar) panel.findViewById(R.id.read_settings_progress_bar), 100);
		frame();
		// 100% shows the last page, which holds the final paragraph "10-40：".
		assertTrue(page(), page().contains("10-40："));
	}

	@Test
	public void readsAloudWithTheSystemEnginePageAfterPage() throws Exception {
		open(book(3, 40), "GBK");
		View panel = menu(R.id.tts);
		String first = page();
		panel.findViewById(R.id.read_settings_tts_play).performClick();
		// Play first asks for a voice-data check through an activity for result.
		ShadowActivity.IntentForResult check = shadowOf(reader).getNextStartedActivityForResult();
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
		shadowOf(reader).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
		TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
		// Init is fired by hand; the shadow engine then triggers the missing-voice toast.
		shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertEquals(string(R.string.missing_chinese_voice_data), ShadowToast.getTextOfLatestToast());
		// The current page is the first text spoken.
		assertEquals(first, shadowOf(engine).getLastSpokenText());
		// The engine reports the page read; the next one is read and shown.
		for (int i = 0; i < 20 && first.equals(shadowOf(engine).getLastSpokenText()); i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		frame();
		assertNotEquals(first, page());
		// The page shown and the text spoken move together.
		assertEquals(page(), shadowOf(engine).getLastSpokenText());
		panel.findViewById(R.id.read_settings_tts_stop).performClick();
		assertTrue(shadowOf(engine).isShutdown());
		ShadowLooper.idleMainLooper();
		// Once the engine is shut down, idling speaks nothing further.
		assertEquals(page(), shadowOf(engine).getLastSpokenText());
	}

	@Test
	public void stopTtsStopsTheSystemEngine() throws Exception {
		open(book(3, 40), "GBK");
		View panel = menu(R.id.tts);
		panel.findViewById(R.id.read_settings_tts_play).performClick();
		ShadowActivity.IntentForResult check = shadowOf(reader).getNextStartedActivityForResult();
		shadowOf(reader).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
		TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
		shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		((SpeechView) ((ViewGroup) panel.findViewById(R.id.content)).getChildAt(0)).stopTts();
		assertTrue(shadowOf(engine).isShutdown());
		// Stopping creates no new engine, and the wake lock taken while speaking is released.
		assertSame(engine, ShadowTextToSpeech.getLastTextToSpeechInstance());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void readsAloudWithTheCloudServiceAndItsSettings() throws Exception {
		open(book(3, 40), "GBK");
		View panel = menu(R.id.tts);
		((RadioGroup) panel.findViewById(R.id.read_settings_tts_type)).check(R.id.read_settings_tts_type_xunfei);
		panel.findViewById(R.id.read_settings_tts_preference).performClick();
		TtsPreferenceActivity settings = Robolectric.buildActivity(TtsPreferenceActivity.class,
				shadowOf(reader).getNextStartedActivity()).setup().get();
		SeekBarPreference speed = (SeekBarPreference) settings.findPreference(string(R.string.pref_tts_speed));
		assertEquals("50", speed.getSummary().toString());
		ListView list = settings.getListView();
		// The third row of the preference list holds the speed seek bar.
		SeekBar bar = (SeekBar) list.getAdapter().getView(2, null, list).findViewById(R.id.seekbar);
		stopTracking(bar, 80);
		assertEquals("80", speed.getSummary().toString());
		assertEquals(80, prefs().getInt(string(R.string.pref_tts_speed), 0));

		panel.findViewById(R.id.read_settings_tts_play).performClick();
		TextView status = (TextView) panel.findViewById(R.id.read_settings_tts_status);
		// The status line starts from the format filled with 0 and 0.
		assertEquals(String.format(string(R.string.tts_play_info), 0, 0), status.getText().toString());
		// Up to 40 steps of five seconds each, 200 seconds in all, for reading to turn the page.
		for (int i = 0; i < 40 && place() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			frame();
		}
		assertTrue(place() > 0);
		assertEquals(View.VISIBLE, panel.findViewById(R.id.read_settings_tts_playing).getVisibility());
		panel.findViewById(R.id.read_settings_tts_stop).performClick();
		int stopped = place();
		// After stop, five more minutes must not move the page.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
		frame();
		assertEquals(stopped, place());

		// With the dialog preference on, play shows the synthesizer dialog, which displays the
		// page's opening text.
		prefs().putBoolean(string(R.string.pref_tts_usedialog), true);
		panel.findViewById(R.id.read_settings_tts_play).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof SynthesizerDialog && dialog.isShowing());
		assertTrue(hasText(dialog.getWindow().getDecorView(), page().substring(0, 5)));
	}

	@Test
	public void scrollModeCannotReadAloud() throws Exception {
		open(book(3, 40), "GBK");
		((RadioGroup) menu(R.id.page_flip).findViewById(R.id.flip_type)).check(R.id.flip_type_vertical_scroll);
		key(KeyEvent.KEYCODE_BACK);
		menu(R.id.tts).findViewById(R.id.read_settings_tts_play).performClick();
		// Scroll mode refuses reading aloud with a toast.
		assertEquals(string(R.string.read_scroll_mode_info), ShadowToast.getTextOfLatestToast());
		ShadowActivity.IntentForResult last = shadowOf(reader).getNextStartedActivityForResult();
		// No activity was started for result with request code 596.
		assertTrue(last == null || last.requestCode != 596);
	}

	@Test
	public void clockAndBatteryShowWhenSet() throws Exception {
		open(book(3, 40), "GBK");
		((CheckBox) menu(R.id.other).findViewById(R.id.show_battery)).setChecked(true);
		key(KeyEvent.KEYCODE_BACK);
		// The first Back closes the settings window, the second finishes the reader so the option
		// takes effect on reopening.
		key(KeyEvent.KEYCODE_BACK);
		open(book(3, 40), "GBK");
		assertTrue(reader.readView.showBattery);
		// With the battery shown, the title bar is 30 dp high.
		assertEquals(DensityUtil.dpToPxInt(reader, 10 + 20), ReaderOverlay.titleBarHeight);
		// Level 50 on a scale of 100 gives a battery level of 50.
		reader.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50).putExtra("scale", 100));
		ShadowLooper.idleMainLooper();
		assertEquals(50, reader.readView.batteryLevel);
		final List<String> texts = new ArrayList<String>();
		final Bitmap frame = Bitmap.createBitmap(reader.readView.getWidth(), reader.readView.getHeight(), Bitmap.Config.ARGB_8888);
		// drawFrame locks its canvas through surfaceHolder, so swapping the holder hands it a
		// canvas that records every string drawn.
		reader.readView.surfaceHolder = new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				return new Canvas(frame) {
					@Override
					public void drawText(String text, float x, float y, Paint paint) {
						texts.add(text);
						super.drawText(text, x, y, paint);
					}
				};
			}
		};
		reader.readView.drawFrame();
		// The frame draws exactly one string, the clock as two digits, a colon and two digits.
		assertEquals(1, texts.size());
		assertTrue(texts.get(0), texts.get(0).matches("\\d\\d:\\d\\d"));
		// The recorded frame stands in as the surface so save lays it over the window.
		surface = frame;
		save("reader-clock");
	}

	@Test
	public void pageEdgesShowHints() throws Exception {
		open(book(1, 10), "GBK");
		// A backward drag on the first page stays at 0 and shows the no-previous-page hint.
		drag(50, 250);
		assertEquals(0, place());
		assertEquals(string(R.string.hint_no_previous_page), ShadowToast.getTextOfLatestToast());
		// Presses Down at most ten times until the no-next-page hint appears.
		for (int i = 0; i < 10 && !string(R.string.hint_no_next_page).equals(ShadowToast.getTextOfLatestToast()); i++) {
			key(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		int last = place();
		assertEquals(string(R.string.hint_no_next_page), ShadowToast.getTextOfLatestToast());
		assertTrue(page(), page().contains("1-10："));
		// A further press at the end keeps the same offset.
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(last, place());
	}

	@Test
	public void seekWithLinesCachedAndPreloadOfAnEmptyCache() throws Exception {
		open(book(3, 40), "GBK");
		drag(250, 50);
		int second = place();
		drag(250, 50);
		// Seeks back to the second page after moving on to the third.
		reader.readView.renderer.seekTo(second);
		assertEquals(second, place());
		assertTrue(textAt(second).startsWith(page()));
		// Repaginating empties the line cache, so the seek that follows runs after a preload of an
		// empty cache.
		reader.readView.renderer.repaginate();
		reader.readView.renderer.textReader.preloadNext();
		reader.readView.renderer.seekTo(second);
		assertEquals(second, place());
	}

	@Test
	public void noRecordOrMissingFileClosesTheReader() throws Exception {
		// An intent naming no book: create alone finishes the reader with the open-failed toast.
		TxtReadActivity none = Robolectric.buildActivity(TxtReadActivity.class, new Intent()).create().get();
		assertTrue(none.isFinishing());
		assertEquals(string(R.string.open_book_failed), ShadowToast.getTextOfLatestToast());
		open(book(1, 10), "GBK");
		Intent intent = reader.getIntent();
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(book.delete());
		// The same intent after the file is deleted; the reader only finds the file missing once
		// the surface is created.
		reader = Robolectric.buildActivity(TxtReadActivity.class, intent).setup().get();
		surfaceCreated();
		assertTrue(reader.isFinishing());
		assertEquals("read file not exists", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void chapterHeadingsAtTheStartAndAfterALongLine() throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), "c.txt");
		StringBuilder sb = new StringBuilder("第1章 开端\n");
		// A 10000-character line between the headings: the second heading must still be found
		// after it.
		for (int i = 0; i < 10000; i++) {
			sb.append('字');
		}
		sb.append("\n第2章 经过\n正文\n");
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(sb.toString().getBytes("UTF-8"));
		}
		List chapters = ChapterParser.parseChapters(file.getPath(), "UTF-8");
		assertEquals(2, chapters.size());
		assertEquals("第1章 开端", ((ChapterEntry) chapters.get(0)).title);
		assertEquals(0, ((ChapterEntry) chapters.get(0)).offset);
		assertEquals("第2章 经过", ((ChapterEntry) chapters.get(1)).title);
		assertEquals(sb.substring(0, sb.indexOf("第2章")).getBytes("UTF-8").length, ((ChapterEntry) chapters.get(1)).offset);
	}
}
