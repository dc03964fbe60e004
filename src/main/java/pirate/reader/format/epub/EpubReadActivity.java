/*
 * Shows an unpacked EPUB one chapter at a time in a WebView and saves the reading position.
 * onCreate wires the WebView clients and the handler, then starts BookLoaderThread, which fills
 * book and basePath and posts the first url back through ReaderHandler. Paging by fling, D-pad or
 * menu turns the WebView's current url into a chapter index with chapterIndex and loads the
 * neighbouring chapter with loadChapter. Back stores that index as a 1-based offset, and onDestroy
 * empties the temp dir.
 */
package pirate.reader.format.epub;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import pirate.reader.R;
import pirate.reader.WRApplication;
import pirate.reader.db.RecordDao;
import pirate.reader.model.BookRecord;
import pirate.reader.prefs.StoragePaths;

/**
 * epub阅读．
 */
public class EpubReadActivity extends GestureActivity {
	
	private WebView webView;
	
	private Animation nextAnimation;
	private Animation prevAnimation;
	
	String title;
	Handler handler;
	
	BookInfo book;
	/**
	 * Folder of the OPF inside the temp dir, put in front of every chapter href. It stays empty
	 * until the loader sets it.
	 */
	String basePath = "";
	BookRecord progress;
	ProgressDialog progressDialog;
	private RecordDao progressDao;
	
	public static int activeCount = 0;
	
	/*
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay ahead
		// of it.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		// Dialog 4 is built in onCreateDialog and is dismissed by ReaderChromeClient when a page
		// finishes loading.
		showDialog(4);
		
		progressDao = ((WRApplication)getApplication()).getRecordDao();
		
		setContentView(R.layout.book_reader);
		
		webView = (WebView) findViewById(R.id.webView);
		
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		//chrome功能
		webView.setWebChromeClient(new ReaderChromeClient(this));
		webView.setWebViewClient(new ReaderWebViewClient());
		//我们用这个监听触屏事件,以便支持滑屏.........
		webView.setOnTouchListener(this);
		
		prevAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
		nextAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
		
		// Created before the loader starts, because the loader thread posts its result to this
		// handler.
		handler = new ReaderHandler(this);
		
		Intent intent = getIntent();
		progress = (BookRecord) intent.getSerializableExtra("item");
		if (progress.path != null && !"".equals(progress.path)) {
			new BookLoaderThread(this).start();
		}
	}
	
	/*
	 * @see android.app.Activity#dispatchKeyEvent(android.view.KeyEvent)
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            previousPage();
		}else if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
            nextPage();
		}else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (book == null) {
				return super.dispatchKeyEvent(event);
			}
			
			progress.size = book.chapterPaths.size();
			
			// Example: showing chapter index 2 saves offset 3, which BookLoaderThread turns back
			// into index 2. On the catalog, chapterIndex gives -1 and so offset 0. The result is
			// kept between 0 and the chapter count.
			int i = chapterIndex(webView.getUrl());
			progress.offset = i + 1;
			progress.size = book.chapterPaths.size();
			
			if (progress.offset > progress.size) {
				progress.offset = progress.size;
			}
			if (progress.offset < 0) {
				progress.offset = 0;
			}
			progressDao.updateProgress(progress);
		}
        // Key events are always passed on, so Back still closes the activity after the position is
        // saved.
        return super.dispatchKeyEvent(event);
    }
	
	/*
	 * @see android.app.Activity#onCreateDialog(int)
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		
		switch (id) {
			case 4 :
				progressDialog = new ProgressDialog(this);
				progressDialog.setIcon(R.drawable.icon);
				progressDialog.setTitle(R.string.msg_open_file);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progressDialog.setMax(100);
				dialog = progressDialog;
				break;
		}
		
		return dialog;
	}
	
	/*
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		getMenuInflater().inflate(R.menu.onereader_option_menu, menu);
		return true;
	}
	
	/*
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		// Empties the temp dir but keeps the folder itself, so the next book unpacks into an empty
		// folder.
		File tempDir = new File(StoragePaths.getEpubTempDir());
		File[] files = tempDir.listFiles();
		
		for (int i = 0; i < files.length; i++) {
			deleteRecursively(files[i]);
		}
		
		super.onDestroy();
	}

	/**
	 * Works depth first: a directory's children are removed before the directory, because
	 * File.delete does not remove a non-empty directory.
	 */
	private void deleteRecursively(File file) {
		if(!file.exists()) {
			return;
		}

		if(file.isFile()) {
			file.delete();
			return;
		}
		if(file.isDirectory()) {
			File[] files = file.listFiles();
			for (int i = 0; i < files.length; i++) {
				deleteRecursively(files[i]);
			}
			file.delete();
		}
	}
	
