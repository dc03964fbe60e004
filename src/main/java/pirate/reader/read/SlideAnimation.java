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

		underlinePath = new Path();
		highlightPath = new Path();
	}

	@Override
	public void drawPage(Canvas canvas, Bitmap current, Bitmap next,
			TextPager state, PointF touchPosition, PointF startPosition, int direction) {
		// Clip paths are rebuilt every frame from the current drag offset.
		updateClip(touchPosition, startPosition, direction);
		if (!highlightPath.isEmpty()) {
			canvas.save();
			// REPLACE discards any clip already set on the canvas.
			canvas.clipPath(highlightPath, Region.Op.REPLACE);
			// next is shifted right by lineSpacing and current by lineSpacing - viewWidth, so the
			// two pages meet at x = lineSpacing.
			canvas.translate(lineSpacing, 0);
			canvas.drawBitmap(next, matrix, paint);
			canvas.restore();
		}

		if (!underlinePath.isEmpty()) {
		    drawStartTime = SystemClock.uptimeMillis();

			canvas.save();
			canvas.clipPath(underlinePath, Region.Op.REPLACE);
			canvas.translate(lineSpacing - viewWidth, 0);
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
	protected final void updateClip(PointF touchPosition,
			PointF startPosition, int direction) {

		// Directions 1 and 2 add viewWidth; -1 and -2 do not. Any other value keeps the previous
		// lineSpacing.
		if (direction == 1) {
			lineSpacing = startPosition.x - touchPosition.x + viewWidth;
		} else if (direction == -2) {
			lineSpacing = startPosition.x - touchPosition.x;
		}else if ( direction == -1) {
			lineSpacing = startPosition.x - touchPosition.x;
		} else if (direction == 2) {
			lineSpacing =  startPosition.x - touchPosition.x + viewWidth;
		}

		// left is clamped to the range 0..viewWidth. The underline covers 0..left and the
		// highlight covers left..viewWidth. Example: width 480 with lineSpacing 600 fills the
		// underline and leaves the highlight empty.
		float left = lineSpacing;

		underlinePath.reset();
		if (lineSpacing > 0) {
			if (left > viewWidth) {
				left = viewWidth;
			}
			underlinePath.moveTo(left, 0);
			underlinePath.lineTo(left, viewHeight);
			underlinePath.lineTo(0, viewHeight);
			underlinePath.lineTo(0, 0);
			underlinePath.close();
		}

		highlightPath.reset();
		if (lineSpacing < viewWidth) {
			if (left < 0) {
				left = 0;
			}
			highlightPath.moveTo(left, 0);
			highlightPath.lineTo(left, viewHeight);
			highlightPath.lineTo(viewWidth, viewHeight);
			highlightPath.lineTo(viewWidth, 0);
			highlightPath.close();
		}
	}
}
