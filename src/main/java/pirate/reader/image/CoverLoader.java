/*
 * Process-wide loader that shows book covers in image or text views, either at once from the disk
 * cache or, when the cover is not cached, by queueing an ImageTask on its thread pool. pending
 * records URLs that already have a queued task, so repeated display calls for one URL start only
 * one task. The executor runs 4 to 6 threads over a 40-task queue and drops the oldest waiting
 * task when full.
 */
package pirate.reader.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pirate.reader.R;

public final class CoverLoader {

	/**
	 * Created lazily by the first getInstance call and shared by every later caller.
	 */
	private static CoverLoader instance;
	ImageHandler handler;
	ThreadPoolExecutor executor;
	ImageCache cache;
	List pending;
	
	private CoverLoader() {
		handler = new ImageHandler(this);
		// Threads above the core of 4 exist only while the queue is full, and they stop after 10
		// idle seconds.
		executor = new ThreadPoolExecutor(4, 6, 10, TimeUnit.SECONDS, 
				new ArrayBlockingQueue<Runnable>(40), new ThreadPoolExecutor.DiscardOldestPolicy());
		cache = new ImageCache();
		pending = new ArrayList();
	}
	
	public static CoverLoader getInstance() {
		if(instance == null) {
			instance = new CoverLoader();
		}
		return instance;
	}
	
	/**
	 * 显示占位图标
	 * @param textView 要显示图标的文本视图
	 */
	private static void showPlaceholder(TextView textView) {
		textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.browse, 0, 0);
	}
	
	/**
	 * 显示位图
	 * @param textView 要显示图标的文本视图
	 * @param bitmap 用于显示的位图
	 * @param position 图标的位置：0-左 1-上
	 */
	static void showBitmap(TextView textView, Bitmap bitmap, int position) {
		// Any position other than 0 or 1 leaves the view's drawables unchanged.
		if(position == 0) {
			textView.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(
					bitmap), null, null, null);
		}
		else if(position == 1) {
			textView.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(bitmap), 
					null, null);
		}
	}
	
	public void display(ImageView imageView, String url) {
		// Null, empty and the literal text "null" all mean no cover, so the placeholder is shown
		// without touching the cache or the queue.
		if(url == null || url.equals("") || url.equals("null")) {
			imageView.setImageResource(R.drawable.browse);
			return;
		}
		
		String path = cache.getPath(url);
		Bitmap bitmap = cache.getBitmap(path);
		if(bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			imageView.setImageResource(R.drawable.browse);
			// While this URL is queued, the view keeps the placeholder and no second task starts.
			if(pending.contains(url)) {
				return;
			}
			pending.add(url);
			executor.execute(new ImageTask(this, imageView, url));
		}
	}
	
	public void display(TextView textView, String url) {
		if(url == null || url.equals("") || url.equals("null")) {
			showPlaceholder(textView);
			return;
		}
		
		String path = cache.getPath(url);
		Bitmap bitmap = cache.getBitmap(path);
		if(bitmap != null) {
			showBitmap(textView, bitmap, 1);
		} else if(!pending.contains(url)) {
			showPlaceholder(textView);
			pending.add(url);
			// Position 1 asks for the cover above the text once it arrives.
			executor.execute(new ImageTask(this, textView, url, 1));
		}
	}
}
