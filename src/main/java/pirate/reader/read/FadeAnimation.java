/*
 * Draws a page turn in which bitmap2 shrinks toward the view centre and fades out, while bitmap1
 * slides in clipped to leftPath. Progress comes from the horizontal drag distance. The clip path
 * and edgeX come from updateClip in the parent class. The shared paint's alpha is set for the
 * first bitmap and then put back.
 */
package pirate.reader.read;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Region;

/**
 * 盖章翻页
 */
public final class FadeAnimation extends SlideAnimation {
    protected FadeAnimation(int viewWidth, int viewHeight, Paint paint, Matrix matrix, Canvas canvas) {
        super(viewWidth, viewHeight, paint, matrix, canvas);
    }

    @Override
    public final void drawPage(Canvas canvas, Bitmap bitmap1, Bitmap bitmap2, TextPager textPager, PointF startPosition, PointF touchPosition, int direction) {
        updateClip(startPosition, touchPosition, direction);

        float progress;
        // Progress runs 0 to 1. On a 1000 px view, dragging right from x 100 to 400 gives 0.3.
        // Dragging left from 400 to 100 gives (1000 − 300) / 1000 = 0.7.
        if (touchPosition.x > startPosition.x) {
            progress = (touchPosition.x - startPosition.x) / this.viewWidth;
        } else {
            progress = (this.viewWidth - (startPosition.x - touchPosition.x)) / this.viewWidth;
        }
        if (progress < 0) {
            progress = 0.0F;
        }
        if (progress > 1) {
            progress = 1.0F;
        }

        // At progress 0.3 the alpha is 178 and bitmap2 is scaled to 0.7 around the centre.
        this.paint.setAlpha((int) (255.0F * (1.0F - progress)));

        canvas.save();
        canvas.scale(1.0F - progress, 1.0F - progress, this.viewWidth / 2, this.viewHeight / 2);
        canvas.drawBitmap(bitmap2, this.matrix, this.paint);
        canvas.restore();
        // Alpha goes back to opaque so that bitmap1 and later frames drawn with this shared paint
        // are not faded.
        this.paint.setAlpha(255);

        canvas.save();
        canvas.clipPath(this.leftPath, Region.Op.REPLACE);
        // Translating by edgeX − viewWidth puts bitmap1's right edge at edgeX.
        canvas.translate(this.edgeX - this.viewWidth, 0.0F);
        canvas.drawBitmap(bitmap1, this.matrix, this.paint);
        canvas.restore();
    }
}
