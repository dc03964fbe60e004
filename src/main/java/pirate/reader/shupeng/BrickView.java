/*
 * Draws the covers of a list of HotBook entries as a grid of 74x105 cells and opens
 * BookDetailActivity for a tapped cell. setBooks sizes the view to the screen width and three
 * quarters of its height, then passes each cover URL with its index to FileDownloader; onFinished
 * triggers a redraw, and onDraw decodes each cached file, drawing a white rectangle where no image
 * can be decoded yet. onDraw and onTouchEvent share the same margin (screen width modulo cell
 * width, halved) and column count, so a tap maps to the cell drawn at that spot.
 */
package pirate.reader.shupeng;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.List;

import pirate.reader.image.FileDownloader;
import pirate.reader.image.ImageCache;
import pirate.reader.shupeng.model.HotBook;

public class BrickView extends View implements OnFinishedListener {
	int cellWidth = 74;
	int cellHeight = 105;
	
	int offsetX = 0;
	int offsetY = 0;
	
	private int screenWidth;
	private int screenHeight;
    private List books;
    private Paint paint;
    private WindowManager windowManager;
    private Display display;
    private ImageCache imageCache;
    private FileDownloader imageLoader;
    private int selectedIndex;
    
    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1.5f);

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

        screenWidth = display.getWidth();
        // A display 800 high gives 600.
        screenHeight = 3 * display.getHeight() / 4;
    }
	
    public BrickView (Context context) {
        super(context);
    }
    
    public BrickView (Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    
	@Override
	public void onFinished() {
		// postInvalidate queues the redraw on the UI thread, so this may be called from another
		// thread.
		this.postInvalidate();
	}
    
    public final void setBooks(List books) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.getLayoutParams();
        // The screen-derived size replaces whatever size the layout gave the view.
        params.width = screenWidth;
        params.height = screenHeight;
        this.setLayoutParams(params);
    	
    	this.books = books;
    	
    	// A fresh cache for each list; onDraw looks files up in it by the same URLs built here.
    	this.imageCache = new ImageCache();
    	this.imageLoader = FileDownloader.getInstance(this);
    	int size = books.size();
    	for (int i=0;i<size;i++) {
            HotBook detail = (HotBook)books.get(i);
            String url = ImageUrls.buildImageUrl("b", detail.cover);
    		// The book's position goes with each URL.
    		imageLoader.download(url, i);
    	}
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
    	if (books != null) {
    		int size = books.size();
            // Both offsets start at the margin: width 480 gives 480 % 74 = 36, halved to 18.
            offsetX = offsetY = screenWidth % cellWidth / 2;
    		for (int i=0;i<size;i++) {
                HotBook detail = (HotBook)books.get(i);
                String url = ImageUrls.buildImageUrl("b", detail.cover);
    			File file = imageCache.getFile(url);
    			Bitmap image = ImageCache.decodeFile(file);
    			if (image != null) {
    				canvas.drawBitmap(image, offsetX, offsetY, paint);
    			} else {
    				canvas.drawRect(offsetX, offsetY, offsetX + cellWidth, offsetY + cellHeight, paint);
    			}
    			
    			// move to the next cell, wrapping to a new row when the line is full
    			offsetX += cellWidth;
    			// With width 480 the sixth cell starts at 388; the next x of 462 exceeds 406, so
    			// each row holds six cells.
    			if (offsetX > (screenWidth - cellWidth)) {
                    offsetX = screenWidth % cellWidth / 2;
    				// With height 600 the limit is 390, so rows start at 18, 123, 228, 333 and
    				// 438, and drawing stops after 30 cells.
    				if (offsetY < screenHeight - (cellHeight * 2))
    				    offsetY += cellHeight; 
    				else
    					break;
    			}
    		}
    	}
    }
    
    @Override
	public boolean onTouchEvent(MotionEvent e) {
    	int action = e.getAction();
 
    	if (action == MotionEvent.ACTION_UP) {
    		int x = (int)e.getX();
    		int y = (int)e.getY();
    		
    		// For example, with width 480: cols = 6 and the margin 18. A tap at (200, 250) gives
    		// row 2, column 2, so index 14.
    		int cols = screenWidth / cellWidth;
    		int rows = (y - screenWidth % cellWidth / 2) / cellHeight;
    		selectedIndex = rows * cols + ((x - screenWidth % cellWidth / 2) / cellWidth);
    		
    		// Taps past the last book open nothing.
    		if (selectedIndex < books.size()) {
    			Intent intent = new Intent();
    			intent.setClass(getContext(), BookDetailActivity.class);
    			HotBook info = (HotBook)books.get(selectedIndex);
    			intent.putExtra("bookid", info.id);
    			getContext().startActivity(intent);
    		}
    	}
    	
    	return super.onTouchEvent(e);
	}
}
