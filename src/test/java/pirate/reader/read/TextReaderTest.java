package pirate.reader.read;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import pirate.reader.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextReaderTest {

	static boolean hasText(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
			}
		}
		return false;
	}

	static void waitFor(java.util.concurrent.Callable<Boolean> c) throws Exception {
		for (int i = 0; i < 500 && !c.call(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		assertTrue(c.call());
	}

	@Test
	public void opensFromLauncher() throws Exception {
		File book = new File(Environment.getExternalStorageDirectory(), "book.txt");
		StringBuilder sb = new StringBuilder();
		for (int c = 1; c <= 3; c++) {
			sb.append("第" + c + "章 开始\n");
			for (int p = 0; p < 30; p++) sb.append("这是第" + c + "章的第" + p + "段文字，用来测试分页。\n");
		}
		try (FileOutputStream out = new FileOutputStream(book)) { out.write(sb.toString().getBytes("GBK")); }
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("pirate.reader");
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		final Activity main = Robolectric.buildActivity(cls, launch).setup().get();
		final ListView list = (ListView) main.findViewById(R.id.fileLsit);
		for (int i = 0; i < 100 && list.getAdapter().getCount() == 0; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
		System.out.println("PATH " + ((TextView) main.findViewById(R.id.path)).getText() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " ext " + Environment.getExternalStorageDirectory() + " " + java.util.Arrays.toString(Environment.getExternalStorageDirectory().list()) + " count " + list.getAdapter().getCount() + " " + list.getAdapter() + " childs " + list.getChildCount());
		for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f);
		waitFor(() -> list.getAdapter().getCount() > 0);
		int pos = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (hasText(list.getAdapter().getView(i, null, list), "book.txt")) pos = i;
		}
		assertTrue(pos >= 0);
		list.performItemClick(null, pos, 0);
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
		TxtReadActivity reader = Robolectric.buildActivity(TxtReadActivity.class, next[0]).setup().get();
		ShadowLooper.idleMainLooper();
		for (SurfaceHolder.Callback cb : shadowOf(reader.readView).getFakeSurfaceHolder().getCallbacks()) {
			cb.surfaceCreated(reader.readView.getHolder());
		}
		List page = reader.readView.renderer.textReader.getCurrentPage();
		System.out.println("PAGE " + page);
	}
}
