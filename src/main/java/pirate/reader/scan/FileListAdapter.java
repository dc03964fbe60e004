/*
 * Shows the activity's results list as rows of icon, file name and path. It holds no data of its
 * own: getCount and getView read BookScanActivity.results at call time, so the activity must call
 * notifyDataSetChanged after replacing that list.
 */
package pirate.reader.scan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import pirate.reader.R;
import pirate.reader.format.FileTypes;

public final class FileListAdapter extends BaseAdapter {

	final BookScanActivity activity;

	public FileListAdapter(BookScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.results == null ? 0 : activity.results.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A recycled row is reused as it is; only a null convertView inflates a new item_file
		// view.
		if (v == null) {
			v = activity.inflater.inflate(R.layout.item_file, null);
		}
		File file = (File) activity.results.get(position);

		ImageView iconView = (ImageView) v.findViewById(R.id.iv_icon);

		if (file.isDirectory()) {
			iconView.setImageResource(R.drawable.filetype_folder);
		} else if (file.isFile()) {
			String path = file.getName();
			// These suffix checks are case-sensitive, so "a.TXT" falls through to FileTypes.
			if (path.endsWith(".txt")) {
				iconView.setImageResource(R.drawable.filetype_txt);
			} else if (path.endsWith(".epub")) {
				iconView.setImageResource(R.drawable.filetype_epub);
			} else if (path.endsWith(".chm")) {
				iconView.setImageResource(R.drawable.filetype_chm);
			} else if (path.endsWith(".doc")) {
				iconView.setImageResource(R.drawable.filetype_doc);
			} else if (path.endsWith(".zip")) {
				iconView.setImageResource(R.drawable.filetype_zip);
			} else if (path.endsWith(".rar")) {
				iconView.setImageResource(R.drawable.filetype_rar);
			} else {
				iconView.setImageResource(FileTypes.getIcon(FileTypes.getType(path)));
			}
		} else {
			// An entry that is neither a file nor a directory, such as a path removed since the
			// scan, gets the unknown icon.
			iconView.setImageResource(R.drawable.filetype_unknow);
		}

		TextView nameView = (TextView) v.findViewById(R.id.file_name);
		nameView.setText(file.getName());

		TextView pathView = (TextView) v.findViewById(R.id.file_path);
		pathView.setText(file.getPath());

		return v;
	}

}
