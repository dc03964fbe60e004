/*
 * Turns touch gestures and programmatic page requests into animated page turns over a
 * memory-mapped text file that TextPager splits into lines. handleTouch routes events to
 * handleDown, handleMove and handleUp, which choose a direction, render the target page into one
 * of two page bitmaps via prepareTransition and start the PageScroller. draw then feeds scroller
 * positions to the mode's PageRenderer on each frame, and turnPage commits the turn when the
 * scroll finishes. The touching, moved, animating and scrolled flags, direction, lastDirection and
 * the four PointF fields are shared by all these steps. Setup order follows from the code:
 * setSize, then setMode (renderers take width and height), then setTextStyle (calls the renderer),
 * then open (reads lineWidth and linesPerPage).
 */
package pirate.reader.read;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;


/**
 * Reader. Responsible for touch handling and animation.
 *
 * Modes: 1 curl, 2 slide, 3 cover, 4 fade, 5 shadow, 6 vertical scroll.
 * Directions: 1 forward, -1 backward, 2 forward drag turned back, -2 backward drag turned back.
 */
public final class PageReader implements GestureDetector.OnGestureListener {
    /**
     * Null until open and again after release; every page operation dereferences it.
     */
    public TextPager textReader;
    int lineWidth;
    int lineHeight;
    int linesPerPage;
    /**
     * File size in bytes, used as the denominator when turning a byte offset into a percentage.
     */
    int fileLength;
    /**
     * True while a scroller-driven transition runs; draw advances it each frame and commits the
     * turn when it ends.
     */
    boolean animating;
    /**
     * True while a gesture is being tracked; handleUp and handleMove do nothing once it is false.
     */
    boolean touching;
    int width;
    int height;
    /**
     * Holds the page shown at rest; backBitmap is scratch space for the neighbouring page, and
     * swapBitmaps exchanges the two when a turn is committed.
     */
    private Bitmap frontBitmap;
    private Bitmap backBitmap;
    Matrix matrix;
    Canvas canvas;
    int mode;
    PageRenderer renderer;
    Context context;
    Paint paint;
    PageScroller scroller;
    Bitmap tempBitmap;
    /**
     * The pair handed to the renderer: fromBitmap is always the earlier page and toBitmap the
     * later, whichever way the turn goes.
     */
    Bitmap toBitmap;
    Bitmap fromBitmap;
    int direction;
    /**
     * Direction of the animation most recently started, read by draw and turnPage to decide
     * whether finishing it changes the page.
     */
    int lastDirection;
    /**
     * Position from the previous event, so deltaX measures movement since the last move rather
     * than since touch-down.
     */
    float downX;
    float downY;
    float deltaX;
    float deltaY;
    /**
     * True while the finger drags a page; draw then renders from prevStart and prevTouch instead
     * of advancing the scroller.
     */
    boolean moved;
    /**
     * Gesture origin and latest finger position; prevStart and prevTouch are the copies actually
     * given to the renderer and the scroller's moving point during animation.
     */
    PointF startPoint = new PointF();
    PointF touchPoint = new PointF();
    PointF prevStart = new PointF();
    PointF prevTouch = new PointF();
    DecimalFormat percentFormat = new DecimalFormat("#0.000");
    ReaderOverlay host;
    /**
     * Set after the first move of a gesture, which is the move that picks the direction; later
     * moves only flip it between plain and turned-back kinds.
     */
    boolean scrolled;
    GestureDetector gestureDetector;
    int gestureState;
    /**
     * Set by onFling in mode 6 so that handleUp skips its own preload for that gesture.
     */
    boolean flung;
    int touchSlop;
    int minFlingVelocity;
    int maxFlingVelocity;
    /**
     * Scroller deltas computed by startNextDrag and startPrevDrag; offsetY is assigned only in the
     * curl branches and otherwise keeps its last value.
     */
    int offsetX;
    int offsetY;
    int scrollStep = 10;

