/*
 * Two shared image-loader display settings that differ only in the drawable shown while loading,
 * for an empty URI and on failure.
 */
package pirate.reader.log;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import pirate.reader.R;

/**
 * 图片加载的显示选项
 */
public final class ImageOptions 
{
	/**
	 * Both cache in memory and on disc and decode as RGB_565, which uses two bytes per pixel and
	 * no alpha.
	 */
	public static DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.placedrawable)
		.showImageForEmptyUri(R.drawable.placedrawable)
		.showImageOnFail(R.drawable.placedrawable).cacheInMemory()
		.cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();

	public static DisplayImageOptions placeholderOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.book_empty)
		.showImageForEmptyUri(R.drawable.book_empty)
		.showImageOnFail(R.drawable.book_empty).cacheInMemory()
		.cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();
}
