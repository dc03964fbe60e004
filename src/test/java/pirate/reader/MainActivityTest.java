/*
 * Robolectric tests that start the launcher from the manifest at 480 by 800 and drive its tab
 * strip, options menu and home buttons, checking the texts each page lists and the activity each
 * control starts. The static helpers are shared: DownloadsTest imports launch, layout, showTab,
 * screenshot and texts. Rows exist only after a measure and layout pass, so the helpers call
 * layout after anything that posts work, and waitFor polls a condition, laying out again each
 * round, until it holds or ten seconds pass.
 */
package pirate.reader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;

import pirate.reader.db.RecordDao;
import pirate.reader.shupeng.AlbumListActivity;
import pirate.reader.shupeng.CategoryListActivity;
import pirate.reader.shupeng.HotBooksActivity;
import pirate.reader.shupeng.RankActivity;
import pirate.reader.shupeng.SearchActivity;
import pirate.reader.shupeng.TagCloudActivity;

/** The launcher: its five tabs, each tab's page, the options menu and the home buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class MainActivityTest {

	/** Starts the activity that the manifest names as launcher and lays its screen out. */
	public static Activity launch() throws Exception {
		// The launch intent names the launcher activity, so the test needn't know its class;
		// assertNotNull fails early if the manifest declares none.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("pirate.reader");
		assertNotNull(launch);
		// setup runs create, start, resume and makes the activity visible; get returns the live
		// instance.
		Activity a = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		layout(a);
		return a;
	}

	public static void layout(Activity a) {
		// Idles the looper before measuring so views added by posted work take part, and after
		// layout so work posted during layout runs too.
		ShadowLooper.idleMainLooper();
		View root = a.getWindow().getDecorView();
		// 480 by 800 pixels, the same numbers as the w480dp-h800dp qualifier, gives the lists a
		// fixed viewport to fill.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		ShadowLooper.idleMainLooper();
	}

	/** Runs the main looper (and lays out) until the condition holds: the pages load off the UI thread. */
	public static void waitFor(Activity a, Callable<Boolean> condition) throws Exception {
		// A wall-clock deadline: the loaders run on real threads, so the test sleeps real time
		// between checks.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			layout(a);
		}
	}

	/** Taps the tab and lets the pager's scroll to its page run to its end. */
	public static void showTab(Activity a, int index) {
		ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(0);
		strip.getChildAt(index).performClick();
		// Advances the main looper's clock by a second, so timed callbacks of the scroll fire
		// without waiting real time.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// A draw pass into an offscreen bitmap, then layout, so the new page has been both drawn
		// and laid out before the caller reads it.
		a.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
		layout(a);
	}

	public static void screenshot(Activity a, String name) throws Exception {
		View root = a.getWindow().getDecorView();
		Bitmap bmp = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		new File("target").mkdirs();
		// Files go to target/<name>.png; PNG is lossless, so the quality value 100 has no effect.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The texts that the view shows (for a list, its rows that are laid out); hidden views show none. */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		// Visibility is checked first, so a GONE or INVISIBLE group hides all its children's
		// texts.
		if (v.getVisibility() != View.VISIBLE) {
			return out;
		}
		// Buttons extend TextView, so their labels count; the walk is depth-first, in child order.
		if (v instanceof TextView) {
			out.add(((TextView) v).getText().toString());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return out;
	}

	/** The index of the laid-out row of the list that shows the text. */
	public static int row(ViewGroup list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) {
				return i;
			}
		}
		// Fails with the texts the list does show, which tells what was there instead.
		throw new AssertionError(text + " not in " + texts(list));
	}

	@Test
	public void startsWithFiveTabs() throws Exception {
		Activity main = launch();
		ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0);
		// The tab strip is the first child of the tabs view; five children means five tabs, then
		// checked by title in order.
		assertEquals(5, strip.getChildCount());
		int[] titles = { R.string.file, R.string.record, R.string.local_book, R.string.find_book, R.string.download_manager };
		for (int i = 0; i < 5; i++) {
			assertEquals(main.getString(titles[i]), ((TextView) strip.getChildAt(i)).getText().toString());
		}
		screenshot(main, "launcher");
		System.out.println("Screen texts: " + texts(main.getWindow().getDecorView()));
	}

	@Test
	public void eachTabOpensItsPage() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		new File(root, "书库").mkdirs();
		// A folder and a 2048-byte file give the browser one entry of each kind; 2048 bytes is
		// listed as 2K below.
		try (FileOutputStream out = new FileOutputStream(new File(root, "a.txt"))) {
			out.write(new byte[2048]);
		}
		final Activity main = launch();

		// the file browser lists the storage folder: the folder and the book with its size
		final ListView files = (ListView) main.findViewById(R.id.fileLsit);
		// Waits on both counts because a filled adapter has no rows to read until the next layout.
		waitFor(main, () -> files.getAdapter().getCount() > 0 && files.getChildCount() > 0);
		List<String> rows = texts(files);
		assertTrue(rows.toString(), rows.contains("书库"));
		assertTrue(rows.toString(), rows.contains("a.txt"));
		assertTrue(rows.toString(), rows.contains("2K"));
		assertEquals(root.getAbsolutePath(), ((TextView) main.findViewById(R.id.path)).getText().toString());

		// no reading records yet: the records page shows its empty view
		showTab(main, 1);
		waitFor(main, () -> main.findViewById(R.id.id_emptyview) != null
				&& main.findViewById(R.id.id_emptyview).getVisibility() == View.VISIBLE);

		// no local books yet: the shelf shows its scan button
		showTab(main, 2);
		waitFor(main, () -> main.findViewById(R.id.btn_scan) != null && main.findViewById(R.id.btn_scan).getVisibility() == View.VISIBLE);

		showTab(main, 3);
		// isShown checks visibility up through every parent, so each of the seven buttons must
		// really be on screen, not merely present.
		int[] buttons = { R.id.btnTagCloud, R.id.btnAlbum, R.id.btnHotBook, R.id.btnHome, R.id.btnCategory, R.id.btnRank, R.id.btnSearch };
		for (int id : buttons) {
			assertTrue(main.findViewById(id).isShown());
		}

		// downloads: its three groups, the first two with their counts
		showTab(main, 4);
		final ExpandableListView downloads = (ExpandableListView) main.findViewById(R.id.download_list);
		// Three children of the expandable list are the three group headers, read in order below.
		waitFor(main, () -> downloads.getChildCount() == 3);
		List<String> groups = texts(downloads);
		// The group titles are format strings; with no tasks both counts are 0.
		assertEquals(main.getString(R.string.downloadgroup_downloading, 0), groups.get(0));
		assertEquals(main.getString(R.string.downloadgroup_downloaded, 0), groups.get(1));
		assertEquals(main.getString(R.string.downloadgroup_appdownload), groups.get(2));
		screenshot(main, "downloads-tab");
	}

	@Test
	public void optionsMenuRefreshesAndOpensSettings() throws Exception {
		Activity main = launch();
		WRApplication app = (WRApplication) main.getApplication();
		RecordDao before = app.getRecordDao();
		// A bitmap under a known key in the image loader's memory cache shows whether refresh
		// empties it.
		ImageLoader.getInstance().getMemoryCache().put("cover", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

		RoboMenu menu = new RoboMenu(main);
		// Builds the options menu into a RoboMenu and selects items through the same panel calls
		// the framework makes.
		main.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.refresh));
		assertNull(ImageLoader.getInstance().getMemoryCache().get("cover"));
		assertNotNull(app.getRecordDao());
		// Refresh must replace the application's RecordDao with a new instance, not keep the old
		// one.
		assertNotSame(before, app.getRecordDao());

		main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.settings));
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());

		// the settings screen lists its preferences; ticking one stores it where the reader reads it
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
		layout(settings);
		ListView list = settings.getListView();
		assertEquals(2, list.getAdapter().getCount());
		assertFalse(app.getPreferences().getBoolean("volume_key_flip", false));
		int pos = row(list, settings.getString(R.string.volume_key_flip_label));
		// Clicking the row flips the stored flag from false to true in the application's
		// preferences.
		list.performItemClick(list.getChildAt(pos), pos, pos);
		assertTrue(app.getPreferences().getBoolean("volume_key_flip", false));
	}

	@Test
	public void homeButtonsOpenTheirScreens() throws Exception {
		Activity main = launch();
		showTab(main, 3);
		int[] buttons = { R.id.btnTagCloud, R.id.btnAlbum, R.id.btnHotBook, R.id.btnCategory, R.id.btnRank, R.id.btnSearch, R.id.btnHome };
		Class<?>[] screens = { TagCloudActivity.class, AlbumListActivity.class, HotBooksActivity.class, CategoryListActivity.class,
				RankActivity.class, SearchActivity.class, HtmlViewerActivity.class };
		// buttons and screens are parallel arrays; getNextStartedActivity consumes each intent, so
		// every click is matched with its own.
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
		// the home page button hands the site's address to the viewer
		main.findViewById(R.id.btnHome).performClick();
		assertEquals("http", shadowOf(main).getNextStartedActivity().getData().getScheme());
	}
}
