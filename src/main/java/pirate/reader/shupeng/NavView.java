/*
 * Lays out a tag cloud on a view sized to the screen and animates each tag flying into place.
 * setTags splits the view into 80-pixel rows and calls placeTags for one to three tags per row.
 * placeTags gives each tag a random colour, size, baseline, horizontal position and starting
 * point, then appends it to placedTags. onDraw moves every placed tag from its start point to its
 * final place over 50 frames. onTouchEvent opens the tag whose box contains the touch. tagIndex
 * and placedTags are shared across rows, and placedTags always holds exactly tagIndex entries.
 */
package pirate.reader.shupeng;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pirate.reader.shupeng.model.CloudTag;

public class NavView extends View {

	// 绘制tag文字的画笔
	private Paint paint;

	private WindowManager windowManager;
	private Display display;

	private List<CloudTag> tags;
	private List<CloudTag> placedTags;

	private int width;
	private int height;
	private int baseY;

	// 随机因子
	private Random random = new Random();

	// 当前归置的tag
	private int tagIndex;
	// 一共有多少tags
	private int maxTags;
	// 当前动画帧
	private int animFrame;
	// 是否有动画
	private boolean animating;

	public NavView(Context context, AttributeSet attrs) {
		super(context, attrs);

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(1.5f);

		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		display = windowManager.getDefaultDisplay();

		width = display.getWidth();
		float scale = getResources().getDisplayMetrics().density;
		// The view is left 100 dp shorter than the display. For example, 1280 px at density 2
		// gives 1080.
		height = (int) (display.getHeight() - 100 * scale);
	}

	public NavView(Context context) {
		super(context);
	}

