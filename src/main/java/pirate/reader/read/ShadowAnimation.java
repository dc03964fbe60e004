package pirate.reader.read;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;

/**
 * Slide transition with a gradient shadow at the moving edge. Both bitmaps are drawn untranslated
 * inside their own clip paths.
 */
public final class ShadowAnimation extends SlideAnimation {
    GradientDrawable leftShadow;
    GradientDrawable rightShadow;

    protected ShadowAnimation(int paramInt1, int paramInt2, Paint paramPaint, Matrix paramMatrix, Canvas paramCanvas) {
        super(paramInt1, paramInt2, paramPaint, paramMatrix, paramCanvas);

        int arrayOfInt[] = {-2146330351, 1153297};
        leftShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, arrayOfInt);

        rightShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, arrayOfInt);
    }

    @Override
    public final void drawPage(Canvas paramCanvas, Bitmap paramBitmap1,
                               Bitmap paramBitmap2, TextPager paramTextPager,
                               PointF paramPointF1, PointF paramPointF2,
                               int paramInt) {

        updateClip(paramPointF1, paramPointF2, paramInt);
        paramCanvas.save();
        paramCanvas.clipPath(this.leftPath, Region.Op.REPLACE);
        paramCanvas.drawBitmap(paramBitmap1, this.matrix, this.paint);
        paramCanvas.restore();
        paramCanvas.save();
        paramCanvas.clipPath(this.rightPath, Region.Op.REPLACE);
        paramCanvas.drawBitmap(paramBitmap2, this.matrix, this.paint);
        paramCanvas.restore();
        // For paramInt 1 or 2 the shadow lies right of edgeX, otherwise left of it. Its
        // width is ReaderOverlay.shadowWidth, which applyLayoutConfig sets to 100 dp.
        if ((paramInt == 1) || (paramInt == 2)) {

            this.leftShadow.setBounds((int) this.edgeX, 0, (int) this.edgeX + ReaderOverlay.shadowWidth, this.viewHeight);
            this.leftShadow.draw(paramCanvas);
        } else {

            this.rightShadow.setBounds((int) this.edgeX - ReaderOverlay.shadowWidth, 0, (int) this.edgeX, this.viewHeight);
            this.rightShadow.draw(paramCanvas);
        }
    }
}
