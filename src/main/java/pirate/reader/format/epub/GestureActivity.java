/*
 * Base activity that feeds every touch on a registered view into a GestureDetector. All of the
 * detector's callbacks do nothing here, so subclasses override only the gestures they use. A
 * subclass registers itself with setOnTouchListener and must call super.onCreate before touches
 * arrive, because the detector is built there.
 */
package pirate.reader.format.epub;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import pirate.reader.BaseActionBarActivity;

public class GestureActivity extends BaseActionBarActivity implements
		GestureDetector.OnGestureListener, View.OnTouchListener {

	private GestureDetector gestureDetector;

	/*
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The activity serves both as the context and as the listener that receives the detected
		// gestures.
		gestureDetector = new GestureDetector(this, this);
	}

	/*
	 * @see android.view.GestureDetector.OnGestureListener#onDown(android.view.MotionEvent)
	 */
	@Override
	public boolean onDown(MotionEvent event) {
		return false;
	}

	/*
	 * @see android.view.GestureDetector.OnGestureListener#onFling(android.view.MotionEvent, android.view.MotionEvent, float, float)
	 */
	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2,
			float velocityX, float velocityY) {
		return false;
	}

	/*
	 * @see android.view.GestureDetector.OnGestureListener#onLongPress(android.view.MotionEvent)
	 */
	@Override
	public void onLongPress(MotionEvent event) {
	}

	/*
	 * @see android.view.GestureDetector.OnGestureListener#onScroll(android.view.MotionEvent, android.view.MotionEvent, float, float)
	 */
	@Override
	public boolean onScroll(MotionEvent event1, MotionEvent event2,
			float distanceX, float distanceY) {
		return false;
	}

	/*
	 * @see android.view.GestureDetector.OnGestureListener#onShowPress(android.view.MotionEvent)
	 */
	@Override
	public void onShowPress(MotionEvent event) {
	}

	/*
	 * @see android.view.GestureDetector.OnGestureListener#onSingleTapUp(android.view.MotionEvent)
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}

	/*
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returns whatever the detector reports. While the callbacks return false, the view under
		// the finger still gets each event and scrolls as usual.
		return gestureDetector.onTouchEvent(event);
	}

}