	private void placeTags(int numToPlace) {

		for (int j = 0; j < numToPlace; j++) {
			CloudTag nextTag = tags.get(tagIndex);

			// 设置颜色
			int alpha = 200 + random.nextInt(55);
			int red = random.nextInt(230);
			int green = random.nextInt(230);
			int blue = random.nextInt(230);
			nextTag.color = Color.argb(alpha, red, green, blue);

			// 设置字体
			int textSize = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_SP, 12 + random.nextInt(10),
					getResources().getDisplayMetrics());
			nextTag.textSize = textSize;

			// 基线在本行基准上随机下移 0~19 像素
			nextTag.baseline = baseY + random.nextInt(20);

			paint.setTextSize(textSize);
			Paint.FontMetrics metrics = paint.getFontMetrics();
			// The tag's box height is the span from font top to descent plus 2, split evenly
			// around the baseline. For example, 30 gives top = baseline - 15 and bottom = baseline
			// + 15.
			int above = (int) Math.ceil(metrics.descent - metrics.top) + 2;
			int half = above / 2;
			nextTag.top = nextTag.baseline - half;
			nextTag.bottom = nextTag.baseline + half;

			// 当前处理的tag的文字宽度
			int tagNameWidth = (int) paint.measureText(nextTag.name);

			// First tag in a row: with width 720 and a 100 px tag, range is 600, so left falls in
			// 10..609. A tag wider than the row is pinned at 10.
			if (j == 0) {
				// 如果是此行第一个tag，左右距离至少有10个px
				int range = width - 20 - tagNameWidth;
				if (range > 0) {
					nextTag.left = random.nextInt(range) + 10;
				} else {
					nextTag.left = 10;
				}

			} else if (j == 1) {
				// This works because placedTags.size() equals tagIndex, so index tagIndex - 1 is
				// the tag placed just before in this row.
				CloudTag lastTag = placedTags.get(tagIndex - 1);
				int lastTagNameWidth = (int) lastTag.measure(paint);
				// Halves the sum of the previous tag's left and width, compares that with half the
				// view width, and places the new tag on the roomier-looking side.
				if ((lastTag.left + lastTagNameWidth) / 2 <= width / 2) {
					// 当前tag排放在此行中的前一个tag的右边
					int range = width - lastTagNameWidth - tagNameWidth - 30;
					if (range > 0) {
						nextTag.left = random.nextInt(range) + lastTagNameWidth
								+ 15;
					} else {
						nextTag.left = lastTagNameWidth + 15;
					}
				} else {
					// 当前tag排放在此行中的前一个tag的左边
					int range = lastTag.left - tagNameWidth - 30;
					if (range > 0) {
						nextTag.left = random.nextInt(range) + 15;
					} else {
						nextTag.left = 15;
					}
				}

			} else {
				// 取前两个tag，按left排序：lastTwoTag在左，lastOneTag在右
				CloudTag lastOneTag = placedTags.get(tagIndex - 1);
				CloudTag lastTwoTag = placedTags.get(tagIndex - 2);
				if (lastOneTag.left <= lastTwoTag.left) {
					CloudTag swap = lastOneTag;
					lastOneTag = lastTwoTag;
					lastTwoTag = swap;
				}
				// Three candidate gaps are measured: before the leftmost tag, between the two
				// tags, and after the rightmost tag. The strictly largest gap is used, and a tie
				// breaks out of the row.
				int leftRange = (int) lastTwoTag.left;
				int rightRange = (int) (lastOneTag.left
						- lastTwoTag.measure(paint));
				int outRightRange = (int) (width - lastOneTag.measure(paint));

				if (leftRange > rightRange && leftRange > outRightRange) {
					// 排列在此行第一个tag的左边
					if (leftRange <= 20 + tagNameWidth) {
						break;
					}
					// Left falls in 10 up to leftRange - tagNameWidth - 1.
					nextTag.left = random.nextInt(leftRange - tagNameWidth - 10) + 10;

				} else if (rightRange > leftRange && rightRange > outRightRange) {
					// 排列在前两个tag的中间
					if (rightRange <= 20 + tagNameWidth) {
						break;
					}
					nextTag.left = lastOneTag.left - rightRange + 10
							+ random.nextInt(rightRange - tagNameWidth - 10);

				} else if (outRightRange > leftRange
						&& outRightRange > rightRange) {
					// 排列在此行后面
					if (outRightRange <= 20 + tagNameWidth) {
						break;
					}
					nextTag.left = width - outRightRange + 10
							+ random.nextInt(outRightRange - tagNameWidth - 10);

				} else {
					// 这个tag实在是放不下了
					break;
				}
			}

			// right, together with top and bottom, forms the box that onTouchEvent hit-tests.
			nextTag.right = nextTag.left + tagNameWidth;

			// Random point anywhere in the view where the fly-in animation starts.
			nextTag.startX = random.nextInt(width);
			nextTag.startY = random.nextInt(height);

			placedTags.add(nextTag);
			tagIndex++;

			// Stops once every tag is placed, so later rows in setTags find nothing left to do.
			if (tagIndex >= maxTags) {
				break;
			}
		}
	}

	public final void setTags(List<CloudTag> tags) {

		// 手动调整宽高
		{
			// Casts to RelativeLayout.LayoutParams, so the view must sit in a RelativeLayout with
			// layout params set before this call.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
			params.width = width;
			params.height = height;
			setLayoutParams(params);
		}

		this.tags = tags;
		// With no tags, the method returns before placedTags or the animation is reset, so
		// whatever was placed before stays drawn.
		if (tags == null || tags.size() <= 0) {
			return;
		}
		maxTags = tags.size();
		placedTags = new ArrayList<CloudTag>();
		baseY = 30;

		// 安排每一个tag的位置
		int row = 0;
		int numberTillRowChange;

		// 估算每一行的高度，并确定一共有多少行
		int eachRowHeight = 80;
		row = height / eachRowHeight;
		int tagCount = tags.size();

		tagIndex = 0;
		while (row > 0) {
			if (tagIndex >= tagCount) {
				break;
			}
			// Draws 0..99: below 30 places one tag (30%), below 90 places two (60%), and the rest
			// places three (10%).
			numberTillRowChange = random.nextInt(100);
			if (numberTillRowChange < 30) {
				placeTags(1);
			} else if (numberTillRowChange < 90) {
				placeTags(2);
			} else if (numberTillRowChange < 100) {
				placeTags(3);
			}
			// baseY advances even when placeTags placed nothing, so a crowded row is left sparse
			// and not retried.
			baseY += eachRowHeight;
			row--;
		}
		// Restarts the fly-in from frame 0 for the new layout.
		animFrame = 0;
		animating = true;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (animating) {
			if (placedTags != null) {
				int tagsSize = placedTags.size();
				for (int i = 0; i < tagsSize; i++) {
					CloudTag tag = placedTags.get(i);
					paint.setColor(tag.color);
					paint.setTextSize(tag.textSize);
					// 设置tag文字的drawing坐标，这个坐标是文字基线的左下角位置
					float x = (float) (tag.startX + (tag.left - tag.startX)
							* animFrame / 50);
					float y = (float) (tag.startY + (tag.baseline - tag.startY)
							* animFrame / 50);
					canvas.drawText(tag.name, x, y, paint);

				}
			}
			// After frame 50 the view stops invalidating itself, but later redraws still paint the
			// tags at their final places because animating stays true.
			if (animFrame < 50) {
				animFrame++;
				invalidate();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Only the press is handled. The box bounds are exclusive, and the first tag in placement
		// order that contains the point wins.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (placedTags != null) {
				int tagsSize = placedTags.size();
				int eventX = (int) event.getX();
				int eventY = (int) event.getY();

				for (int i = 0; i < tagsSize; i++) {
					CloudTag tag = placedTags.get(i);
					if (tag != null && eventX > tag.left && eventX < tag.right
							&& eventY > tag.top && eventY < tag.bottom) {
						Intent intent = new Intent();
						intent.setClass(getContext(), TagBooksActivity.class);
						// The tag is sent as an extra, and TagBooksActivity reads it back with
						// getSerializableExtra.
						intent.putExtra("tag", tag);
						getContext().startActivity(intent);
						break;
					}
				}
			}
		}
		return super.onTouchEvent(event);
	}
}
