/*
 * A vertical index bar of A to Z and "#": it draws the 27 letters down its height, greys those
 * missing from availableLetters and highlights the touched one. Sizes are fixed from the view
 * height on the first onDraw. dispatchTouchEvent maps the touch y to a letter band, updates
 * selectedIndex and reports selectedLetter to the listener on every down and move; lifting the
 * finger clears the selection.
 */
package pirate.reader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LetterNaviView extends View {
	
	
	private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
	private Paint paint;
	private int inactiveColor;
	private int activeColor;
	/**
	 * The bar's background while it is being touched; it and the other colors are set on the first
	 * draw.
	 */
	private int highlightColor;
	private int viewHeight;
	private int viewWidth;
	private int selectedIndex = -1;
	private boolean touching;
	private float letterHeight;
	private float textSize;
	private String selectedLetter = "";
	/**
	 * Starts empty, so every letter is drawn greyed until setAvailableLetters is called.
	 */
	private String availableLetters = "";
	private boolean initialized;
	
	private LetterSelectListener listener;
	
	@Override
	protected void onDraw(Canvas canvas) {
		if(!initialized) {
			viewHeight = getHeight();
			viewWidth = getWidth();
			// Each letter takes 4 units of height / 110: at height 1100, units are 10, the text
			// size is 30, the baseline of "A" is at 40 and that of "#" at 1080.
			letterHeight = viewHeight / 110f;
			textSize = 3f * letterHeight;
			
			paint.setTextSize(textSize);
			paint.setTypeface(Typeface.DEFAULT);
			paint.setAntiAlias(true);
			
			inactiveColor = Color.rgb(170, 170, 170);
			activeColor = Color.parseColor("#aafa6ea6");
			highlightColor = Color.parseColor("#aaa9cb80");
			
			initialized = true;
		}

		if(touching) {
			canvas.drawColor(highlightColor);
		}
		
		float offsetX;
		float offsetY;
		for(int i = 0; i < 27; i++) {
			offsetX = viewWidth / 2 - paint.measureText(letters[i]) / 2f;
			offsetY = letterHeight * (i + 1) * 4;
			if(i == selectedIndex) {
				paint.setColor(activeColor);
				// The highlight runs from 3 units above the baseline to 1 below it.
				canvas.drawRect(0, offsetY - 3 * letterHeight,  viewWidth, offsetY + letterHeight, paint);
				paint.setColor(Color.WHITE);
			} else {
				paint.setColor(Color.BLACK);
			}
			
			// A null string leaves every letter in its normal color, while an empty string greys
			// them all.
			if(availableLetters != null) {
				if(!availableLetters.contains(letters[i])) {
					paint.setColor(this.inactiveColor);
				}
			}
			
			canvas.drawText(letters[i], offsetX, offsetY, paint);
		}
		
		
		super.onDraw(canvas);
	}
	
	
	
	public LetterNaviView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
	}
	
	
	public LetterNaviView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
	}



	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The height is cut into 27 equal bands: at height 1100, y 500 gives 13500 / 1100 = 12,
		// the letter "M".
		int selectedLetterIndex = (int) event.getY() * 27 / viewHeight;
		
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			touching = true;
			
			if(selectedLetterIndex != this.selectedIndex) {
				if(selectedLetterIndex >= 0 && selectedLetterIndex < 27) {
					selectedIndex = selectedLetterIndex;
					// A touched letter that is unavailable moves the highlight but keeps the
					// previous selectedLetter, so the listener gets the last available letter or
					// "".
					if(this.availableLetters != null && this.availableLetters.contains(letters[selectedIndex])) {
						this.selectedLetter = letters[selectedIndex];
					}
					invalidate();
				}
			}
			
			if (listener != null) {
				listener.onLetterSelected(selectedLetter, letterHeight);
			}

			
			break;
			
		case MotionEvent.ACTION_UP:

			touching = false;
			selectedIndex = -1;
			this.selectedLetter = "";
			invalidate();
			break;
		}
		
		// Every touch is consumed, so the bar gets the whole gesture.
		return true;
	}
	
	public void setLetterSelectListener(LetterSelectListener listener) {
		this.listener = listener;
	}
	
	public void setAvailableLetters(String availableLetters) {
		this.availableLetters = availableLetters;
		invalidate();
	}
	

	
}
