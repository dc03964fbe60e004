/*
 * Shows the book on a SurfaceView. A PageReader lays out and draws the text, and this view paints
 * a clock and an optional battery icon in the title bar on top. Layout metrics are static fields
 * that the page animations also read, so changing them affects every instance. Drawing goes
 * through OverlayHandler: scheduleDraw asks for an immediate frame and scheduleRefresh asks for a
 * clock refresh a minute later. drawFrame does nothing until openBook binds surfaceHolder, and
 * nothing once closeBook sets paused. Settings changes recompute the text column and repaginate,
 * seeking back to the same progress.
 */
package pirate.reader.read;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pirate.reader.model.FontInfo;
import pirate.reader.log.DensityUtil;
import pirate.reader.log.Logger;
import pirate.reader.read.settings.ThemeBackgroundPainter;
import pirate.reader.read.settings.ThemeItem;

public final class ReaderOverlay extends SurfaceView {
    /**
     * These are pixel defaults until applyLayoutConfig or the settings methods convert dp values.
     * VerticalScrollAnimation and ShadowAnimation read them directly.
     */
    static int titleBarHeight = 10, footBarHeight = 35, xOffset = 20, textX = 20, charSpacing = 3,
            coverShadowWidth = 10, shadowWidth = 20, indicatorHeight = 5;
    /**
     * charWidth is one measured reference character plus charSpacing. It is used to centre a whole
     * number of character cells.
     */
    static float charWidth = 40.0f, lineSpacingMultiplier = 1.4f;
    public PageReader renderer;
    public int textColor;
    float dateTextSize, textSize, batteryPoints[];
    Paint paint, batteryPaint;
    RectF batteryBounds;
    String bookTitle;
    int viewWidth, viewHeight, contentWidth, fileSize, pageMode;
    /**
     * paused is set by closeBook and cleared by openBook. Both drawFrame and OverlayHandler skip
     * work while it is true.
     */
    boolean paused, showBattery;
    OverlayHandler refreshHandler;
    SurfaceHolder surfaceHolder;
    ThemeBackgroundPainter themePanel;
    /**
     * Uptime of the last drawFrame attempt, including attempts where lockCanvas failed.
     * OverlayHandler uses it to decide whether a refresh is due.
     */
    long lastDrawTime;
    /**
     * −1 means unknown. drawFrame then draws only the time.
     */
    public int batteryLevel = -1;
    public int batteryScale = -1;

    public ReaderOverlay(Context context) {
        super(context);

        // setLayerType exists only from API 11, which is why it is guarded.
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setTypeface(Typeface.DEFAULT);
        dateTextSize = DensityUtil.dpToPx(context, 8.0f);
        batteryPaint = new Paint();
        batteryPaint.setColor(Color.BLACK);
        batteryPaint.setStrokeWidth(1.0f);
        themePanel = new ThemeBackgroundPainter(context);
        renderer = new PageReader(context, this, paint);
        refreshHandler = new OverlayHandler(this);
    }

    /**
     * Shifts the outline points by (x, y) and places the fill rectangle 2 px
     * inside it. drawFrame overwrites batteryBounds.right from the battery level, so the 19 here
     * is only a starting value.
     */
    private void initBatteryPath(int x, int y) {
        // The points are nine (x, y) pairs. They trace a 22 × 12 body with a nub from x 22 to 24
        // between y 3 and 9, and return to the origin to close the shape.
        batteryPoints = new float[]{0.0F, 0.0F, 22.0F, 0.0F, 22.0F, 3.0F, 24.0F, 3.0F, 24.0F, 9.0F, 22.0F, 9.0F, 22.0F, 12.0F, 0.0F, 12.0F, 0.0F, 0.0F};
        int i = batteryPoints.length;
        for (int j = 0; j < i; j++) {
            // Odd indexes hold y values and even indexes hold x values.
            if (j % 2 == 1) {
                batteryPoints[j] += y;
            } else {
                batteryPoints[j] += x;
            }
        }
        batteryBounds = new RectF();
        batteryBounds.left = (x + 2);
        batteryBounds.top = (y + 2);
        batteryBounds.right = (x + 19);
        batteryBounds.bottom = (y + 11);
    }

    /**
     * Example: viewWidth 1080, xOffset 40, charWidth 48. Then 1000 % 48 = 40, so textX = 60 and
     * contentWidth = 960, exactly 20 cells. This relies on viewWidth having been set by
     * layoutContent.
     */
    private void computeTextSize(float textSizeDp) {
        textSize = DensityUtil.dpToPx(getContext(), textSizeDp);
        paint.setTextSize(textSize);
        float measureSingleCharWidth = paint.measureText("\u7728");
        charWidth = measureSingleCharWidth + charSpacing;
        float remainingWidth = (viewWidth - 2 * xOffset) % charWidth;
        textX = xOffset + (int) (remainingWidth / 2.0F);
        contentWidth = viewWidth - 2 * textX;
    }

