/*
 * Binds each BookRecord in the fragment's items list to a recycled grid cell, showing a format
 * icon, the name, a detail line, an extra progress line and, in selection mode only, a checkbox.
 * It keeps no data of its own and reads items, inflater, the format strings, percentFormat,
 * selectionMode and checkedItems straight from the fragment, so the fragment's createView must
 * have run before the grid asks for views. getCount reports 0 while items is still null.
 */
package pirate.reader.viewpager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import pirate.reader.R;
import pirate.reader.format.FileTypes;
import pirate.reader.model.BookRecord;

final class BookListAdapter extends BaseAdapter {
	
	BookListAdapter(BookListFragment fragment) {
		this.fragment = fragment;
	}
	
	final BookListFragment fragment;


	@Override
	public int getCount() {
		return fragment.items != null ? fragment.items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Records are not handed out through the adapter, and the fragment indexes its own items
		// list by position instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ItemViewHolder holder = null;
			
		if(convertView == null) {
			convertView = fragment.inflater.inflate(R.layout.griditem_books, null);
			
			holder = new ItemViewHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.id_thumb);
			holder.titleView = (TextView) convertView.findViewById(R.id.id_title);
			holder.detailView = (TextView) convertView.findViewById(R.id.id_detail);
			holder.extraView = (TextView) convertView.findViewById(R.id.id_extra);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.id_checkbox);
			
			// The holder is kept as the view's tag so that a recycled cell skips the findViewById
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		
		BookRecord item = (BookRecord)fragment.items.get(position);
		if(item != null) {
			
			int typeImageResId = FileTypes.getIcon(item.format);
			holder.iconView.setImageResource(typeImageResId);
			
			holder.titleView.setText(item.name);
			
			// Type 2 shows its page count. Other types show the place read (offset of size) as a
			// percentage: progress 185000 shows "18.500".
			int progress = item.size > 0 ? (int) ((long) item.offset * 1000000 / item.size) : 0;
			// The long cast on the line above keeps offset * 1000000 from overflowing int before
			// the division.
			String detail = item.format == 2 ? String.format(fragment.pagesFormat, item.size) : String.format(fragment.progressFormat, fragment.percentFormat.format( (double) (progress) / 10000d));
			holder.detailView.setText(detail);
			
			String extra = null;
			// Needs a positive size. Types 2 and 30 show "current/total", others a
			// percentage: 37 of 200 gives "18.500%". A null extra clears text left by a recycled
			// cell.
			if(item.size > 0) {
				extra = item.format == 2 ||   item.format == 30 ? item.offset + "/" + item.size : fragment.percentFormat.format((double) item.offset / (double) item.size * 100d) + "%";
			} 
			holder.extraView.setText(extra);
			
			// Both checked states are set explicitly because a recycled cell may still carry the
			// previous row's state, and SparseBooleanArray.get returns false for positions that
			// were never checked.
			if(fragment.selectionMode) {
				holder.checkBox.setVisibility(View.VISIBLE);
				if(fragment.checkedItems.get(position)) {
					holder.checkBox.setChecked(true);
				} else {
					holder.checkBox.setChecked(false);
				}
			} else {
				holder.checkBox.setVisibility(View.GONE);
			}
			
		}
		
		return convertView;
	}

}
