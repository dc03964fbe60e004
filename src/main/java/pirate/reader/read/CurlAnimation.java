/*
 * Draws a page-curl transition on a canvas by folding one view corner toward the touch point.
 * drawPage works out the fold geometry from touchPosition and the latched corner. It then paints
 * in order: the front bitmap outside the flap, the back bitmap under the flap with a crease
 * shadow, two shadow strips along the flap's edges, and the front bitmap mirrored across the
 * crease onto the flap. The corner and fromBottom are chosen only on the first drawPage after
 * started is cleared, and drawBackground clears it, so it must run between gestures for a new
 * corner to be picked. Points, paths and the matrix are shared fields overwritten every frame.
 */
package pirate.reader.read;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;

/**
 * 翻页动画
 */
public final class CurlAnimation extends PageRenderer {

	/**
	 * Set true by the first drawPage of a gesture so the corner and fromBottom stay fixed while
	 * the finger moves; cleared by drawBackground.
	 */
	boolean started;
	/**
	 * The folded corner: cornerX is 0 or viewWidth and cornerY is 0 or viewHeight.
	 */
	public int cornerX = 0;
	public int cornerY = 0;
	Bitmap frontBitmap = null;
	Bitmap backBitmap = null;
	float diagonal;
	float midX;
	float midY;
	PointF touchPoint = new PointF();
	/**
	 * curveStart and curveControl lie on the horizontal edge y = cornerY, and edgePoint and
	 * cornerPoint lie on the vertical edge x = cornerX; each pair shapes one quadratic curve of
	 * the fold.
	 */
	PointF curveStart = new PointF();
	PointF curveControl = new PointF();
	PointF shadowCtrlA = new PointF();
	PointF touchBottom = new PointF();
	PointF cornerPoint = new PointF();
	PointF edgePoint = new PointF();
	PointF shadowCtrlB = new PointF();
	PointF touchRight = new PointF();
	float rotateAngle;
	float dragDistance;
	/**
	 * Row-major 3x3 values; drawPage writes entries 0, 1, 3 and 4, so the translation entries stay
	 * 0 and the last stays 1.
	 */
	float[] shadowMatrixValues = new float[] { 0, 0, 0, 0, 0, 0, 0, 0, 1.0f };
	GradientDrawable shadowRightToLeft;
	GradientDrawable shadowLeftToRight;
	GradientDrawable frontFoldRtl;
	GradientDrawable frontFoldLtr;
	GradientDrawable backShadowLtr;
	GradientDrawable backShadowRtl;
	GradientDrawable backShadowDown;
	GradientDrawable backShadowUp;
	/**
	 * Picks which side of their anchor the gradient strips extend to and which drawable of each
	 * pair is used; set together with the corner.
	 */
	boolean fromBottom;
	int[] backColors;
	int[] foldColors;
	Paint shadowPaint;
	ColorMatrixColorFilter shadowFilter;
	Matrix shadowMatrix;
	private Path pagePath;
	private Path shadowPath;

	protected CurlAnimation(int viewWidth, int viewHeight, Paint paint,
			Matrix matrix, Canvas drawCanvas) {
		super(viewWidth, viewHeight, paint, matrix, drawCanvas);

		// Used as the length of the rotated shadow strips so they span the view at any angle.
		diagonal = (float) Math.hypot(viewWidth, viewHeight);
		pagePath = new Path();
		shadowPath = new Path();

		// RightToLeft
		int[] right2LeftColors = { 0x333333, 0xB0333333 };
		// Each color int is ARGB and the first has a zero alpha byte, so these gradients fade in
		// from transparent.
		shadowRightToLeft = new GradientDrawable(
				GradientDrawable.Orientation.RIGHT_LEFT, right2LeftColors);
		shadowRightToLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		// LeftToRight
		int[] left2RightColors = { 0x333333, 0xB0333333 };
		shadowLeftToRight = new GradientDrawable(
				GradientDrawable.Orientation.LEFT_RIGHT, left2RightColors);
		shadowLeftToRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		// FrontFoldRightToLeft
		foldColors = new int[] { 0xff111111, 0x111111 };
		frontFoldRtl = new GradientDrawable(
				GradientDrawable.Orientation.RIGHT_LEFT, foldColors);
		frontFoldRtl.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		// FrontFoldLeftToRight
		frontFoldLtr = new GradientDrawable(
				GradientDrawable.Orientation.LEFT_RIGHT, foldColors);
		frontFoldLtr.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		backColors = new int[] { 0x80111111, 0x111111 };
		backShadowLtr = new GradientDrawable(
				GradientDrawable.Orientation.LEFT_RIGHT, backColors);
		backShadowLtr.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		backShadowRtl = new GradientDrawable(
				GradientDrawable.Orientation.RIGHT_LEFT, backColors);
		backShadowRtl.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		backShadowDown = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, backColors);
		backShadowDown.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		backShadowUp = new GradientDrawable(
				GradientDrawable.Orientation.BOTTOM_TOP, backColors);
		backShadowUp.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		shadowPaint = new Paint();
		shadowPaint.setStyle(Paint.Style.FILL);
		ColorMatrix cm = new ColorMatrix();
		// Scales red, green and blue by 0.55 and adds 80 to each, and scales alpha by 0.2, so the
		// flap's reverse side is drawn faded.
		cm.set(new float[] { 0.55f, 0, 0, 0, 80.0f, 0, 0.55f, 0, 0, 80.0f, 0,
				0, 0.55f, 0, 80.0f, 0, 0, 0, 0.2f, 0 });
		shadowFilter = new ColorMatrixColorFilter(cm);

