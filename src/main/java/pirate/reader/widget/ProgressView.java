/*
 * Draws a two-layer bar: the full track first, then a fill whose colour depends on the status last
 * given to setProgress, which also asks for a redraw.
 */
package pirate.reader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress bar: fills percent of its width over a grey track, green while the task runs
 * (status 1 to 3), red when it failed (6), dark grey while it waits or is paused.
 */
public class ProgressView extends View {
	private int percent;
	private int status;
	private Paint paint = new Paint();

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgress(int percent, int status) {
		this.percent = percent;
		this.status = status;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setColor(0xFFDDDDDD);
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		if (status == 6) {
			paint.setColor(0xFFE53935);
		} else if (status >= 1 && status <= 3) {
			paint.setColor(0xFF43A047);
		} else {
			paint.setColor(0xFF757575);
		}
		// Multiplying before dividing keeps small shares: width 400 and percent 75 give 300 px,
		// while percent 1 on a 50 px view gives 0.
		canvas.drawRect(0, 0, getWidth() * percent / 100, getHeight(), paint);
	}
}
