package pirate.reader.read;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;

import java.util.List;

/**
 * Shared drawing state for page renderers. The one canvas is pointed at different bitmaps through
 * setBitmap.
 */
public abstract class PageRenderer {
    /**
     * 行高
     */
    protected int lineHeight;
    protected float edgeX;
    /**
     * 页面宽高
     */
    protected int viewWidth, viewHeight;
    protected Paint paint;
    /**
     * 工作矩阵
     */
    protected Matrix matrix;
    protected Path leftPath;
    protected Path rightPath;
    protected Path clipPath;

    protected Canvas canvas;

    public PageRenderer(int width, int height, Paint tp, Matrix workMatrix, Canvas canvas) {
        this.viewWidth = width;
        this.viewHeight = height;
        this.paint = tp;
        this.matrix = workMatrix;
        this.canvas = canvas;
    }

    /**
     * 设置行高
     *
     * @param lineHeight
     */
    public final void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }


    /**
     * 绘制章节标题到位图
     *
     * @param bitmap
     * @param chapterTitle
     * @param timeStr
     * @param bodyFontSize 绘制后恢复的正文字号
     * @param headerFontSize 标题栏字号
     */
    protected final void drawHeaderBitmap(Bitmap bitmap, String chapterTitle, String timeStr, float bodyFontSize, float headerFontSize) { //构造页眉页脚的bitmap
        //绘图
        canvas.setBitmap(bitmap);
        // The shared canvas keeps drawing into this bitmap until it is pointed elsewhere.
        this.drawHeader(canvas, chapterTitle, timeStr, bodyFontSize, headerFontSize);
    }


    /**
     * 绘制文本内容到位图
     */
    protected final void drawPageBitmap(Bitmap bitmap, List textLines) {
        //绘图
        canvas.setBitmap(bitmap);
        //清空原来的内容
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        // The CLEAR above leaves the bitmap transparent everywhere except the text.
        this.drawLines(canvas, textLines, 0);
    }

    /**
     * 绘制页面
     *
     * @param currentBitmap
     * @param backupBitmap
     */
    public abstract void drawPage(Canvas canvas, Bitmap currentBitmap, Bitmap backupBitmap, TextPager textPager, PointF startPoint, PointF touchPoint, int direction);

    /**
     * @param canvas
     * @param backupBitmap
     * @param textPager
     */
    public abstract void drawBackground(Canvas canvas, Bitmap backupBitmap, TextPager textPager);

    /**
     * 绘制标题到指定刷新区域
     *
     * @param canvas
     */
    protected final void drawHeader(Canvas canvas, String headerStr1, String timeStr, float bodyFontSize, float headerFontSize) { //构造页眉页脚的bitmap
        //时间文字
        paint.setTextSize(headerFontSize);

        float w1 = paint.measureText(timeStr);
        //绘时间
        canvas.drawText(timeStr, viewWidth - ReaderOverlay.textX - w1, viewHeight - 7, paint);

        canvas.save();
        // The time is right-aligned at textX from the edge. The title is clipped to end 10
        // pixels before it, so a long title cannot overlap it.
        canvas.clipRect(0, viewHeight - ReaderOverlay.footBarHeight, viewWidth - ReaderOverlay.textX - w1 - 10, viewHeight);
        //绘章节标题
        canvas.drawText(headerStr1, ReaderOverlay.textX, viewHeight - 7, paint);
        canvas.restore();

        // The paint is shared with body text, so the body size is restored.
        paint.setTextSize(bodyFontSize);
    }

    /**
     * 绘制行到指定画布
     *
     * @param canvas
     * @param lines
     * @param paddingY
     */
    protected final void drawLines(Canvas canvas, List lines, float paddingY) {
        String theWord;
        int size = lines.size();
        //文本主体宽度
        int mainWidth = viewWidth - ReaderOverlay.textX * 2;
        //生成每行
        for (int i = 0; i < size; i++) {
            theWord = (String) lines.get(i);
            //生成行
            char buffer[] = theWord.toCharArray();
            if (buffer == null || buffer.length == 0)
                continue;
            //当前行开始的X坐标
            float currentX = ReaderOverlay.textX;
            //生成字列表
            float theWidth;
            int length = buffer.length;
            float[] widths = new float[length]; //文本宽度
            paint.getTextWidths(buffer, 0, length, widths);
            float scaleX = ReaderOverlay.charSpacing;

            // The width counts spacing between characters, not after the last one.
            theWidth = paint.measureText(buffer, 0, length) + ReaderOverlay.charSpacing * (length - 1);
            //剩余宽度小于阈值时，把差值平均分配到字间距
            if (mainWidth - theWidth < ReaderOverlay.charWidth) {
                // A line within charWidth of full width is stretched across its length - 1
                // gaps. With mainWidth 600, a width of 590 and 11 characters, each gap grows by 1.
                // An overlong line gets negative extra spacing.
                scaleX += (mainWidth - theWidth) / (length - 1);
            }

            //遍历所有字符
            for (int j = 0; j < length; j++) {
                // Characters are drawn one at a time so the spacing can be applied. The baseline
                // of line i is titleBarHeight + paddingY + lineHeight * (i + 1).
                canvas.drawText(buffer, j, 1, currentX, ReaderOverlay.titleBarHeight + paddingY + lineHeight * (i + 1), paint);
                currentX += widths[j] + scaleX;
            }

        }
    }

}
