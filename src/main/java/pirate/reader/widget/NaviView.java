/*
 * Draws a cover image and a title for a BookDetail, with the paint set up in the constructor at 15
 * sp black text and the title offset 5 sp from the left. It serves as an ImageLoadingListener for
 * Universal Image Loader: onLoadingComplete stores the bitmap and asks for a redraw, the other
 * callbacks do nothing, and until a bitmap arrives onDraw draws nothing.
 */
package pirate.reader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import pirate.reader.log.DensityUtil;
import pirate.reader.shupeng.model.BookDetail;

public class NaviView extends View implements ImageLoadingListener {
	private BookDetail item;
	private Bitmap bitmap;
	private Paint paint = new Paint();
	private int textX;

	public NaviView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		paint.setAntiAlias( true );
		paint.setTextSize(DensityUtil.spToPx(context, 15));
		paint.setColor(Color.BLACK);
		
		textX = DensityUtil.spToPx(context, 5);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		int viewWidth = getWidth();
		int viewHeight = getHeight();
		
		// Draws only after the bitmap has arrived, and the title only once item is set. The image is
		// scaled into the second quarter of the width and top two thirds of the height: 400×300 gives
		// (100,0)-(200,200).
		if (bitmap == null) {
			return;
		}
		Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		Rect dest = new Rect(viewWidth / 4, 0, viewWidth / 2, viewHeight * 2 / 3);
        canvas.drawBitmap(bitmap, src, dest, paint);
        
        if (item != null) {
            // The title's baseline sits at a fixed 15 pixels from the top.
            canvas.drawText(item.title, textX, 15, paint);
        }
	}


	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		
		bitmap = loadedImage;
		// postInvalidate can be called off the UI thread, so the redraw is queued whichever thread
		// delivers the callback.
		postInvalidate();
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

}
