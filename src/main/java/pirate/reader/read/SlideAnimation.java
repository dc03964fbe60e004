package pirate.reader.read;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.os.SystemClock;

/**
 * 切换模式
 */
public class SlideAnimation extends PageRenderer {
	/** 记录绘制开始时间 */
	long drawStartTime;
	/** 记录绘制结束时间 */
	long drawEndTime;

	protected SlideAnimation(int viewWidth, int viewHeight, Paint paint,
			Matrix matrix, Canvas canvas) {
		super(viewWidth, viewHeight, paint, matrix, canvas);

		leftPath = new Path();
		rightPath = new Path();
	}

	@Override
	public void drawPage(Canvas canvas, Bitmap current, Bitmap next,
			TextPager state, PointF startPosition, PointF touchPosition, int direction) {
		// Clip paths are rebuilt every frame from the current drag offset.
		updateClip(startPosition, touchPosition, direction);
		if (!rightPath.isEmpty()) {
			canvas.save();
			// REPLACE discards any clip already set on the canvas.
			canvas.clipPath(rightPath, Region.Op.REPLACE);
			// next is shifted right by edgeX and current by edgeX - viewWidth, so the
			// two pages meet at x = edgeX.
			canvas.translate(edgeX, 0);
			canvas.drawBitmap(next, matrix, paint);
			canvas.restore();
		}

		if (!leftPath.isEmpty()) {
		    drawStartTime = SystemClock.uptimeMillis();

			canvas.save();
			canvas.clipPath(leftPath, Region.Op.REPLACE);
			canvas.translate(edgeX - viewWidth, 0);
			canvas.drawBitmap(current, matrix, paint);
			canvas.restore();

			drawEndTime = SystemClock.uptimeMillis();
		}

	}

	@Override
	public final void drawBackground(Canvas canvas, Bitmap bitmap,
			TextPager state) {
		canvas.drawBitmap(bitmap, matrix, paint);
	}

	/**
	 * 更新翻页路径
	 */
	protected final void updateClip(PointF startPosition,
			PointF touchPosition, int direction) {

		// Directions 1 and 2 add viewWidth; -1 and -2 do not. Any other value keeps the previous
		// edgeX.
		if (direction == 1) {
			edgeX = touchPosition.x - startPosition.x + viewWidth;
		} else if (direction == -2) {
			edgeX = touchPosition.x - startPosition.x;
		}else if ( direction == -1) {
			edgeX = touchPosition.x - startPosition.x;
		} else if (direction == 2) {
			edgeX =  touchPosition.x - startPosition.x + viewWidth;
		}

		// left is clamped to the range 0..viewWidth. leftPath covers 0..left and the
		// rightPath covers left..viewWidth. Example: width 480 with edgeX 600 fills the
		// leftPath and leaves rightPath empty.
		float left = edgeX;

		leftPath.reset();
		if (edgeX > 0) {
			if (left > viewWidth) {
				left = viewWidth;
			}
			leftPath.moveTo(left, 0);
			leftPath.lineTo(left, viewHeight);
			leftPath.lineTo(0, viewHeight);
			leftPath.lineTo(0, 0);
			leftPath.close();
		}

		rightPath.reset();
		if (edgeX < viewWidth) {
			if (left < 0) {
				left = 0;
			}
			rightPath.moveTo(left, 0);
			rightPath.lineTo(left, viewHeight);
			rightPath.lineTo(viewWidth, viewHeight);
			rightPath.lineTo(viewWidth, 0);
			rightPath.close();
		}
	}
}
