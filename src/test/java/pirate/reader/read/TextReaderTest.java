package pirate.reader.read;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowSystemClock;

import pirate.reader.R;
import pirate.reader.WRApplication;

/**
 * The text reader from the launcher: the test writes a .txt, taps it in the file browser and reads
 * it in TxtReadActivity. Robolectric's surface gives no canvas and emits no surface callbacks, so
 * the tests emit surfaceCreated and draw the reader's frames into a bitmap themselves.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextReaderTest {
	Activity main;
	TxtReadActivity reader;
	File book;
	Bitmap surface;

	static String book(int chapters, int paragraphs) {
		StringBuilder sb = new StringBuilder();
		for (int c = 1; c <= chapters; c++) {
			sb.append("第" + c + "章 风起\n");
			for (int p = 1; p <= paragraphs; p++) {
				sb.append("　　第" + c + "章第" + p + "段：山高水长，路远马亡，行人匆匆而过。\n");
			}
		}
		return sb.toString();
	}

	static boolean hasText(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
			return true;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (hasText(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		assertTrue(done.call());
	}

	/** Writes the book, taps it in the launcher's file browser and starts the reader it opens. */
	TxtReadActivity open(String text, String charset) throws Exception {
		book = new File(Environment.getExternalStorageDirectory(), "风起.txt");
		try (FileOutputStream out = new FileOutputStream(book)) {
			out.write(text.getBytes(charset));
		}
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("pirate.reader");
		main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		final ListView files = (ListView) main.findViewById(R.id.fileLsit);
		waitFor(() -> files.getAdapter().getCount() > 0);
		for (int i = 0; i < files.getAdapter().getCount(); i++) {
			if (hasText(files.getAdapter().getView(i, null, files), book.getName())) {
				files.performItemClick(null, i, 0);
			}
		}
		final Intent[] started = new Intent[1];
		waitFor(() -> started[0] != null || (started[0] = shadowOf(main).getNextStartedActivity()) != null);
		assertEquals(TxtReadActivity.class.getName(), started[0].getComponent().getClassName());
		reader = Robolectric.buildActivity(TxtReadActivity.class, started[0]).setup().get();
		ShadowLooper.idleMainLooper();
		surfaceCreated();
		return reader;
	}

	/** What the platform does when the reader's window shows. */
	void surfaceCreated() {
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(reader.readView).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
	}

	/** The display's frames once any page animation has run its course. */
	void frame() {
		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		if (surface == null) {
			surface = Bitmap.createBitmap(reader.readView.getWidth(), reader.readView.getHeight(), Bitmap.Config.ARGB_8888);
		}
		for (int i = 0; i < 2; i++) {
			surface.eraseColor(0);
			reader.readView.renderer.draw(new Canvas(surface));
		}
	}

	void key(int code) {
		reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		frame();
	}

	void touch(int action, float x) {
		MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 300, 0);
		reader.readView.dispatchTouchEvent(e);
		e.recycle();
	}

	void drag(float from, float to) {
		touch(MotionEvent.ACTION_DOWN, from);
		for (int i = 1; i <= 4; i++) {
			touch(MotionEvent.ACTION_MOVE, from + (to - from) * i / 4);
		}
		touch(MotionEvent.ACTION_UP, to);
		frame();
	}

	int place() {
		return reader.readView.getCurrentPage();
	}

	String page() {
		return reader.readView.getPageText();
	}

	/** The window's view with the reader's surface drawn over it, saved under target/. */
	void screenshot(String name) throws Exception {
		View root = reader.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(shot);
		root.draw(canvas);
		int[] at = new int[2];
		reader.readView.getLocationInWindow(at);
		frame();
		canvas.drawBitmap(surface, at[0], at[1], null);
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
		drag(250, 50);
		int second = place();
		assertTrue(second > 0);
		assertTrue(page(), page().contains("段"));
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(reader.isFinishing());
		assertEquals(second, ((WRApplication) reader.getApplication()).getRecordDao().findByPath(book.getPath()).offset);
		open(book(3, 40), "GBK");
		assertEquals(second, place());
	}
}
