/*
 * Shows book covers in a Gallery together with a bar of indicator images, one per book. setBooks
 * adds an indicator and a 15x10 spacer per book to rolling_bar, sets the adapter, and preselects
 * position 2 when there are more than two books. Selecting a position highlights the indicators
 * from 0 through it, and tapping an item opens BookDetailActivity for that book with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package pirate.reader.shupeng;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import pirate.reader.R;
import pirate.reader.image.CoverLoader;
import pirate.reader.shupeng.model.BookDetail;

public class CustomGallery extends RelativeLayout implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
	List books;
	LayoutInflater inflater;
	CoverLoader imageLoader;
	private List indicators;
	
	public CustomGallery(Context context) {
        super(context);
    }

    public CustomGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.item_gallery, this);
        imageLoader = CoverLoader.getInstance();
    }
    
    public final void setBooks(List books) {
    	this.books = books;
    	
    	LinearLayout rollingBar = (LinearLayout)this.findViewById(R.id.rolling_bar);
        int size = books.size();
        indicators = new ArrayList();
        for (int i=0;i<size;i++) {
        	ImageView iv = new ImageView(getContext());
        	iv.setImageResource(R.drawable.rolling_bar_normal);
        	rollingBar.addView(iv);
        	
        	View v = new View(getContext());
        	// The spacer after each indicator is 15 wide and 10 high.
        	LayoutParams params = new LayoutParams(15, 10);
        	v.setLayoutParams(params);
        	rollingBar.addView(v);
        	
        	indicators.add(iv);
        }

        Gallery g = (Gallery)this.findViewById(R.id.a_gallery);
        g.setOnItemClickListener(this);
        g.setOnItemSelectedListener(this);
        g.setAdapter(new CustomGalleryAdapter(this));
        // With five books the selection starts at 2, so indicators 0 to 2 are highlighted once
        // onItemSelected runs.
        if (books.size() > 2) {
        	g.setSelection(2);
        }
    }

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		BookDetail detail = (BookDetail)books.get(position);
		String bookId = detail.id;
		Intent intent = new Intent();
		intent.setClass(getContext(), BookDetailActivity.class);
		intent.putExtra("bookid", bookId);
		// If a BookDetailActivity is already in the task, the activities above it are finished, so
		// taps from a detail screen do not keep stacking detail screens.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		getContext().startActivity(intent);
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		// highlight every indicator up to the selected position
		int size = indicators.size();
		for (int i=0;i<size;i++) {
			if (i <= position) {
				((ImageView)indicators.get(i)).setImageResource(R.drawable.rolling_bar_highlight);
			} else {
				((ImageView)indicators.get(i)).setImageResource(R.drawable.rolling_bar_normal);
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
		
	}
}
