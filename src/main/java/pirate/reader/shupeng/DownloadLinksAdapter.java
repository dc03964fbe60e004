/*
 * Renders each download link of DownloadLinksActivity as a row with a file-type icon, its source
 * and its size. Child views are cached as tags when a row is first inflated. The activity's list
 * is read directly on every call, so changes show once the adapter is notified.
 */
package pirate.reader.shupeng;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pirate.reader.R;
import pirate.reader.format.FileTypes;
import pirate.reader.shupeng.model.DownloadLink;

/**
 * Rows for DownloadLinksActivity.downloadLinks; getItem and getItemId return null and 0.
 */
public final class DownloadLinksAdapter extends BaseAdapter {
	final DownloadLinksActivity downloadLinks;

	public DownloadLinksAdapter(DownloadLinksActivity downloadLinksActivity) {
		downloadLinks = downloadLinksActivity;
	}

	@Override
	public final int getCount() {
		// downloadLinks must be non-null whenever the list asks for the count.
		return downloadLinks.downloadLinks.size();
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
		View view = convertView;
		if (convertView == null) {
			view = downloadLinks.inflater.inflate(R.layout.file_download_item, null);
			view.setTag(R.id.file_icon, view.findViewById(R.id.file_icon));
			view.setTag(R.id.file_info, view.findViewById(R.id.file_info));
			view.setTag(R.id.file_size, view.findViewById(R.id.file_size));
		}
		DownloadLink item = (DownloadLink) downloadLinks.downloadLinks.get(position);
		if (item != null) {
			// The icon is chosen in two steps: the format string maps to a file type, then the
			// type maps to a drawable resource id.
			int fileType = FileTypes.getIcon(FileTypes.getType(item.format));
			ImageView icon = (ImageView) view.getTag(R.id.file_icon);
			icon.setImageResource(fileType);

			TextView fileInfo = ((TextView) view.getTag(R.id.file_info));
			// The row labels originUrl as the source.
			fileInfo.setText("来源：" + item.originUrl);

			String filesize = item.size;
			TextView fileSize = (TextView) view.getTag(R.id.file_size);
			// The size string is shown as it comes from the link, after the size label, with no
			// unit conversion.
			fileSize.setText("大小：" + filesize);
		}
		return view;
	}
}