		shadowMatrix = new Matrix();

		// drawPage overwrites this from touchPosition before any use.
		touchPoint.x = 0.01f;
		touchPoint.y = 0.01f;
	}

	/**
	 * Intersects line a1–a2 with line b1–b2 in slope-intercept form. Example: (0,0)-(2,2) gives
	 * a=1, b=0; (0,2)-(2,0) gives c=-1, d=2; x = (2-0)/(1+1) = 1 and y = 1. A vertical or parallel
	 * pair divides by zero and yields infinite or NaN floats, not an exception.
	 */
	private static PointF intersectLines(PointF a1, PointF a2, PointF b1,
			PointF b2) {
		PointF result = new PointF();

		float a = (a2.y - a1.y) / (a2.x - a1.x);
		float b = (a1.x * a2.y - a2.x * a1.y) / (a1.x - a2.x);
		float c = (b2.y - b1.y) / (b2.x - b1.x);
		float d = (b1.x * b2.y - b2.x * b1.y) / (b1.x - b2.x);

		result.x = (d - b) / (a - c);
		result.y = a * result.x + b;
		return result;
	}

	@Override
	public final void drawPage(Canvas canvas, Bitmap current, Bitmap next,
			TextPager state, PointF startPosition, PointF touchPosition,
			int dragDirection) {

		// The fold is anchored at touchPosition; startPosition only sets the corner's direction.
		touchPoint.x = touchPosition.x;
		touchPoint.y = touchPosition.y;

		// Folds the corner opposite the drag. Moving right and down folds (0,0), and right and up
		// folds (0,viewHeight). Left and down folds (viewWidth,0), while left and up, or no
		// horizontal move, folds the bottom-right corner.
		if (!started) {
			started = true;

			if (touchPoint.x > startPosition.x) {
				if (touchPoint.y > startPosition.y) {
					cornerX = 0;
					cornerY = 0;
					fromBottom = false;
				} else {
					cornerX = 0;
					cornerY = viewHeight;
					fromBottom = true;
				}
			} else if (touchPoint.x < startPosition.x) {
				if (touchPoint.y > startPosition.y) {
					cornerX = viewWidth;
					cornerY = 0;
					fromBottom = true;
				} else {
					cornerX = viewWidth;
					cornerY = viewHeight;
					fromBottom = false;
				}
			} else {
				cornerX = viewWidth;
				cornerY = viewHeight;
				fromBottom = false;
			}
		}

		// The crease is the perpendicular bisector of the touch–corner segment; curveControl is
		// where it meets y = cornerY and edgePoint is where it meets x = cornerX. Example: a
		// 480x800 view with corner (480,800) and touch (400,700) gives mid (440,750),
		// curveControl.x = 440 - 50*50/40 = 377.5 and edgePoint.y = 750 - 40*40/50 = 718.
		midX = (touchPoint.x + cornerX) / 2;
		midY = (touchPoint.y + cornerY) / 2;
		curveControl.x = midX - (cornerY - midY) * (cornerY - midY)
				/ (cornerX - midX);
		curveControl.y = cornerY;
		edgePoint.x = cornerX;
		edgePoint.y = midY - (cornerX - midX) * (cornerX - midX)
				/ (cornerY - midY);
		// curveStart sits half the control-to-corner gap beyond curveControl: 377.5 - 102.5/2 =
		// 326.25 in the example.
		curveStart.x = curveControl.x - (cornerX - curveControl.x) / 2;
		curveStart.y = cornerY;
		// If curveStart leaves the view, the touch point is pulled toward the corner along the
		// same line until curveStart lands on the view edge, then the geometry is recomputed.
		// Example: width 480, corner (480,800), touch (100,700) and curveStart.x = -120, which
		// becomes 600; newDistX = 480*380/600 = 304, so the touch point becomes (176,720), scaled
		// by 0.8.
		if (touchPoint.x > 0 && touchPoint.x < viewWidth) {
			if (curveStart.x < 0 || curveStart.x > viewWidth) {
				if (curveStart.x < 0) {
					curveStart.x = viewWidth - curveStart.x;
				}

				// Nonzero here, because touch.x is strictly inside the view and cornerX is 0 or
				// viewWidth.
				float distX = Math.abs(cornerX - touchPoint.x);
				float newDistX = viewWidth * distX / curveStart.x;
				touchPoint.x = Math.abs(cornerX - newDistX);

				float newDistY = Math.abs(cornerX - touchPoint.x) * Math.abs(cornerY
						- touchPoint.y) / distX;
				touchPoint.y = Math.abs(cornerY - newDistY);

				midX = (touchPoint.x + cornerX) / 2;
				midY = (touchPoint.y + cornerY) / 2;
				curveControl.x = midX - (cornerY - midY) * (cornerY - midY)
						/ (cornerX - midX);
				curveControl.y = cornerY;
				edgePoint.x = cornerX;
				edgePoint.y = midY - (cornerX - midX) * (cornerX - midX)
						/ (cornerY - midY);
				curveStart.x = curveControl.x - (cornerX - curveControl.x) / 2;
			}
		}

		// Mirrors curveStart on the vertical edge: 718 - 82/2 = 677 in the example.
		cornerPoint.x = cornerX;
		cornerPoint.y = edgePoint.y - (cornerY - edgePoint.y) / 2;
		// A quarter of this sets the width of the crease shadow on the back page.
		dragDistance = (float) Math.hypot(touchPoint.x - cornerX, touchPoint.y
				- cornerY);

		// Where the crease chord curveStart–cornerPoint meets the lines from the touch point to
		// each control point; these points end the two quadratic curves of the flap outline.
		touchBottom = intersectLines(touchPoint, curveControl, curveStart,
				cornerPoint);
		touchRight = intersectLines(touchPoint, edgePoint, curveStart,
				cornerPoint);

		// (P0 + 2*P1 + P2)/4 is a quadratic Bezier's point at t = 0.5, so these are the curve
		// midpoints that bound the back-page region.
		shadowCtrlA.x = (curveStart.x + 2 * curveControl.x + touchBottom.x) / 4;
		shadowCtrlA.y = (2 * curveControl.y + curveStart.y + touchBottom.y) / 4;
		shadowCtrlB.x = (cornerPoint.x + 2 * edgePoint.x + touchRight.x) / 4;
		shadowCtrlB.y = (2 * edgePoint.y + cornerPoint.y + touchRight.y) / 4;

		// frontBitmap is drawn flat and backBitmap is revealed under the flap; folding a left
		// corner swaps which input plays each role.
		if (cornerX == 0) {
			frontBitmap = next;
			backBitmap = current;
		} else {
			frontBitmap = current;
			backBitmap = next;
		}

		Bitmap page = frontBitmap;

		// Outline of the flap: a curve from curveStart to touchBottom, lines to the touch point
		// and touchRight, a curve to cornerPoint, then back through the corner.
		pagePath.reset();
		pagePath.moveTo(curveStart.x, curveStart.y);
		pagePath.quadTo(curveControl.x, curveControl.y, touchBottom.x,
				touchBottom.y);
		pagePath.lineTo(touchPoint.x, touchPoint.y);
		pagePath.lineTo(touchRight.x, touchRight.y);
		pagePath.quadTo(edgePoint.x, edgePoint.y, cornerPoint.x, cornerPoint.y);
		pagePath.lineTo(cornerX, cornerY);
		pagePath.close();

		canvas.save();
		// XOR against the full clip leaves everything except the flap, so the front page is drawn
		// only outside it.
		canvas.clipPath(pagePath, Region.Op.XOR);
		canvas.drawBitmap(page, 0, 0, null);
		canvas.restore();
		page = backBitmap;

		int left, right;
		GradientDrawable currentShadow;

		// Quadrilateral from curveStart through both curve midpoints to cornerPoint and the
		// corner; intersected with pagePath, it is the strip of back page that shows beyond the
		// flap.
		shadowPath.reset();
		shadowPath.moveTo(curveStart.x, curveStart.y);
		shadowPath.lineTo(shadowCtrlA.x, shadowCtrlA.y);
		shadowPath.lineTo(shadowCtrlB.x, shadowCtrlB.y);
		shadowPath.lineTo(cornerPoint.x, cornerPoint.y);
		shadowPath.lineTo(cornerX, cornerY);
		shadowPath.close();
		// Angle of the crease chord measured from vertical; the drawables are laid out
		// axis-aligned and rotated by this so their gradient runs across the crease.
		rotateAngle = (float) Math.toDegrees(Math.atan2(curveControl.x
				- cornerX, edgePoint.y - cornerY));

		// The strip is a quarter of dragDistance wide, on the side of curveStart given by
		// fromBottom, and extends diagonal downward before rotation.
		if (fromBottom) {
			left = (int) (curveStart.x);
			right = (int) (curveStart.x + dragDistance / 4);
			currentShadow = frontFoldLtr;
		} else {
			left = (int) (curveStart.x - dragDistance / 4);
			right = (int) curveStart.x;
			currentShadow = frontFoldRtl;
		}

		canvas.save();
		canvas.clipPath(pagePath);
		canvas.clipPath(shadowPath, Region.Op.INTERSECT);

		canvas.drawBitmap(page, 0, 0, null);
		// Rotating after the bitmap is drawn affects only the gradient.
		canvas.rotate(rotateAngle, curveStart.x, curveStart.y);
		currentShadow.setBounds(left, (int) curveStart.y, right,
				(int) (curveStart.y + diagonal));
		currentShadow.draw(canvas);
		canvas.restore();

		double angle;

		// x1, y1 lies a fixed length from the touch point; with the touch point it closes two
		// triangles along the flap's outer edges, which receive the edge shadows.
		if (fromBottom) {
			angle = (Math.PI / 4 - Math.atan2(curveControl.y - touchPoint.y,
					touchPoint.x - curveControl.x));
		} else {
			angle = Math.PI
					/ 4
					- Math.atan2(touchPoint.y - curveControl.y, touchPoint.x
							- curveControl.x);
		}
		double dx1 = 35.35 * Math.cos(angle);
		double dy1 = Math.sin(angle) * 35.35;

		float x1 = (float) (dx1 + touchPoint.x);
		float y1;
		if (fromBottom) {
			y1 = (float) (dy1 + touchPoint.y);
		} else {
			y1 = (float) (touchPoint.y - dy1);
		}
		// Clipped outside the flap with XOR so this shadow falls on the front page, beside the
		// flap edge that runs from the touch point to curveControl.
		shadowPath.reset();
		shadowPath.moveTo(x1, y1);
		shadowPath.lineTo(touchPoint.x, touchPoint.y);
		shadowPath.lineTo(curveControl.x, curveControl.y);
		shadowPath.lineTo(curveStart.x, curveStart.y);
		shadowPath.close();
		canvas.save();
		canvas.clipPath(pagePath, Region.Op.XOR);
		canvas.clipPath(shadowPath, Region.Op.INTERSECT);
		// A 25-pixel strip beside curveControl, on the side given by fromBottom.
		if (fromBottom) {
			left = (int) curveControl.x;
			right = (int) curveControl.x + 25;
			currentShadow = backShadowLtr;
		} else {
			left = (int) (curveControl.x - 25);
			right = (int) curveControl.x + 1;
			currentShadow = backShadowRtl;
		}
		// Rotates the strip to lie along the touch-to-curveControl edge.
		final float rotateDegrees = (float) Math.toDegrees(Math.atan2(
				touchPoint.x - curveControl.x, curveControl.y - touchPoint.y));
		canvas.rotate(rotateDegrees, curveControl.x, curveControl.y);
		currentShadow.setBounds(left, (int) (curveControl.y - diagonal), right,
				(int) (curveControl.y));
		currentShadow.draw(canvas);
		canvas.restore();

		// Same shadow for the other edge, from the touch point to edgePoint, using a vertical
		// gradient.
		shadowPath.reset();
		shadowPath.moveTo(x1, y1);
		shadowPath.lineTo(touchPoint.x, touchPoint.y);
		shadowPath.lineTo(edgePoint.x, edgePoint.y);
		shadowPath.lineTo(cornerPoint.x, cornerPoint.y);
		shadowPath.close();
		canvas.save();
		canvas.clipPath(pagePath, Region.Op.XOR);
		canvas.clipPath(shadowPath, Region.Op.INTERSECT);

		float leftShadow;
		float rightShadow;
		if (fromBottom) {
			leftShadow = edgePoint.y;
			rightShadow = edgePoint.y + 25;
			currentShadow = backShadowDown;
		} else {
			leftShadow = edgePoint.y - 25;
			rightShadow = edgePoint.y + 1;
			currentShadow = backShadowUp;
		}
		final float edgeAngle = (float) Math.toDegrees(Math.atan2(edgePoint.y
				- touchPoint.y, edgePoint.x - touchPoint.x));
		canvas.rotate(edgeAngle, edgePoint.x, edgePoint.y);
		float distY;
		// i is edgePoint's distance from (0,0), or from (0,viewHeight) when edgePoint is above the
		// view. Once i exceeds diagonal, both ends of the strip shift left by i; otherwise the
		// strip runs diagonal pixels left of edgePoint.
		if (edgePoint.y < 0) {
			distY = edgePoint.y - viewHeight;
		} else {
			distY = edgePoint.y;
		}
		int i = (int) Math.hypot(edgePoint.x, distY);

		int leftx;
		int rightx;
		if (i > diagonal) {
			leftx = (int) (edgePoint.x - 25) - i;
			rightx = (int) (edgePoint.x + diagonal) - i;
		} else {
			leftx = (int) (edgePoint.x - diagonal);
			rightx = (int) (edgePoint.x);
		}

		currentShadow.setBounds(leftx, (int) leftShadow, rightx,
				(int) rightShadow);
		currentShadow.draw(canvas);
		canvas.restore();

		page = frontBitmap;

		shadowPath.reset();
		shadowPath.moveTo(shadowCtrlB.x, shadowCtrlB.y);
		shadowPath.lineTo(shadowCtrlA.x, shadowCtrlA.y);
		shadowPath.lineTo(touchBottom.x, touchBottom.y);
		shadowPath.lineTo(touchPoint.x, touchPoint.y);
		shadowPath.lineTo(touchRight.x, touchRight.y);
		shadowPath.close();

		// Half of the smaller gap between either curve's start and control point; the int cast
		// truncates before the division. Example: 326.25 and 377.5 give |351 - 377.5| = 26.5, and
		// 677 and 718 give |697 - 718| = 21, so the width is 21.
		float widthX = Math.abs((int) (curveStart.x + curveControl.x) / 2
				- curveControl.x);
		float widthY = Math.abs((int) (cornerPoint.y + edgePoint.y) / 2
				- edgePoint.y);
		final float shadowWidth = Math.min(widthX, widthY);
		if (fromBottom) {
			left = (int) (curveStart.x - 1);
			right = (int) (shadowWidth + curveStart.x + 1);
			currentShadow = shadowLeftToRight;
		} else {
			left = (int) (curveStart.x - shadowWidth - 1);
			right = (int) (curveStart.x + 1);
			currentShadow = shadowRightToLeft;
		}

		canvas.save();
		canvas.clipPath(pagePath);
		canvas.clipPath(shadowPath, Region.Op.INTERSECT);

		// Mirror the front page across the fold line to draw its back side
		shadowPaint.setColorFilter(shadowFilter);
		// Reflection across the crease through curveControl and edgePoint: with unit direction
		// (c,s) the matrix is [[1-2s², 2sc],[2sc, 1-2c²]], and the pre/post translations move the
		// fixed point to curveControl.
		float dis = (float) Math.hypot(cornerX - curveControl.x, edgePoint.y
				- cornerY);
		float cosv = (cornerX - curveControl.x) / dis;
		float sinv = (edgePoint.y - cornerY) / dis;
		shadowMatrixValues[0] = 1 - 2 * sinv * sinv;
		shadowMatrixValues[1] = 2 * sinv * cosv;
		shadowMatrixValues[3] = shadowMatrixValues[1];
		shadowMatrixValues[4] = 1 - 2 * cosv * cosv;
		shadowMatrix.reset();
		shadowMatrix.setValues(shadowMatrixValues);
		shadowMatrix.preTranslate(-curveControl.x, -curveControl.y);
		shadowMatrix.postTranslate(curveControl.x, curveControl.y);
		canvas.drawBitmap(page, shadowMatrix, shadowPaint);
		// Cleared so drawBackground, which shares shadowPaint, draws unfiltered.
		shadowPaint.setColorFilter(null);

		// Shadow page
		canvas.rotate(rotateAngle, curveStart.x, curveStart.y);
		currentShadow.setBounds(left, (int) curveStart.y, right,
				(int) (curveStart.y + diagonal));
		currentShadow.draw(canvas);
		canvas.restore();
	}

	@Override
	public final void drawBackground(Canvas canvas, Bitmap bitmap, TextPager state) {
		// Clearing started makes the next drawPage pick a new corner; the matrix is reset to
		// identity so the bitmap is drawn in place.
		started = false;
		shadowMatrix.reset();
		canvas.drawBitmap(bitmap, shadowMatrix, shadowPaint);
	}

}
