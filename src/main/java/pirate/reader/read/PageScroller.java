/*
 * Computes scroll positions on demand from elapsed animation time instead of running its own
 * timer. startScroll sets up an eased move over a fixed time. fling turns a vertical velocity into
 * a duration and a clamped distance that follow a precomputed spline table. The start methods fill
 * the shared fields, and each computeScrollOffset call reads them to update currX and currY for
 * getCurrX and getCurrY. abortAnimation jumps straight to the end.
 */
package pirate.reader.read;

import android.content.Context;
import android.util.FloatMath;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public final class PageScroller {
    /**
     * Holds 101 samples of fling distance fraction, taken at evenly spaced time fractions from 0
     * to 1. The static block fills it.
     */
    private static final float[] splineCurve = new float[101];
    private static float startTension = 0.4F;
    private static float endTension = 1.0F - startTension;
    /**
     * This works out to about 2.73 (−0.2877 / −0.1054). fling uses it as an exponent for both
     * duration and distance.
     */
    private static float flingDeceleration = (float) (Math.log(0.75D) / Math.log(0.9D));
    private static float flingInflection = 800.0F;
    private static float viscousScale = 8.0F;
    /**
     * It starts at 1 so that the static block's call to viscousFluid(1) returns the raw value. It
     * then becomes that value's reciprocal, so the eased curve ends at exactly 1.
     */
    private static float viscousNormalize = 1.0F;

    // 预先计算惯性滑动用的样条曲线
    static {
        // min is not reset between samples, so each bisection starts from the previous sample's
        // lower bound.
        float min = 0.0F;
        for (int i = 0; i <= 100; i++) {
            float alpha = i / 100.0F;
            float max = 1.0F;
            float x;
            float coef;
            while (true) {
                // Bisection on x finds where the time curve tx(x) meets alpha to within 1e-5. The
                // entry stored is x³ + 3x(1 − x).
                x = (max - min) / 2.0F + min;
                coef = 3.0F * x * (1.0F - x);
                float tx = ((1.0F - x) * startTension + endTension * x) * coef + x * x * x;
                if (Math.abs(tx - alpha) < 1e-05) {
                    break;
                }
                if (tx > alpha) {
                    max = x;
                    continue;
                }
                min = x;
            }
            splineCurve[i] = x * x * x + coef;
        }
        // Pins the last sample to exactly 1, so a fling reaches its full distance.
        splineCurve[100] = 1.0F;
        viscousNormalize = 1.0F / viscousFluid(1.0F);
    }

    private final float pixelsPerInch;
    private int currX;
    private int currY;
    private float deltaX;
    private float deltaY;
    private int duration;
    private float durationReciprocal;
    private int finalX;
    private int finalY;
    private boolean finished = true;
    private boolean flywheel;
    private float friction;
    private Interpolator interpolator = null;
    private int maxX;
    private int maxY;
    private int minX;
    private int minY;
    private int mode;
    private long startTime;
    private int startX;
    private int startY;

    private float velocity;


    public PageScroller(Context context) {
        this(context, (byte) 0);
    }

    private PageScroller(Context context, byte paramByte) {
        this(context, context.getApplicationInfo().targetSdkVersion >= 11);
    }

    private PageScroller(Context context, boolean flywheel) {
        // pixelsPerInch is 160 times the screen density.
        this.pixelsPerInch = (160.0F * context.getResources().getDisplayMetrics().density);
        this.friction = (ViewConfiguration.getScrollFriction() * (386.0878F * this.pixelsPerInch));
        this.flywheel = flywheel;
    }

    /**
     * Eases a time fraction. The input is scaled by 8, rises as x − (1 − e^−x) below 1, and then
     * approaches 1 exponentially. Example: input 0.5 gives x = 4, so 0.3679 + 0.6321 × (1 − e^−3)
     * ≈ 0.9685. After normalising this is about 0.969, so half the time covers about 97% of the
     * distance.
     */
    private static float viscousFluid(float input) {
        float x = input * viscousScale;
        float result;
        if (x < 1.0F) {
            result = x - (1.0F - (float) Math.exp(-x));
        } else {
            // This equals the first branch at x = 1, which is 1 − (1 − e^−1), so the two pieces
            // join without a jump.
            float start = 0.367879441F;
            result = start + (1.0F - start) * (1.0F - (float) Math.exp(1.0F - x));
        }
        return result * viscousNormalize;
    }

    /**
     * Mode 0 always lasts 1200 ms, whatever the distance. It sets no bounds, so currX and currY
     * are not clamped.
     */
    public final void startScroll(int startX, int startY, int dx, int dy) {
        this.mode = 0;
        this.finished = false;
        this.duration = 1200;
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        this.finalX = (startX + dx);
        this.finalY = (startY + dy);
        this.deltaX = dx;
        this.deltaY = dy;
        this.durationReciprocal = (1.0F / this.duration);
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final int getCurrX() {

        return this.currX;
    }

    /**
     * Motion is vertical only: maxX and minX are 0, so finalX is 0. Example: velocity 2000 gives d
     * = ln(0.4 × 2000 / 800) = 0. Duration is then 1000 ms and distance is 800 px in the sign of
     * the velocity, clamped to [minY, maxY].
     */
    public final void fling(int startY, int velocityY, int minY, int maxY) {
        this.mode = 1;
        this.finished = false;
        float speed = FloatMath.sqrt(velocityY * velocityY);
        this.velocity = speed;
        // With zero velocity, d is −∞, so both duration and distance become 0. The next
        // computeScrollOffset then finishes at once, at startY.
        double d = Math.log(startTension * speed / flingInflection);
        this.duration = ((int) (1000.0D * Math.exp(d / (flingDeceleration - 1.0D))));
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = 0;
        this.startY = startY;
        float dirX = speed == 0.0F ? 1.0F : 0.0F / speed;
        float dirY = speed == 0.0F ? 1.0F : velocityY / speed;
        int distance = (int) (Math.exp(flingDeceleration / (flingDeceleration - 1.0D) * d) * flingInflection);
        this.minX = 0;
        this.maxX = 0;
        this.minY = minY;
        this.maxY = maxY;
        this.finalX = (0 + Math.round(dirX * distance));
        this.finalX = Math.min(this.finalX, this.maxX);
        this.finalX = Math.max(this.finalX, this.minX);
        this.finalY = (startY + Math.round(dirY * distance));
        this.finalY = Math.min(this.finalY, this.maxY);
        this.finalY = Math.max(this.finalY, this.minY);
    }

    public final int getCurrY() {
        return this.currY;
    }

    /**
     * Returns true on every call made while the animation is unfinished, including the call that
     * finishes it. Returns false only once it has already finished. Once the duration has passed,
     * it snaps to the final position.
     */
    public final boolean computeScrollOffset() {
        boolean bool = false;
        if (this.finished) {
            bool = false;
        } else {
            int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);
            if (timePassed < this.duration) {
                switch (this.mode) {
                    case 0:
                        // Mode 0 passes the elapsed fraction through viscousFluid unless an
                        // interpolator is set.
                        float x = timePassed * this.durationReciprocal;

                        float f;
                        if (this.interpolator == null) {
                            f = viscousFluid(x);
                        } else {
                            f = this.interpolator.getInterpolation(x);
                        }

                        this.currX = (this.startX + Math.round(this.deltaX * f));
                        this.currY = (this.startY + Math.round(f * this.deltaY));
                        break;
                    case 1:
                        float x2 = (float) timePassed / this.duration;

                        // Mode 1 interpolates linearly between neighbouring table samples. x2 =
                        // 0.257 gives index 25, 70% of the way from splineCurve[25] to
                        // splineCurve[26]. Since x2 < 1, the index is at most 99, so index + 1
                        // stays in range.
                        int index = (int) (100.0F * x2);

                        float f3 = index / 100.0F;
                        float f1 = (index + 1) / 100.0F;
                        float f2 = splineCurve[index];
                        x2 = (x2 - f3) / (f1 - f3) * (splineCurve[(index + 1)] - f2) + f2;
                        this.currX = (this.startX + Math.round(x2 * (this.finalX - this.startX)));

                        this.currX = Math.min(this.currX, this.maxX);
                        this.currX = Math.max(this.currX, this.minX);

                        this.currY = (this.startY + Math.round(x2 * (this.finalY - this.startY)));

                        this.currY = Math.min(this.currY, this.maxY);
                        this.currY = Math.max(this.currY, this.minY);

                        // A fling can finish before its duration once clamping pins both
                        // coordinates at their targets.
                        if ((this.currX == this.finalX) && (this.currY == this.finalY)) {
                            this.finished = true;
                        }
                        break;
                    default:
                        break;
                }

            } else {
                this.currX = this.finalX;
                this.currY = this.finalY;
                this.finished = true;
            }
            bool = true;

        }
        return bool;

    }

    /**
     * The next computeScrollOffset returns false.
     */
    public final void abortAnimation() {

        this.currX = this.finalX;
        this.currY = this.finalY;
        this.finished = true;
    }

    /**
     * Counts from the last start and keeps growing after the animation finishes.
     */
    public final int timePassed() {
        return (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);
    }
}