	/*
	 * @see android.view.GestureDetector.OnGestureListener#onFling(android.view.MotionEvent, android.view.MotionEvent, float, float)
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A swipe counts when it moves more than 100 px sideways and less than 150 px vertically.
		// Example: from x 400 to x 250 with 20 px of vertical drift is a leftward swipe and opens
		// the next chapter. The mirror-image swipe goes back.
		float distanceX = e1.getX() - e2.getX();
		float distanceY = Math.abs(e1.getY() - e2.getY());
		boolean horizontalScrolled = (distanceX > 100) && (distanceY < 150);
		
		if (horizontalScrolled) {
			nextPage();
		} else {
			distanceX = e2.getX() - e1.getX();
			distanceY = Math.abs(e1.getY() - e2.getY());
			horizontalScrolled = (distanceX > 100) && (distanceY < 150);
			
			if (horizontalScrolled) {
				previousPage();
			}
		}
		return false;
	}
	
	private void previousPage() {
		String url = webView.getUrl();
		if (url.contains("/catalog.htm")) {
			Toast.makeText(this, R.string.msg_start_page, Toast.LENGTH_LONG).show();
			return;
		}
		int i = chapterIndex(url);
		// From the first chapter, or from a page that is not a chapter, the catalog comes next,
		// and i = -1 makes the title show 0/n. With no catalog, url stays null and nothing loads,
		// but the title still changes.
		if (i <= 0) {
			url = book.catalogPath;
			i = -1;
		} else {
			url = (String) book.chapterPaths.get(--i);
		}
		
		if (url != null) {
			webView.startAnimation(prevAnimation);
			loadChapter(url);
		}
		title = book.title + " -- " + book.author + " | " + (i + 1) + "/" + book.chapterPaths.size();
		setTitle(title);
	}

	private void nextPage() {
		String url = webView.getUrl();
		int i;
		// From the catalog the first chapter comes next. From a page that is not a chapter,
		// chapterIndex gives -1, so i++ also lands on the first chapter. Example: index 1 of 5
		// loads index 2 and shows 3/5.
		if (url.contains("/catalog.htm")) {
			i = 0;
		} else {
			i = chapterIndex(url);
			if (i == book.chapterPaths.size() - 1) {
				Toast.makeText(this, R.string.msg_last_page, Toast.LENGTH_LONG).show();
				return;
			}
			i++;
		}
		
		url = (String) book.chapterPaths.get(i);
		if (url != null) {
			webView.startAnimation(nextAnimation);
			loadChapter(url);
		}
		
		title = book.title + " -- " + book.author + " | " + (i + 1) + "/" + book.chapterPaths.size();
		setTitle(title);
	}
	
	/*
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        boolean processed = true;
        
        switch(item.getItemId()) {
        	case R.id.changeCatalogMenuItem:
        		loadChapter(book.catalogPath);
        		
        		title = book.title + " -- " + book.author + " | 0/" + book.chapterPaths.size();
        		setTitle(title);
        		break;
            case R.id.nextChapterMenuItem:
            	nextPage();
                break;
            case R.id.previousChapterMenuItem:
            	previousPage();
                break;
            default:
                processed = false;
        }
        return processed;
	}
	
	final void loadChapter(String url) {
		if (!isInsideTempDir(basePath + url)) {
			return;
		}
		url = "file://" + StoragePaths.getEpubTempDir() + basePath + url;
		webView.loadUrl(url);
	}
	
	/** The chapter that loadChapter loaded at url, as the NCX gives its path; -1 for none. */
	private int chapterIndex(String url) {
		return book.chapterPaths.indexOf(url.replace("file://" + StoragePaths.getEpubTempDir() + basePath, ""));
	}
	
	private static boolean isInsideTempDir(String relative) {
		try {
			String base = new File(StoragePaths.getEpubTempDir()).getCanonicalPath();
			String target = new File(StoragePaths.getEpubTempDir() + relative).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.equals(base) || target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}
	
}