    /**
     * Long press is disabled on the detector, and the fling limits read here are later used by
     * onFling to clamp velocity.
     */
    public PageReader(Context context, ReaderOverlay host, Paint paint) {
        this.context = context;
        this.host = host;
        this.paint = paint;
        matrix = new Matrix();
        canvas = new Canvas();
        scroller = new PageScroller(context);

        gestureDetector = new GestureDetector(this.context, this);
        gestureDetector.setIsLongpressEnabled(false);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * move is the horizontal change since the last event: positive means the finger went right
     * (backward), and mode 6 passes 0 with only vertical tracking. The first move of a gesture
     * interrupts any running animation and starts a new transition or turns the current one back;
     * later moves just relabel the direction.
     */
    private void handleMove(MotionEvent event, float move) {
        if (touching) {
            moved = true;
            touchPoint.x = event.getX();
            touchPoint.y = event.getY();
            // Vertical scrolling copies only y values and redraws; paging is decided at touch-up
            // or fling.
            if (mode == 6) {
                prevStart.y = startPoint.y;
                prevTouch.y = touchPoint.y;
                host.drawFrame();
            } else if (move > 0) {
                // user is going backward (content moves right)
                if (!scrolled) {
                    // If the running animation goes the same way, settle commits it before the
                    // next page is prepared; if it goes the other way, the drag takes over the
                    // animation in place.
                    if (animating) {
                        if (lastDirection == -1) {
                            direction = -1;
                            settle(direction);
                            if (!textReader.canGoPrevious()) {
                                touching = false;
                                moved = false;
                            } else {
                                prepareTransition();
                            }
                        } else if (lastDirection == -2) {
                            // Re-bases the origin so the current offset is kept: prevTouch.x 300
                            // and prevStart.x 500 with the finger at 320 gives startPoint.x 520,
                            // still 200 px behind the finger.
                            startPoint.x = touchPoint.x - (prevTouch.x - prevStart.x);
                            startPoint.y = touchPoint.y - (prevTouch.y - prevStart.y);
                            direction = -1;
                            settle(direction);
                        } else if (lastDirection == 1) {
                            startPoint.x = touchPoint.x - (prevTouch.x - prevStart.x);
                            startPoint.y = touchPoint.y - (prevTouch.y - prevStart.y);
                            // settle(2) only stops the scroller, because turnPage acts only on 1
                            // and -1, so the forward page stays half turned and now follows the
                            // finger back.
                            direction = 2;
                            settle(direction);
                        } else if (lastDirection == 2) {
                            direction = -1;
                            settle(direction);
                            if (!textReader.canGoPrevious()) {
                                touching = false;
                                moved = false;
                            } else {
                                prepareTransition();
                            }
                        }
                        // Cleared after settle because turnPage, called inside settle, compares
                        // lastDirection only while animating is still true.
                        animating = false;
                    } else {
                        direction = -1;
                        if (!textReader.canGoPrevious()) {
                            touching = false;
                            moved = false;
                        } else {
                            prepareTransition();
                        }
                    }
                } else {
                    // A drag already under way reverses: a turned-back backward drag becomes
                    // backward again, and a forward drag becomes a turned-back forward drag.
                    if (direction == -2) {
                        direction = -1;
                    } else if (direction == 1) {
                        direction = 2;
                    }
                }
                prevStart.x = startPoint.x;
                prevStart.y = startPoint.y;
                prevTouch.x = touchPoint.x;
                prevTouch.y = touchPoint.y;
                // Once a turned-back forward drag passes its origin there is nothing left to
                // uncover, so tracking ends and the following up event is ignored.
                if (direction == 2 && touchPoint.x > startPoint.x) {
                    touching = false;
                    moved = false;
                }
                host.drawFrame();
            } else if (move < 0) {
                // user is going forward (content moves left)
                if (!scrolled) {
                    // Mirror of the backward branch: a matching forward animation is committed,
                    // and an opposite one is taken over as a turned-back backward drag.
                    if (animating) {
                        if (lastDirection == 1) {
                            direction = 1;
                            settle(direction);
                            if (!textReader.canGoNext()) {
                                touching = false;
                                moved = false;
                            } else {
                                prepareTransition();
                            }
                        } else if (lastDirection == 2) {
                            startPoint.x = touchPoint.x - (prevTouch.x - prevStart.x);
                            startPoint.y = touchPoint.y - (prevTouch.y - prevStart.y);
                            direction = 1;
                            settle(direction);
                        } else if (lastDirection == -1) {
                            startPoint.x = touchPoint.x - (prevTouch.x - prevStart.x);
                            startPoint.y = touchPoint.y - (prevTouch.y - prevStart.y);
                            direction = -2;
                            settle(direction);
                        } else if (lastDirection == -2) {
                            direction = 1;
                            settle(direction);
                            if (!textReader.canGoNext()) {
                                touching = false;
                                moved = false;
                            } else {
                                prepareTransition();
                            }
                        }
                        animating = false;
                    } else {
                        direction = 1;
                        if (!textReader.canGoNext()) {
                            touching = false;
                            moved = false;
                        } else {
                            prepareTransition();
                        }
                    }
                } else {
                    if (direction == 2) {
                        direction = 1;
                    } else if (direction == -1) {
                        direction = -2;
                    }
                }
                prevStart.x = startPoint.x;
                prevStart.y = startPoint.y;
                prevTouch.x = touchPoint.x;
                prevTouch.y = touchPoint.y;
                // Same cut-off for a turned-back backward drag that moves left of its origin.
                if (direction == -2 && touchPoint.x < startPoint.x) {
                    touching = false;
                    moved = false;
                }
                host.drawFrame();
            }
            // Set even when tracking was just dropped, so no later move in this gesture starts a
            // new transition.
            scrolled = true;
        }
    }

    /**
     * Uses the prev copies, which handleMove snapshots after fixing the direction and draw
     * overwrites with scroller positions.
     */
    private void drawTransition(Canvas canvas) {
        renderer.drawPage(canvas, fromBitmap, toBitmap, textReader, prevStart, prevTouch, direction);
    }

    /**
     * A new down during tracking just cancels tracking, and a down arriving while animating with
     * scroller.timePassed() under 100 is ignored. Otherwise the fields are reset for a fresh
     * gesture.
     */
    private void handleDown(MotionEvent event) {
        if (touching) {
            touching = false;
        }
        else if (animating && scroller.timePassed() < 100) {
            // jitter
        } else {
            // In mode 6 a running fling is cut short, and its pending preload is applied at once
            // through turnPage.
            if (animating && mode == 6) {
                // a fling is still running: finish its page turn first
                turnPage(lastDirection);
                animating = false;
            }
            flung = false;
            touching = true;
            scrolled = false;
            startPoint.x = event.getX();
            startPoint.y = event.getY();
            touchPoint.x = startPoint.x;
            touchPoint.y = startPoint.y;
            if (mode == 6) {
                ((VerticalScrollAnimation) renderer).lastY = startPoint.y;
            }
        }
    }

    /**
     * A tap (no move) chooses a side by comparing the up position with the down position, while a
     * drag keeps the direction handleMove settled on. Mode 6 only preloads toward the vertical
     * movement; if y did not change, direction keeps its previous value.
     */
    private void handleUp(MotionEvent event) {
        if (touching) {
            touchPoint.x = event.getX();
            touchPoint.y = event.getY();
            gestureState = 0;
            touching = false;
            moved = false;
            if (mode == 6) {
                // After a fling, onFling has already started the scroll, so no preload is done
                // here.
                if (!flung) {
                    if (event.getY() > startPoint.y) {
                        direction = -1;
                    } else if (event.getY() < startPoint.y) {
                        direction = 1;
                    }
                    if (direction == 1) {
                        textReader.preloadNext();
                    } else if (direction == -1) {
                        textReader.preloadPrevious();
                    }
                }
            } else {
                if (!scrolled) {
                    if (touchPoint.x > startPoint.x) {
                        // should settle to previous page
                        if (animating) {
                            // A tap against a running animation of another kind returns with
                            // touching already false, leaving that animation to finish.
                            if (lastDirection != -1) return;
                            direction = -1;
                            // animating is cleared before settle, so turnPage commits the running
                            // turn regardless of lastDirection, then a new one starts from the new
                            // page.
                            animating = false;
                            settle(direction);
                        } else {
                            direction = -1;
                        }
                        // On the first page there is nothing to show, so the frame is just redrawn
                        // at rest.
                        if (!textReader.canGoPrevious()) {
                            touching = false;
                            animating = false;
                            host.drawFrame();
                        } else {
                            animating = true;
                            prepareTransition();
                            startPrevDrag();
                        }
                    } else {
                        // should settle to next page
                        if (animating) {
                            if (lastDirection != 1) return;
                            direction = 1;
                            animating = false;
                            settle(direction);
                        } else {
                            direction = 1;
                        }
                        if (!textReader.canGoNext()) {
                            touching = false;
                            animating = false;
                            host.drawFrame();
                        } else {
                            animating = true;
                            prepareTransition();
                            startNextDrag();
                        }
                    }
                } else {
                    // user dragged before releasing touch
                    if (direction == -1 || direction == 2) {
                        animating = true;
                        startPrevDrag();
                    } else if (direction == 1 || direction == -2) {
                        animating = true;
                        startNextDrag();
                    }
                }
            }
        }
    }

    /**
     * Aborting the scroller and cancelling queued draws keeps draw from committing the same turn a
     * second time after this call commits it.
     */
    private void settle(int direction) {
        scroller.abortAnimation();
        host.cancelDraw();
        turnPage(direction);
    }

    /**
     * When not animating, a forward or backward turn is always committed; while animating, it is
     * committed only if it matches lastDirection, so 2, -2 and mismatched turns leave startLine
     * unchanged. A forward commit moves startLine by one page and swaps, so frontBitmap becomes
     * the page prepareTransition drew into backBitmap.
     */
    private void turnPage(int direction) {
        if (mode != 6) {
            if (direction == 1 && (!animating || animating && lastDirection == 1)) {
                textReader.startLine = textReader.startLine + textReader.linesPerPage;
                swapBitmaps();
                textReader.preloadNext();
            } else if (direction == -1 && (!animating || animating && lastDirection == -1)) {
                textReader.startLine = textReader.startLine - textReader.linesPerPage;
                swapBitmaps();
                textReader.preloadPrevious();
            }
        } else {
            // Vertical scrolling keeps startLine here and only asks the pager to load lines on
            // that side.
            if (direction == 1) {
                textReader.preloadNext();
            } else if (direction == -1) {
                textReader.preloadPrevious();
            }
        }
    }

    /**
     * Three decimals, for example offset 1234 of a 10000-byte file gives "12.340%".
     */
    private String formatPercent(int offset) {
        return new StringBuilder(String.valueOf(percentFormat.format(offset / (double)fileLength * 100))).append("%").toString();
    }

    private void swapBitmaps() {
        tempBitmap = backBitmap;
        backBitmap = frontBitmap;
        frontBitmap = tempBitmap;
    }

    /**
     * Only 1 and -1 draw anything; turned-back kinds reuse the bitmaps already in place. If the
     * pager throws, the error is logged and the bitmap keeps its old content.
     */
    private void prepareTransition() {
        if (direction == 1) {
            fromBitmap = frontBitmap;
            toBitmap = backBitmap;
            try {
                renderer.drawPageBitmap(toBitmap, textReader.getNextPage());
                // Header percentage comes from the byte offset of the next page's first line,
                // clamped to the last cached line: 100 lines, startLine 95 and 20 lines per page
                // gives 115, clamped to 99.
                int startLine = textReader.startLine + textReader.linesPerPage;
                if (startLine > textReader.lineTexts.size() - 1) {
                    startLine = textReader.lineTexts.size() - 1;
                }
                renderer.drawHeaderBitmap(toBitmap, host.bookTitle, formatPercent(((Integer) textReader.lineOffsets.get(startLine)).intValue()), host.textSize, host.dateTextSize);
            } catch (NoNextPageException e) {
                e.printStackTrace();
            }
        } else if (direction == -1) {
            // For a backward turn the previous page goes into backBitmap as fromBitmap, and the
            // current front page becomes toBitmap.
            fromBitmap = backBitmap;
            toBitmap = frontBitmap;
            try {
                renderer.drawPageBitmap(fromBitmap, textReader.getPrevPage());
                int startLine = textReader.startLine - textReader.linesPerPage;
                if (startLine < 0) {
                    startLine = 0;
                }
                renderer.drawHeaderBitmap(fromBitmap, host.bookTitle, formatPercent(((Integer) textReader.lineOffsets.get(startLine)).intValue()), host.textSize, host.dateTextSize);
            } catch (NoPreviousPageException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes how far the scroller must carry the touch point for a forward turn to finish (1) or
     * for a turned-back backward drag to return to rest (-2). Slide example: width 1080, start
     * 900, touch 600 gives offsetX -780, taking the drag offset from -300 to -1080, one full page.
     */
    private void startNextDrag() {
        lastDirection = direction;
        if (direction == 1) {
            if (mode == 1) {
                // A tap starts the curl from the bottom-right corner with the point nudged 3 px
                // inward; offsetX then carries x to -width.
                if (!scrolled) {
                    touchPoint.x = touchPoint.x - 3;
                }
                offsetX = (int) (-touchPoint.x - (width));
                CurlAnimation curlRenderer = ((CurlAnimation)renderer);
                if (!scrolled) {
                    curlRenderer.cornerX = width;
                    curlRenderer.cornerY = height;
                    curlRenderer.started = true;
                    curlRenderer.fromBottom = false;
                }
                // Curl y ends at the bottom edge when the corner is bottom-right, otherwise at y
                // 1.
                if (curlRenderer.cornerX == width && curlRenderer.cornerY == height) {
                    offsetY = (int) (height - touchPoint.y);
                } else {
                    offsetY = (int) (-touchPoint.y + 1);
                }
            } else if (mode == 3) {
                // Cover and shadow modes travel an extra shadow width so the shadow also leaves
                // the screen.
                offsetX = (int) (startPoint.x - touchPoint.x - width - host.coverShadowWidth);
            } else if (mode == 5) {
                offsetX = (int) (startPoint.x - touchPoint.x - width - host.shadowWidth);
            } else {
                offsetX = (int) (startPoint.x - touchPoint.x - width);
            }
        } else if (direction == -2) {
            if (mode == 1) {
                // The turned-back backward curl ends at x 0; other modes move the touch back to
                // its origin, so the offset returns to 0.
                offsetX = (int) (-touchPoint.x);
                CurlAnimation curlRenderer = ((CurlAnimation)renderer);
                if (curlRenderer.cornerX == 0 && curlRenderer.cornerY == height) {
                    offsetY = (int) (height - touchPoint.y);
                } else {
                    offsetY = (int) (-touchPoint.y + 1);
                }
            } else if (mode == 3) {
                offsetX = (int) (startPoint.x - touchPoint.x - host.coverShadowWidth);
            } else if (mode == 5) {
                offsetX = (int) (startPoint.x - touchPoint.x - host.shadowWidth);
            } else {
                offsetX = (int) (startPoint.x - touchPoint.x);
            }
        }
        prevStart.x = startPoint.x;
        prevStart.y = startPoint.y;
        prevTouch.x = touchPoint.x;
        prevTouch.y = touchPoint.y;
        scroller.startScroll((int) touchPoint.x, (int) (touchPoint.y), offsetX, offsetY);
        host.drawFrame();
    }

    /**
     * Backward counterpart of startNextDrag. Slide example: start 100, touch 400, width 1080 gives
     * offsetX 780, growing the drag offset from 300 to 1080; a turned-back forward drag (2)
     * returns the touch to its origin.
     */
    private void startPrevDrag() {
        lastDirection = direction;
        if (direction == -1) {
            if (mode == 1) {
                // The backward curl ends at 2 * width and the turned-back forward curl at width.
                offsetX = (int) (width * 2 - touchPoint.x);
                CurlAnimation curlRenderer = ((CurlAnimation) renderer);
                if (curlRenderer.cornerX == 0 && curlRenderer.cornerY == height) {
                    offsetY = (int) (height - touchPoint.y);
                } else {
                    offsetY = (int) (-touchPoint.y + 1);
                }
            } else if (mode == 5) {
                offsetX = (int) (width - (touchPoint.x - startPoint.x) + host.shadowWidth);
            } else {
                offsetX = (int) (width - (touchPoint.x - startPoint.x));
            }
        } else if (direction == 2) {
            if (mode == 1) {
                offsetX = (int) (width - touchPoint.x);
                CurlAnimation curlRenderer = ((CurlAnimation) renderer);
                if (curlRenderer.cornerX == width && curlRenderer.cornerY == height) {
                    offsetY = (int) (height - touchPoint.y);
                } else {
                    offsetY = (int) (-touchPoint.y + 1);
                }
            } else if (mode == 5) {
                offsetX = (int) (startPoint.x - touchPoint.x + host.shadowWidth);
            } else {
                offsetX = (int) (startPoint.x - touchPoint.x);
            }
        }
        prevStart.x = startPoint.x;
        prevStart.y = startPoint.y;
        prevTouch.x = touchPoint.x;
        prevTouch.y = touchPoint.y;
        scroller.startScroll((int) touchPoint.x, (int) (touchPoint.y), offsetX, offsetY);
        host.drawFrame();
    }

    /**
     * Uses the values last computed by setTextStyle, so that call comes first.
     */
    public final void repaginate() {
        textReader.setLayout(lineWidth, linesPerPage);
    }

    /**
     * A renderer is rebuilt only on a real change, using the current size; an unknown mode keeps
     * the old renderer. Every call clears the gesture flags, so a running turn is dropped without
     * being committed.
     */
    public final void setMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;
            switch (mode) {
                case 1:
                    renderer = new CurlAnimation(width, height, paint, matrix, canvas);
                    break;
                case 2:
                    renderer = new SlideAnimation(width, height, paint, matrix, canvas);
                    break;
                case 3:
                    renderer = new CoverAnimation(width, height, paint, matrix, canvas);
                    break;
                case 4:
                    renderer = new FadeAnimation(width, height, paint, matrix, canvas);
                    break;
                case 5:
                    renderer = new ShadowAnimation(width, height, paint, matrix, canvas);
                    break;
                case 6:
                    renderer = new VerticalScrollAnimation(width, height, paint, matrix, canvas);
                    break;
            }
        }
        touching = false;
        moved = false;
        animating = false;
    }

    /**
     * Example: ascent -28.1 and descent 7.4 give ceil(35.5) = 36, times spacing 1.5 gives 54; a
     * 1920 px view with 60 px title and foot bars fits 1800 / 54 = 33 lines. The pager is not
     * re-laid out here; repaginate does that.
     */
    public final void setTextStyle(int newLineWidth, float textSize, float lineSpacing, int color) {
        lineWidth = newLineWidth;
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        lineHeight =  (int) Math.ceil(fm.descent - fm.ascent);
        lineHeight = (int) (lineHeight * lineSpacing);
        linesPerPage = (height - host.titleBarHeight - host.footBarHeight) / lineHeight;
        renderer.setLineHeight(lineHeight);
        paint.setColor(color);
    }

    /**
     * Bitmaps are recreated only when the width differs, so a height-only change keeps bitmaps of
     * the old height.
     */
    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (frontBitmap == null || frontBitmap.getWidth() != width) {
            frontBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        if (backBitmap == null || backBitmap.getWidth() != width) {
            backBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * Three states share this entry: a live drag, a running animation that draws and schedules
     * another frame, and rest. Mode 6 draws its header over all of them.
     */
    public final void draw(Canvas canvas) {
        if (moved) {
            drawTransition(canvas);
        } else if (animating) {
            if (!scroller.isFinished()) {
                scroller.computeScrollOffset();
                prevTouch.x = scroller.getCurrX();
                prevTouch.y = scroller.getCurrY();
                drawTransition(canvas);
                host.scheduleDraw();
            } else {
                // The scroll has ended: lastDirection 1 or -1 commits the turn, while 2 or -2
                // leaves the page as it was.
                turnPage(lastDirection);
                renderer.drawBackground(canvas, frontBitmap, textReader);
                animating = false;
            }
        } else if (renderer != null) {
            renderer.drawBackground(canvas, frontBitmap, textReader);
        }
        if (mode == 6) {
            renderer.drawHeader(canvas, host.bookTitle, formatPercent(getProgress()), host.textSize, host.dateTextSize);
        }
    }

    /**
     * In mode 6 the detector sees each event first, so onFling can set flung before the ACTION_UP
     * reaches handleUp.
     */
    public final void handleTouch(MotionEvent event) {
        if (mode == 6) {
            gestureDetector.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                handleDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode != 6) {
                    deltaX = event.getX() - downX;
                    downX = event.getX();
                    if (deltaX != 0) {
                        handleMove(event, deltaX);
                    }
                } else {
                    // deltaY is measured from the last accepted y, and downY advances only once
                    // the finger has moved at least 1 px.
                    deltaY = event.getY() - downY;
                    if (Math.abs(deltaY) >= 1.0F) {
                        downY = event.getY();
                        handleMove(event, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handleUp(event);
                break;
        }
    }

    /**
     * Creates a fresh pager with the current lineWidth and linesPerPage, so setTextStyle must
     * already have run; the file size is truncated to int for both the percentage and the mapping
     * length.
     */
    public final void open(File file, String encoding) throws IOException {
        fileLength = (int) file.length();
        textReader = new TextPager(context, paint, lineWidth, linesPerPage);
        TextPager pager = textReader;
        pager.charset = encoding;
        pager.fileLength = (int) file.length();
        // map the whole file read-only; the mapping stays valid after the channel is closed
        pager.file = new RandomAccessFile(file, "r");
        pager.fileChannel = pager.file.getChannel();
        pager.mappedBuffer = pager.fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, pager.fileLength);
        pager.fileChannel.close();
        pager.file.close();
    }

    /**
     * Simulates a tap near the bottom-right: the up event lands 3 px left of the down, so handleUp
     * takes its next-page branch. In mode 6 the up is 50 px higher and an upward fling of -1000 is
     * injected first, which needs handleDown to have set touching.
     */
    public final void turnToNext() {
        int correction = 0;
        if (mode == 6) {
            correction = -50;
        }
        MotionEvent e1 = MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, width - 30,
                height - 30, 0);
        MotionEvent e2 = MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, width - 33,
                height - 30 + correction, 0);
        handleDown(e1);
        if (mode == 6) {
            onFling(e1, e2, 0, -1000);
        }
        handleUp(e2);
        e1.recycle();
        e2.recycle();
    }

    /**
     * An encoding error is only logged, and the current page is still redrawn.
     */
    public final void seekTo(int offset) {
        try {
            textReader.seekTo(offset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        redrawCurrent();
    }

    /**
     * Drops every cached line before realigning, and returns 0 if realignment throws.
     */
    public final int repaginateFrom(int offset) {
        int position = 0;
        try {
            textReader.lineTexts.clear();
            textReader.lineOffsets.clear();
            position = textReader.alignToLineStart(offset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        redrawCurrent();
        host.drawFrame();
        return position;
    }

    /**
     * Mirror of turnToNext from the top-left: the up lands 10 px to the right (previous-page
     * branch), and in mode 6 it lands 50 px lower with a downward fling of 1000.
     */
    public final void turnToPrevious() {
        int correction = 0;
        if (mode == 6) {
            correction = 50;
        }
        MotionEvent e1 = MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 30, 30, 0);
        MotionEvent e2 = MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 30 + 10,
                30 + correction, 0);
        handleDown(e1);
        if (mode == 6) {
            onFling(e1, e2, 0, 1000);
        }
        handleUp(e2);
        e1.recycle();
        e2.recycle();
    }

    /**
     * Mode 6 renders nothing into the bitmap here; it only points fromBitmap at the front page.
     */
    public final void redrawCurrent() {
        if (mode != 6) {
            renderer.drawPageBitmap(frontBitmap, textReader.getCurrentPage());
            renderer.drawHeaderBitmap(frontBitmap, host.bookTitle, formatPercent(getProgress()), host.textSize, host.dateTextSize);
        } else {
            fromBitmap = frontBitmap;
        }
    }

    public final void redrawAndRefresh() {
        if (mode != 6) {
            renderer.drawPageBitmap(frontBitmap, textReader.getCurrentPage());
            renderer.drawHeaderBitmap(frontBitmap, host.bookTitle, formatPercent(getProgress()), host.textSize, host.dateTextSize);
        } else {
            fromBitmap = frontBitmap;
        }
        host.drawFrame();
    }

    /**
     * Returns a byte offset, not a percentage, and 0 before open or after release.
     */
    public final int getProgress() {
        if (textReader != null) {
            return textReader.getCurrentOffset();
        }
        return 0;
    }

    /**
     * After this call both bitmaps and the pager are gone, so setSize and open must run again
     * before drawing.
     */
    public final void release() {
        if (frontBitmap != null && !frontBitmap.isRecycled()) {
            frontBitmap.recycle();
            frontBitmap = null;
        }
        if (backBitmap != null && !backBitmap.isRecycled()) {
            backBitmap.recycle();
            backBitmap = null;
        }
        if (textReader != null) {
            TextPager pager = textReader;
            if (pager.mappedBuffer != null) {
                ((Buffer) pager.mappedBuffer).clear();
                pager.mappedBuffer = null;
            }
            if (pager.fileChannel != null) {
                try {
                    pager.fileChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                pager.fileChannel = null;
            }
            if (pager.file != null) {
                try {
                    pager.file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                pager.file = null;
            }
            textReader = null;
        }
    }

    /**
     * The detector's return values are ignored by handleTouch.
     */
    @Override
    public final boolean onDown(MotionEvent e) {
        return false;
    }

    /**
     * Acts only in mode 6 during a tracked touch: tracking ends and a scroller fling starts, which
     * draw then plays. A positive vY (finger moving down) means backward.
     */
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
        if (mode == 6 && touching) {
            flung = true;
            touching = false;
            moved = false;
            animating = true;

            if (vY > 0) {
                lastDirection = -1;
            } else if (vY < 0) {
                lastDirection = 1;
            } else {
                lastDirection = 0;
            }
            gestureState = 0;

            // Clamps the speed to the platform range; a vY of 0 becomes +minFlingVelocity while
            // lastDirection stays 0.
            if (Math.abs(vY) > maxFlingVelocity) {
                vY = Math.copySign(maxFlingVelocity, vY);
            }
            if (Math.abs(vY) < minFlingVelocity) {
                vY = Math.copySign(minFlingVelocity, vY);
            }

            prevStart.x = startPoint.x;
            prevStart.y = startPoint.y;
            prevTouch.x = (int) e2.getX();
            prevTouch.y = (int) e2.getY();

            // distance in pixels to the first or last loaded line
            int correction = 0;
            TextPager tp = textReader;
            int lh = lineHeight;
            // Example: startLine 10 and line height 54 give 540 px back; going forward with 100
            // lines, startLine 10 and 33 lines per page leaves 56 lines, -3024 px. The fling gets
            // targetScroll as one bound and height or 0 as the other.
            if (vY > 0 && tp.startLine > 0) {
                correction = tp.startLine * lh;
            } else if (vY < 0 && tp.lineTexts.size() > tp.startLine + tp.linesPerPage + 1) {
                correction = -(tp.lineTexts.size() - (tp.startLine + tp.linesPerPage + 1)) * lh;
            }
            // With no loaded lines on that side no fling starts, yet the gesture is still reported
            // as handled.
            if (correction != 0) {
                int targetScroll = (int) (correction + prevTouch.y);
                if (vY < 0) {
                    scroller.fling((int) prevTouch.y, (int) vY, targetScroll, height);
                } else {
                    scroller.fling((int) prevTouch.y, (int) vY, 0, targetScroll);
                }
                host.drawFrame();
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        // Do nothing
    }

    @Override
    public final boolean onScroll(MotionEvent e, MotionEvent e1, float vX, float vY) {
        // Do nothing
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
        // Do nothing
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // Do nothing
        return false;
    }
}
