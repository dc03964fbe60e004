/*
 * Opens the archive named by the intent's path and wraps it in a BookItem. BookItem.listItems then
 * produces one item per file entry, and Arrays.sort orders them by name. A plain BaseAdapter shows
 * each entry's icon, name and unpacked size, and a tap passes the item to ReaderUtils.openItem.
 * Any failure while opening closes the activity before the list is set up, so items is never null
 * while the adapter is in use.
 */
package pirate.reader;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.junrar.Archive;

import java.io.File;
import java.util.Arrays;

import org.apache.tools.zip.ZipFile;

import pirate.reader.format.FileTypes;
import pirate.reader.prefs.ReaderUtils;

/**
 * Lists the files in a zip or rar archive (the intent's data is its path); tapping one extracts
 * it and opens it in its reader.
 */
public class CompressFileListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	BookItem[] items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.compress_file_list_layout);
		// getPath drops the scheme, so only the path part of the data URI is used.
		File file = new File(getIntent().getData().getPath());
		setTitle(file.getName());
		try {
			BookItem archive;
			// Type 6 is .zip. Every other name, including one with an unknown extension, is opened
			// as a rar Archive.
			if (FileTypes.getType(file.getName()) == 6) {
				// Zip entry names are decoded with the GBK charset. The null entry makes this item
				// the archive itself, so listItems lists its entries.
				archive = new BookItem(file, 6, new ZipFile(file, "GBK"), null);
			} else {
				archive = new BookItem(file, 7, new Archive(file), null);
			}
			items = archive.listItems();
			// Every listed entry is a file, so the sort order is by name alone, ignoring case.
			Arrays.sort(items);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, R.string.toast_open_file_failure, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		ListView listView = (ListView) findViewById(R.id.entry_list);
		listView.setEmptyView(findViewById(R.id.empty_view));
		listView.setOnItemClickListener(this);
		listView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return items.length;
			}

			@Override
			public Object getItem(int position) {
				return items[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Rows are recycled; every view in the row is set again on each call, so no value
				// from a previous row is left behind.
				View v = convertView;
				if (v == null) {
					v = getLayoutInflater().inflate(R.layout.item_file, parent, false);
				}
				((ImageView) v.findViewById(R.id.iv_icon)).setImageResource(FileTypes.getIcon(items[position].type));
				((TextView) v.findViewById(R.id.file_name)).setText(items[position].getName());
				((TextView) v.findViewById(R.id.file_path)).setText(ReaderUtils.formatSize(items[position].length()));
				return v;
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The click position indexes items directly, because the adapter's getItem uses the same
		// position.
		ReaderUtils.openItem(items[position], this);
	}
}
