/*
 * Scrolls the text continuously. Each drawPage turns finger movement since the previous frame into
 * whole-line shifts of the reader's startLine plus a sub-line pixel remainder. The lines are then
 * drawn offset by that remainder between the title and foot bars, and a position indicator is
 * drawn at the right edge. lastY and scrollRemainder carry over between frames.
 */
package pirate.reader.read;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.List;

public final class VerticalScrollAnimation extends PageRenderer {
    /**
     * scrollRemainder always ends between −lineHeight and 0, so lines are only ever drawn shifted
     * upward.
     */
    float deltaY, lastY, rawDeltaY, scrollRemainder;
    int pageShift;

    protected VerticalScrollAnimation(int width, int height, Paint paint, Matrix matrix, Canvas nextPageBuffer) {
        super(width, height, paint, matrix, nextPageBuffer);
    }

    @Override
    public final void drawPage(Canvas canvas, Bitmap current, Bitmap next, TextPager reader, PointF startPosition, PointF touchPosition, int direction) {

        deltaY = (touchPosition.y - lastY);
        rawDeltaY = this.deltaY;
        this.deltaY += this.scrollRemainder;
        this.lastY = touchPosition.y;

        // Example with lineHeight 50. A deltaY of −120 shifts 2 lines with remainder −20. A deltaY
        // of 30 shifts −1 line with remainder −20. A deltaY of 0 shifts −1 line with remainder
        // −50, which is the same position.
        if (this.deltaY < 0) {
            this.pageShift = ((int) (-this.deltaY / this.lineHeight));
            this.scrollRemainder = (this.deltaY % this.lineHeight);
        } else {
            this.pageShift = ((int) (-this.deltaY / this.lineHeight - 1.0F));
            this.scrollRemainder = (this.deltaY % this.lineHeight - this.lineHeight);
        }
        int lineOffset = this.pageShift;

        // A negative startLine counts as 0 before shifting. Results below 0 become −1, and results
        // past the end are pulled back so a full page still fits.
        if (reader.startLine < 0) {
            reader.startLine = 0;
        }

        reader.startLine = (lineOffset + reader.startLine);

        if (reader.startLine < 0) {
            reader.startLine = -1;
        } else if (reader.startLine + reader.linesPerPage > reader.lineTexts.size()) {
            reader.startLine = reader.lineTexts.size() - reader.linesPerPage;
        }
        List lineTexts = reader.getPageLines(this.rawDeltaY);

        // At the start while dragging down, or at the end while dragging up, the remainder is
        // dropped so lines do not drift past the boundary.
        if (((reader.atStart) && (this.rawDeltaY > 0.0F)) || ((reader.atEnd) && (this.rawDeltaY < 0.0F))) {
            this.scrollRemainder = 0.0F;
        }
        canvas.save();
        canvas.clipRect(0, ReaderOverlay.titleBarHeight, viewWidth, viewHeight - ReaderOverlay.footBarHeight);
        drawLines(canvas, lineTexts, this.scrollRemainder);
        canvas.restore();
        // The indicator's y is the file offset fraction times the free track height. Example:
        // offset 5000 of 20000 on a 1000 px track gives y = 250. The cast to float keeps the
        // fraction from truncating to 0.
        int indicatorY = (int) ((float) reader.getCurrentOffset() / reader.fileLength * (this.viewHeight - ReaderOverlay.titleBarHeight - ReaderOverlay.footBarHeight - ReaderOverlay.indicatorHeight));
        canvas.drawRect(this.viewWidth - ReaderOverlay.indicatorHeight, indicatorY, this.viewWidth - 2, indicatorY + 2 * ReaderOverlay.indicatorHeight, this.paint);
    }

    @Override
    public final void drawBackground(Canvas canvas, Bitmap screenshot, TextPager renderer) {

        // Redraws the lines at the current startLine with zero movement, keeping the last
        // remainder.
        List linesToDraw = renderer.getPageLines(0.0F);
        canvas.save();
        canvas.clipRect(0, ReaderOverlay.titleBarHeight, this.viewWidth, this.viewHeight - ReaderOverlay.footBarHeight);
        drawLines(canvas, linesToDraw, this.scrollRemainder);
        canvas.restore();
    }
}
