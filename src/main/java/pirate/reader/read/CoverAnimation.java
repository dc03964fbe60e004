/*
 * Cover-style page turn: one page bitmap is drawn in place while the other moves with the touch,
 * and a shadow strip follows the moving edge. The constructor renders the gradient once into
 * shadowBitmap. Each drawPage first calls the inherited updateClip with the touch points, then
 * reads leftPath, rightPath and edgeX to draw the two clipped pages and finally the shadow.
 */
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
public final class CoverAnimation extends SlideAnimation {
    /**
     * The constructor replaces this with ReaderOverlay.coverShadowWidth.
     */
    int shadowWidth = 10;
    /**
     * shadowWidth pixels wide and the full view height; drawn at edgeX on every frame.
     */
    Bitmap shadowBitmap;

    protected CoverAnimation(int viewWidth, int viewHeight, Paint paint, Matrix matrix, Canvas canvas) {
        super(viewWidth, viewHeight, paint, matrix, canvas);
        // The inherited clip path gets its own Path instance before any drawing happens.
        this.clipPath = new Path();
        // The gradient is rendered once into a shadowWidth-by-height bitmap, so each frame draws a
        // bitmap.
        GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-2144262115, 3221533});
        shadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // coverShadowWidth must be positive here; createBitmap rejects a zero width.
        this.shadowWidth = ReaderOverlay.coverShadowWidth;
        // ARGB_8888 keeps the gradient's alpha, so the pages show through the shadow.
        shadowBitmap = Bitmap.createBitmap(shadowWidth, viewHeight, Bitmap.Config.ARGB_8888);
        shadow.setBounds(0, 0, shadowWidth, viewHeight);

        Canvas shadowCanvas = new Canvas();
        shadowCanvas.setBitmap(shadowBitmap);
        // The drawable paints into shadowBitmap through this canvas, filling the bounds set above.
        shadow.draw(shadowCanvas);
    }

    /**
     * bitmap2 fills rightPath in place. bitmap1 fills leftPath, shifted so that its right
     * edge sits at edgeX.
     */
    @Override
    public final void drawPage(Canvas canvas, Bitmap bitmap1, Bitmap bitmap2, TextPager textPager, PointF startPosition, PointF touchPosition, int direction) {
        // Runs first so the paths and edge read below match the current touch position.
        updateClip(startPosition, touchPosition, direction);
        if (!this.rightPath.isEmpty()) {
            canvas.save();
            // REPLACE swaps the clip for the path entirely instead of intersecting it with the
            // current clip.
            canvas.clipPath(this.rightPath, Region.Op.REPLACE);
            canvas.drawBitmap(bitmap2, this.matrix, this.paint);
            // save and restore bracket each clip, so the next page and the shadow draw without it.
            canvas.restore();
        }

        if (!this.leftPath.isEmpty()) {
            canvas.save();
            canvas.clipPath(this.leftPath, Region.Op.REPLACE);
            // With viewWidth 480 and edgeX 300 the page shifts left by 180, so its right edge
            // lands on x 300.
            canvas.translate(this.edgeX - this.viewWidth, 0.0F);
            canvas.drawBitmap(bitmap1, this.matrix, this.paint);
            canvas.restore();
        }
        // Drawn last so the shadow lies over both pages at the moving edge.
        canvas.drawBitmap(shadowBitmap, this.edgeX, 0.0F, this.paint);
    }
}