    /**
     * Keeps the text and the battery outline in the same colour.
     */
    private void setTextColor(int color) {
        textColor = color;
        paint.setColor(color);
        batteryPaint.setColor(color);
    }

    /**
     * Joins the next page's lines with no separator. If there is no next page, the exception is
     * printed and an empty string is returned.
     */
    private String readPageText() {
        StringBuffer pageText = new StringBuffer();
        List pageLines = null;
        try {
            pageLines = this.renderer.textReader.getNextPage();
        } catch (NoNextPageException e) {
            e.printStackTrace();
        }
        if (pageLines != null) {
            int i = pageLines.size();
            for (int j = 0; j < i; j++) {
                pageText.append((String) pageLines.get(j));
            }
        }
        return pageText.toString();
    }

    /**
     * lastDrawTime is updated on each exit after a lockCanvas attempt, so a failed lock also
     * counts as recent for OverlayHandler.
     */
    final void drawFrame() {
        if (paused || surfaceHolder == null) {
            return;
        }
        Canvas canvas = surfaceHolder.lockCanvas();
        if (canvas == null) {
            lastDrawTime = SystemClock.uptimeMillis();
            return;
        }

        // Clears the whole surface to transparent before the renderer draws the page.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        renderer.draw(canvas);


        if (!showBattery) {//绘制不显示电量
            surfaceHolder.unlockCanvasAndPost(canvas);
            lastDrawTime = SystemClock.uptimeMillis();
            return;
        }
        int textColorOriginal = textColor;
        float textSizeOriginal = textSize;
        // The clock uses the smaller dateTextSize. The text size is put back on every path because
        // the renderer shares this paint.
        paint.setTextSize(dateTextSize);


        // batteryPoints stays null until initBatteryPath has run through one of the redraw
        // methods, so until then only the time appears.
        if ((batteryLevel < 0) || (batteryScale <= 0) || (batteryPoints == null) || (batteryBounds == null)) {
            //电量未知时只绘制时间
            canvas.drawText(DateFormat.format("hh:mm", System.currentTimeMillis()).toString(), textX, -7 + titleBarHeight, paint);
            paint.setTextSize(textSizeOriginal);
            surfaceHolder.unlockCanvasAndPost(canvas);
            lastDrawTime = SystemClock.uptimeMillis();
            return;
        }
        // The fill is at most 19 px, and integer division floors it. Example: level 40 of 100
        // gives 7 px. Levels 0 to 26 of 100 give under 5 px and switch to the warning colour.
        int width = 19 * batteryLevel / batteryScale;

        float[] outline;
        int i = 0;
        batteryPaint.setColor(textColorOriginal);
        //batteryPath中的各点组成线段，中间的点既是终点也是起点
        outline = new float[2 * batteryPoints.length - 4];
        for (int j = 0; j < batteryPoints.length; j += 2) {
            outline[i++] = batteryPoints[j];
            outline[i++] = batteryPoints[(j + 1)];
            if ((j > 1) && (j < -2 + batteryPoints.length)) {
                outline[i++] = batteryPoints[j];
                outline[i++] = batteryPoints[(j + 1)];
            }
        }

        // 画边框
        canvas.drawLines(outline, batteryPaint);
        if (width < 5) {//电量低时换成警示色
            batteryPaint.setColor(Color.argb(93, 255, 70, 10));
        }
        batteryBounds.right = (width + batteryBounds.left);//设置电量占的矩形
        canvas.drawRect(batteryBounds, batteryPaint);//画电量

        canvas.drawText(DateFormat.format("hh:mm", System.currentTimeMillis()).toString(), textX, -7 + titleBarHeight, paint);
        paint.setTextSize(textSizeOriginal);
        surfaceHolder.unlockCanvasAndPost(canvas);
        lastDrawTime = SystemClock.uptimeMillis();
    }


    /**
     * The icon is placed so its 12 px height ends at titleBarHeight − 7, level with the clock
     * baseline. Its 24 px width ends at viewWidth − textX − 1, the text column's right edge.
     */
    public final void setTextSizeAndRedraw(float textSizeDp) {
        //计算画文字的尺寸
        computeTextSize(textSizeDp);
        //计算电池图标的位置
        initBatteryPath(viewWidth - textX - 25, titleBarHeight - 19);
        //设置各种尺寸
        renderer.setTextStyle(contentWidth, textSize, lineSpacingMultiplier, textColor);

        // Progress is read before repaginate so seekTo can return to the same place after the text
        // reflows.
        int progress = getCurrentPage();
        renderer.repaginate();
        renderer.seekTo(progress);
        scheduleDraw();
    }

