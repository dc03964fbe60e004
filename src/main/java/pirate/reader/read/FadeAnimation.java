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
    protected FadeAnimation(int paramInt1, int paramInt2, Paint paramPaint, Matrix paramMatrix, Canvas paramCanvas) {
        super(paramInt1, paramInt2, paramPaint, paramMatrix, paramCanvas);
    }

    @Override
    public final void drawPage(Canvas paramCanvas, Bitmap bitmap1, Bitmap bitmap2, TextPager paramTextPager, PointF paramPointF1, PointF paramPointF2, int paramInt) {
        updateClip(paramPointF1, paramPointF2, paramInt);

        // Progress runs 0..1. Dragging right it is distance / width; dragging left it is 1 minus
        // that. Example: width 1000 and a 300 px left drag gives 0.7.
        float f2;
        if (paramPointF2.x > paramPointF1.x) {
            f2 = (paramPointF2.x - paramPointF1.x) / this.viewWidth;
        } else {
            f2 = (this.viewWidth - (paramPointF1.x - paramPointF2.x)) / this.viewWidth;
        }
        if (f2 < 0) {
            f2 = 0.0F;
        }
        if (f2 > 1) {
            f2 = 1.0F;
        }

        // bitmap2 fades and shrinks towards the centre as progress grows; at 0.7 the alpha is 76
        // and the scale 0.3.
        int i = (int) (255.0F * (1.0F - f2));
        this.paint.setAlpha(i);

        paramCanvas.save();
        float f3 = 1.0F - f2;
        float f4 = 1.0F - f2;
        paramCanvas.scale(f3, f4, this.viewWidth / 2, this.viewHeight / 2);
        paramCanvas.drawBitmap(bitmap2, this.matrix, this.paint);
        paramCanvas.restore();
        // paint is shared, so its alpha must be reset before the next draw.
        this.paint.setAlpha(255);

        paramCanvas.save();
        paramCanvas.clipPath(this.leftPath, Region.Op.REPLACE);
        paramCanvas.translate(this.edgeX - this.viewWidth, 0.0F);
        paramCanvas.drawBitmap(bitmap1, this.matrix, this.paint);
        paramCanvas.restore();
    }
}
