/*
 * Draws a slide turn. The current page is clipped to leftPath and the next page to rightPath, both
 * from updateClip, and a gradient shadow strip is drawn along the edge between them. The two
 * drawables share one colour pair but run in opposite orientations.
 */
package pirate.reader.read;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;

public final class ShadowAnimation extends SlideAnimation {
    GradientDrawable leftShadow;
    GradientDrawable rightShadow;

    protected ShadowAnimation(int viewWidth, int viewHeight, Paint paint, Matrix matrix, Canvas canvas) {
        super(viewWidth, viewHeight, paint, matrix, canvas);

        // One colour pair serves both shadows; only the gradient orientation differs.
        int shadowColors[] = {-2146330351, 1153297};
        leftShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, shadowColors);

        rightShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, shadowColors);
    }

    @Override
    public final void drawPage(Canvas canvas, Bitmap current,
                               Bitmap next, TextPager textPager,
                               PointF startPosition, PointF touchPosition,
                               int direction) {

        updateClip(startPosition, touchPosition, direction);
        canvas.save();
        // Region.Op.REPLACE discards any clip already on the canvas, so each bitmap covers exactly
        // its own path.
        canvas.clipPath(this.leftPath, Region.Op.REPLACE);
        canvas.drawBitmap(current, this.matrix, this.paint);
        canvas.restore();
        canvas.save();
        canvas.clipPath(this.rightPath, Region.Op.REPLACE);
        canvas.drawBitmap(next, this.matrix, this.paint);
        canvas.restore();
        // For direction 1 or 2 the shadow lies right of edgeX, otherwise left of it. Its
        // width is ReaderOverlay.shadowWidth, which applyLayoutConfig sets to 100 dp.
        if ((direction == 1) || (direction == 2)) {

            // The shadow is drawn after restore with no clip, so it overlaps both pages. edgeX is
            // truncated to whole pixels.
            this.leftShadow.setBounds((int) this.edgeX, 0, (int) this.edgeX + ReaderOverlay.shadowWidth, this.viewHeight);
            this.leftShadow.draw(canvas);
        } else {

            this.rightShadow.setBounds((int) this.edgeX - ReaderOverlay.shadowWidth, 0, (int) this.edgeX, this.viewHeight);
            this.rightShadow.draw(canvas);
        }
    }
}