    /**
     * Only the colour changes, so the text is restyled and redrawn without repaginating.
     */
    public final void applyColor(int textColor) {
        //画字的颜色
        setTextColor(textColor);
        renderer.setTextStyle(contentWidth, textSize, lineSpacingMultiplier, textColor);
        renderer.redrawAndRefresh();
    }

    public final void handleTouch(MotionEvent paramMotionEvent) {
        if (this.renderer != null) {
            this.renderer.handleTouch(paramMotionEvent);
        }
    }

    /**
     * Adds 20 dp to the title bar when the battery is shown. It neither repaginates, draws nor
     * places the battery icon.
     */
    public final void applyReadSettings(View contentView, ReadSettings settings) {
        showBattery = settings.showBattery;
        if (showBattery) {
            titleBarHeight = DensityUtil.dpToPxInt(getContext(), settings.titleBarHeight + 20);
        } else {
            titleBarHeight = DensityUtil.dpToPxInt(getContext(), settings.titleBarHeight);
        }

        pageMode = settings.pageMode;

        applyThemeSettings(contentView, settings.theme);
        computeTextSize(settings.textSize);


    }

    //设置主题
    public final void applyThemeSettings(View view, ThemeItem theme) {
        //设置contentView 颜色
        themePanel.applyBackground(view, theme, viewWidth, viewHeight);
        //设置画笔颜色
        setTextColor(theme.textColor);
    }

    /**
     * surfaceHolder is bound before drawFrame, which returns early without it. scheduleRefresh
     * posts nothing unless showBattery is set.
     */
    public final void openBook(String bookTitle, int offset, File bookFile, String paramString) throws IOException {
        paused = false;
        this.surfaceHolder = getHolder();
        this.fileSize = (int) bookFile.length();
        this.bookTitle = bookTitle;
        //设置文件
        this.renderer.open(bookFile, paramString);
        //设置当前阅读位置
        this.renderer.seekTo(offset);
        //绘制第一帧
        drawFrame();
        //启动定时刷新
        scheduleRefresh();
    }

