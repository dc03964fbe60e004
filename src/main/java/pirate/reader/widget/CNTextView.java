/*
 * Draws its text itself, character by character, in lines wrapped at the view width and justified
 * to fill them. The constructor builds a paint from android:textSize and android:textColor, takes
 * fullCharWidth from the measured width of one fixed character plus charSpacing, and takes
 * lineHeight from font metrics times the line spacing multiplier. The first onDraw only measures,
 * centering the text area by splitting the width left over after whole character cells into
 * leftMargin, then invalidates. Later draws break text at CR/LF or overflow and pass the lines to
 * drawLines. The margins and spacing are static, so every instance shares and overwrites them.
 */
package pirate.reader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pirate.reader.log.DensityUtil;
import pirate.reader.log.Logger;

public class CNTextView extends TextView {
	
	
	Paint paint;
	String text;
	int viewWidth;
	boolean measured;
	int lineHeight;
	
	static int minPadding = 20;
	static int leftMargin = 20;
	
	static int charSpacing = 3;
	static float fullCharWidth =40; 
	
	static int topMargin = 10;
	
	static int extraOffset = 35;
	
	/** The namespace of the framework's attributes, such as android:textColor. */
	static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
	

	/**
	 * Usable line width, set on the first onDraw and used to decide where lines wrap.
	 */
	int textWidth;
	
	public CNTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// These dp conversions replace the static defaults above for all instances.
		topMargin = DensityUtil.dpToPxInt(context, 20);
		extraOffset = DensityUtil.dpToPxInt(context, 25);
		minPadding = DensityUtil.dpToPxInt(context, 15);
		charSpacing = DensityUtil.dpToPxInt(context, 1);
		
		
		paint = new Paint();
		paint.setAntiAlias( true );
		// android:textSize is a dimension, which TextView has already read in pixels; 17 sp otherwise.
		float fontSize = attrs.getAttributeValue(ANDROID_NS, "textSize") != null ? getTextSize() : DensityUtil.spToPx(context, 17);
		
		paint.setTextSize(fontSize);
		
		int textColor = attrs.getAttributeIntValue(ANDROID_NS, "textColor", Color.BLACK);
		paint.setColor(textColor);
		
		fullCharWidth = paint.measureText("\u7728") + charSpacing;

        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so descent - ascent is the full glyph height; with ascent -40 and
        // descent 10 that is 50, and times 1.3 it gives 65.
        lineHeight = (int) Math.ceil(fm.descent - fm.ascent);
        lineHeight *= attrs.getAttributeFloatValue(ANDROID_NS, "lineSpacingMultiplier", 1.3f); 
        
	}
	
	
	
	private void drawLines(Canvas canvas, List lines) {
		
		int textWidth = viewWidth - leftMargin * 2;
		
		float offsetX = leftMargin;
		
		int count = lines.size();
		for(int i = 0; i < count; i++) {
			String line = (String) lines.get(i);
			char[] lineBuf = line.toCharArray();
			if(lineBuf != null && lineBuf.length != 0) {
				
				offsetX = leftMargin;
			
				int bufLen = lineBuf.length;
				float charWidths[] = new float[bufLen];
				paint.getTextWidths(lineBuf, 0, bufLen, charWidths);
			
				float extraInterval = charSpacing;
				float lineWidth = paint.measureText(lineBuf, 0, bufLen) + charSpacing * (bufLen - 1);
				// Only a nearly full line is stretched: with textWidth 400, lineWidth 380 and 10
				// characters, each gap grows by 20 / 9.
				if(textWidth - lineWidth < fullCharWidth) {
					extraInterval += (textWidth - lineWidth) / (bufLen - 1);
				}
				
				for(int c = 0; c < bufLen; c++) {
					// The baseline of line i is topMargin + lineHeight * (i + 1), so the first
					// line sits one line height below topMargin.
					canvas.drawText(lineBuf, c, 1, offsetX, topMargin + lineHeight * (i + 1), paint);
					offsetX += charWidths[c] + extraInterval;
				}
				
				Logger.error("drawLine", "line: " + i + ", lineHeight:" + lineHeight + ", " );
			}
		}
		
	}
	
	
	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		
		if(measured == false) {
			viewWidth = getWidth();
			
			// Float remainder of the inner width after whole character cells: width 720,
			// minPadding 30 and cell 42 give 660 % 42 = 30, so leftMargin is 45 and textWidth is
			// 630, exactly 15 cells.
			int nMod = (int) (((viewWidth - minPadding * 2) % fullCharWidth));
			leftMargin = minPadding + (int)(nMod / 2f);
			
			textWidth = viewWidth - leftMargin * 2;
			
			measured = true;
			// The text is laid out on the next draw, once the margins are known.
			invalidate();
		} else if(text != null) {

			List lines = new ArrayList();

			if(!TextUtils.isEmpty(text)) {
				char[] textBuf = text.toCharArray();
				if(textBuf != null && textBuf.length != 0) {
				
					int bufLen = textBuf.length;
				
					float charWidths[] = new float[bufLen];
					paint.getTextWidths(textBuf, 0, bufLen, charWidths);
				
					int extraInterval = charSpacing;
					
					final char CR = '\r';
					final char LF = '\n';
					
					int lineLen = 0;
					int curBufPos = 0;
					
					String line = null;
					
					float offsetX = 0;
					
					do {
						offsetX = 0;
						lineLen = 0;
						
						int i = curBufPos;
						while (true) {
							
							if(i == bufLen) {
								lineLen = bufLen - curBufPos;
								break;
							}
							
							// The line keeps its first break character, and one following CR or LF
							// is skipped as well, so "\r\n", "\n\r" and "\n\n" each end a single
							// line.
							if(textBuf[i] == CR || textBuf[i] == LF) {
								i ++;
								lineLen = i - curBufPos;
								if(i < bufLen && (textBuf[i] == LF || textBuf[i] == CR)) {
									i ++;
								}
								break;
							}
							
							offsetX += charWidths[i] + extraInterval;
							
							// The character that overflowed is not included and starts the next
							// line, unless it is the line's first, which then stands alone.
							if(offsetX > textWidth + extraInterval && i > curBufPos) {
								lineLen = i - curBufPos;
								break;
							}
							
							i++;
						}
						
						if(lineLen > 0) {
							line = new String(textBuf, curBufPos, lineLen);
							// Only lines shorter than 3 characters have their break turned into a
							// space, so "a\n" becomes "a "; longer lines keep the break character.
							if(lineLen < 3) { //CR/LF
								line = line.replace(CR, ' ');
								line = line.replace(LF, ' ');
							}
							Logger.error("getLine", "line:" + line );
							lines.add(line);
						}
						
						Logger.debug("getLine", "curBufPos:" + i + " , bufLength:" + bufLen);
						
						// When the scan reaches the end of the buffer, all lines are collected;
						// otherwise the next line starts where this scan stopped.
						if(i == bufLen) { //draw end
							break;
						} else { //go on
							curBufPos = i;
						}
						
						
					} while (true);
					
				}
				
				
			} // end if not empty
			
			drawLines(canvas, lines);
			
		} //end else
		
		
	}

}
