package pirate.reader.read;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;

/**
 * 翻页覆盖动画
 */
public final class CurlAnimation2 extends SlideAnimation {
    /**
     * The constructor replaces this with ReaderOverlay.lineMargin.
     */
    int shadowWidth = 10;
    Bitmap shadowBitmap;

    protected CurlAnimation2(int paramInt1, int paramInt2, Paint paramPaint, Matrix paramMatrix, Canvas paramCanvas) {
        super(paramInt1, paramInt2, paramPaint, paramMatrix, paramCanvas);
        this.clipPath = new Path();
        // The gradient is rendered once into a shadowWidth-by-height bitmap, so each frame draws a
        // bitmap.
        GradientDrawable localGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-2144262115, 3221533});
        localGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // lineMargin must be positive here; createBitmap rejects a zero width.
        this.shadowWidth = ReaderOverlay.lineMargin;
        shadowBitmap = Bitmap.createBitmap(shadowWidth, paramInt2, Bitmap.Config.ARGB_8888);
        localGradientDrawable.setBounds(0, 0, shadowWidth, paramInt2);

        Canvas localCanvas = new Canvas();
        localCanvas.setBitmap(shadowBitmap);
        localGradientDrawable.draw(localCanvas);
    }

    /**
     * bitmap2 fills highlightPath in place. bitmap1 fills underlinePath, shifted so that its right
     * edge sits at lineSpacing.
     */
    @Override
    public final void drawPage(Canvas paramCanvas, Bitmap bitmap1, Bitmap bitmap2, TextPager textPager, PointF pointF1, PointF pointF2, int paramInt) {
        updateClip(pointF1, pointF2, paramInt);
        Canvas localCanvas;
        if (!this.highlightPath.isEmpty()) {
            localCanvas = paramCanvas;
            localCanvas.save();
            localCanvas.clipPath(this.highlightPath, Region.Op.REPLACE);
            localCanvas.drawBitmap(bitmap2, this.matrix, this.paint);
            localCanvas.restore();
        }

        if (!this.underlinePath.isEmpty()) {
            localCanvas = paramCanvas;
            localCanvas.save();
            localCanvas.clipPath(this.underlinePath, Region.Op.REPLACE);
            localCanvas.translate(this.lineSpacing - this.viewWidth, 0.0F);
            localCanvas.drawBitmap(bitmap1, this.matrix, this.paint);
            localCanvas.restore();
        }
        // Drawn last so the shadow lies over both pages at the moving edge.
        paramCanvas.drawBitmap(shadowBitmap, this.lineSpacing, 0.0F, this.paint);
    }
}