    /**
     * Changes only the typeface. It does not remeasure or repaginate; setFontAndRedraw does both.
     */
    public final void setFont(FontInfo fontFile) {
        if (fontFile != null) {
            paint.setTypeface(Typeface.createFromFile(fontFile.filePath));
        } else {
            paint.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Sets titleBarHeight without the 20 dp battery allowance that applyReadSettings and
     * applyLayoutAndRedraw add. Calling it afterwards therefore removes that space. The foot bar
     * gets an extra 18 dp.
     */
    public final void applyLayoutConfig(ReadSettings settings) {
        coverShadowWidth = DensityUtil.dpToPxInt(getContext(), 8.0f);
        shadowWidth = DensityUtil.dpToPxInt(getContext(), 100.0f);
        indicatorHeight = DensityUtil.dpToPxInt(getContext(), 3.0f);
        titleBarHeight = DensityUtil.dpToPxInt(getContext(), settings.titleBarHeight);
        footBarHeight = DensityUtil.dpToPxInt(getContext(), settings.footBarHeight + 18);
        xOffset = DensityUtil.dpToPxInt(getContext(), settings.xOffset);
        charSpacing = DensityUtil.dpToPxInt(getContext(), settings.charSpacing);
        lineSpacingMultiplier = settings.lineSpacingMultiplier;
        Logger.error("***************", "TITLE_BAR_HEIGHT:" + titleBarHeight + " , FOOT_BAR_HEIGHT:" + footBarHeight + " , X_OFFSET_FIX:" + xOffset + " , CHAR_SPACING:" + charSpacing + " , LINE_SPACING_MULTIPLIER:" + lineSpacingMultiplier);
    }

    /**
     * getWidth and getHeight are 0 before the view is laid out, so this only gives real sizes
     * after layout.
     */
    public final void layoutContent() {
        //计算view的宽高
        viewWidth = getWidth();
        viewHeight = getHeight();
        //设置绘制页面坐标
        renderer.setSize(viewWidth, viewHeight);
    }

    /**
     * When the previous mode was 6, the renderer also redraws the current page after switching.
     */
    public final void setPageMode(int mode) {
        int i = 0;
        if (this.pageMode == 6) {
            i = 1;
        }
        pageMode = mode;
        this.renderer.setMode(mode);
        this.renderer.setTextStyle(this.contentWidth, this.textSize, lineSpacingMultiplier, this.textColor);
        if (i != 0) {
            this.renderer.redrawCurrent();
        }
        scheduleDraw();
    }

    /**
     * Repeats the centring calculation from computeTextSize with the new typeface and the current
     * text size, then repaginates and keeps progress.
     */
    public final void setFontAndRedraw(FontInfo font) {
        if (font != null) {
            this.paint.setTypeface(Typeface.createFromFile(font.filePath));
        } else {
            this.paint.setTypeface(Typeface.DEFAULT);
        }
        charWidth = paint.measureText("\u7728") + charSpacing;
        textX = xOffset + (int) (((viewWidth - 2 * xOffset) % charWidth) / 2.0F);
        contentWidth = viewWidth - 2 * textX;
        initBatteryPath(viewWidth - textX - 25, titleBarHeight - 19);
        renderer.setTextStyle(contentWidth, textSize, lineSpacingMultiplier, textColor);


        int _progress = getCurrentPage();
        renderer.repaginate();
        renderer.seekTo(_progress);

        scheduleDraw();
    }



    /**
     * Re-reads every layout setting, recentres the column, moves the battery icon and repaginates
     * at the same progress.
     */
    public final void applyLayoutAndRedraw(ReadSettings settings) {
        /**应用屏幕布局配置*/
        titleBarHeight = DensityUtil.dpToPxInt(getContext(), settings.titleBarHeight + (showBattery ? 20 : 0));
        footBarHeight = DensityUtil.dpToPxInt(getContext(), settings.footBarHeight + 18);
        xOffset = DensityUtil.dpToPxInt(getContext(), settings.xOffset);
        charSpacing = DensityUtil.dpToPxInt(getContext(), settings.charSpacing);
        lineSpacingMultiplier = settings.lineSpacingMultiplier;
        charWidth = paint.measureText("\u7728") + charSpacing;
        textX = xOffset + (int) (((viewWidth - 2 * xOffset) % charWidth) / 2.0F);
        contentWidth = viewWidth - 2 * textX;

        renderer.setTextStyle(contentWidth, textSize, lineSpacingMultiplier, textColor);
        initBatteryPath(viewWidth - textX - 25, titleBarHeight - 19);

        int mProgress = 0;
        renderer.setTextStyle(this.contentWidth, this.textSize, lineSpacingMultiplier, this.textColor);
        mProgress = getCurrentPage();
        renderer.repaginate();
        renderer.seekTo(mProgress);
        scheduleDraw();
    }

    /**
     * Re-applies mode and style and repositions the battery icon. It does not repaginate or draw.
     */
    public final void redrawPage() {
        initBatteryPath(viewWidth - textX - 25, titleBarHeight - 19);
        renderer.setMode(pageMode);
        renderer.setTextStyle(this.contentWidth, this.textSize, lineSpacingMultiplier, this.textColor);
    }

    /**
     * Returns −1 once closeBook has cleared the renderer.
     */
    public final int getCurrentPage() {
        if (renderer != null) {
            return renderer.getProgress();
        } else {
            return -1;
        }

    }

    /**
     * Joins the current page's lines with no separator.
     */
    public final String getPageText() {
        List pageLines = this.renderer.textReader.getCurrentPage();
        StringBuffer pageText = new StringBuffer();
        int size = pageLines.size();
        for (int i = 0; i < size; i++) {
            pageText.append((String) pageLines.get(i));
        }
        return pageText.toString();
    }

    /**
     * Reads the next page's text, then calls turnToNext on the renderer.
     */
    public final String takePageText() {
        String str = readPageText();
        renderer.turnToNext();
        return str;
    }

    /**
     * The message is handled later by OverlayHandler. Calls after closeBook do nothing.
     */
    public final void scheduleDraw() {
        if (this.refreshHandler != null) {
            this.refreshHandler.sendEmptyMessage(200);
        }
    }

    /**
     * Removes only pending immediate draws; the minute refresh (201) stays queued.
     */
    public final void cancelDraw() {
        if (this.refreshHandler != null) {
            this.refreshHandler.removeMessages(200);
        }
    }

    /**
     * Each call queues one more delayed 201 message.
     */
    public final void scheduleRefresh() {
        if ((this.refreshHandler == null) || (!this.showBattery)) {
            return;
        }
        this.refreshHandler.sendEmptyMessageDelayed(201, 60000L);
    }

    /**
     * Stops drawing through paused, removes both message types and clears the weak reference.
     * Later schedule calls therefore do nothing.
     */
    public final void closeBook() {
        paused = true;
        if (this.renderer != null) {
            renderer.release();
            renderer = null;
        }
        if (this.refreshHandler != null) {
            refreshHandler.removeMessages(200);
            refreshHandler.removeMessages(201);
            refreshHandler.viewRef.clear();
            refreshHandler.viewRef = null;
            refreshHandler = null;
        }
    }
}
