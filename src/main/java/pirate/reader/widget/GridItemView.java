/*
 * A grid cell that, while its checkbox is visible, flips the checkbox on each click. It consumes
 * every long click.
 */
package pirate.reader.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

public class GridItemView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {
	
	
	private ItemClickListener clickListener;
	private ItemLongClickListener longClickListener;
	private CheckBox checkBox;
	
	
	
	
	
	@Override
	public void onClick(View v) {
		
		if(checkBox.getVisibility() == View.VISIBLE) {
			if(checkBox.isChecked()) {
				checkBox.setChecked(false);
			} else {
				checkBox.setChecked(true);
			}
		} else {
			ItemClickListener listener = clickListener;
			int itemPosition = position;
		}
	}
	
	
	@Override
	public boolean onLongClick(View v) {
		
		if(checkBox.getVisibility() != View.VISIBLE) {
			ItemLongClickListener listener = longClickListener;
			int itemPosition = position;
		}
		
		// Returning true in every case keeps a long press from also counting as a click.
		return true;
	}


	/**
	 * The cell's grid position.
	 */
	public int position;

	protected GridItemView() {
		super(null);
		
		
	}


	
}
