/*
 * Feeds FileBrowserFragment's files array to its list. getView inflates a row once and stores its
 * thumbnail, name and size views as keyed tags on the row itself. On each call it writes the row's
 * BookItem into the fragment's shared currentFile field and fills the row from it: a folder icon
 * with no size for directories, the type icon and formatted length for files.
 */
package pirate.reader.viewpager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pirate.reader.R;
import pirate.reader.format.FileTypes;
import pirate.reader.prefs.ReaderUtils;

final class FileAdapter extends BaseAdapter {
    final FileBrowserFragment fragment;

    FileAdapter(FileBrowserFragment f) {
        fragment = f;
    }

    @Override
    public int getCount() {
        return fragment.files == null ? 0 : fragment.files.length;
    }

    @Override
    public Object getItem(int position) {
        // Always null, so callers index the fragment's files array directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if(view == null) {
            view = fragment.inflater.inflate(R.layout.list_rows, null);
            
            view.setTag(R.id.file_thumbnail,
                    view.findViewById(R.id.file_thumbnail));
            view.setTag(R.id.file_info_text,
                    view.findViewById(R.id.file_info_text));
            view.setTag(R.id.file_size,
                    view.findViewById(R.id.file_size));
        }
        
        // A null array or a position outside it is caught here and the row is returned unfilled.
        try {
            fragment.currentFile = fragment.files[position];
        } catch (Exception e) {
            e.printStackTrace();
            return view;
        }

        ImageView imgView = (ImageView)view.getTag(R.id.file_thumbnail);
        TextView sizeView = (TextView)view.getTag(R.id.file_size);
        
        if (fragment.currentFile.isDirectory()) {
        	imgView.setImageResource(R.drawable.folder);
        	sizeView.setVisibility(View.GONE);
        } else if (fragment.currentFile.isFile()) {
        	int imgId = FileTypes.getIcon(fragment.currentFile.type);
        	imgView.setImageResource(imgId);

        	sizeView.setVisibility(View.VISIBLE);
        	// The length is cast to int before formatting.
        	sizeView.setText(ReaderUtils.formatSize((int) fragment.currentFile.length()));
        } 

        TextView infoView = (TextView)view.getTag(R.id.file_info_text);
        infoView.setText(fragment.currentFile.getName());

        return view;
    }
}
