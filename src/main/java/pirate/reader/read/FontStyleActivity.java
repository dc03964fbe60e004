/*
 * Lists stored font files so one can be picked for reading, and scans external storage for new
 * ones. Loads run through startLoad: type 0 only reads the stored fonts, and type 1 first saves
 * the files a scan found. The FileSearcher reports paths through onProgress and results through
 * onFilesFound, which starts a type 1 load. onDataLoaded then shows the list with a system-font
 * entry on top, or the scan button when nothing is stored. Picking an entry saves its id under
 * "font_style_id" and finishes with RESULT_OK.
 */
package pirate.reader.read;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pirate.reader.CacheMenuLoadActivity;
import pirate.reader.R;
import pirate.reader.WRApplication;
import pirate.reader.model.FontInfo;
import pirate.reader.db.FontStyleDao;
import pirate.reader.prefs.Preferences;
import pirate.reader.scan.FileSearchListener;
import pirate.reader.scan.FileSearcher;
import pirate.reader.scan.FontFileFilter;

public class FontStyleActivity extends CacheMenuLoadActivity
		implements View.OnClickListener, AdapterView.OnItemClickListener,
		FileSearchListener {
	private ListView styleListView;
	private BaseAdapter styleAdapter;
	List styles;
	private FontStyleDao styleDb;
	private View scanProgress;
	private Button scanButton;
	private View scanStatusView;
	private TextView pathText;
	private Preferences settings;
	LayoutInflater inflater;
	/**
	 * Font id read from "font_style_id"; -1 is used when none has been saved.
	 */
	int currentStyleId;
	private FileSearcher scanner;

	/**
	 * Only one searcher is kept per activity. A request made while a search is running only shows
	 * a toast. Searching starts from the external storage, as the app's other scans do.
	 */
	private void startScan() {
		// The loading indicator and scan button are hidden while the scan status row with the
		// current path shows; onFilesFound hides the status row again.
		scanProgress.setVisibility(View.GONE);
		scanButton.setVisibility(View.GONE);
		scanStatusView.setVisibility(View.VISIBLE);
		if (scanner == null) {
			scanner = new FileSearcher(this, new FontFileFilter());
		}
		if (scanner.isSearching()) {
			Toast.makeText(this, R.string.scan_previous_not_complete,
					Toast.LENGTH_SHORT).show();
		} else {
			String path = Environment.getExternalStorageDirectory().getAbsolutePath();
			scanner.startSearch(path);
		}
	}

	@Override
	protected final void onDataLoaded(Object data, int type) {
		scanProgress.setVisibility(View.GONE);
		styles = null;
		if (data != null) {
			styles = (List) data;
		}
		// An empty or missing list brings back the scan button. Otherwise a default entry with id
		// -1 goes in at position 0, so list positions are shifted by one against the stored rows.
		if (styles == null || styles.size() == 0) {
			scanButton.setVisibility(View.VISIBLE);
		} else {
			FontInfo defaultStyle = new FontInfo();
			defaultStyle.id = -1;
			defaultStyle.name = getString(R.string.system_font_settings);
			styles.add(0, defaultStyle);
		}
		styleAdapter.notifyDataSetChanged();
		super.onDataLoaded(data, type);
	}

	@Override
	public final void onFilesFound(List list) {
		Toast.makeText(this, R.string.scan_complete, Toast.LENGTH_SHORT).show();
		scanStatusView.setVisibility(View.GONE);
		// An empty scan result skips the reload and only shows the scan button again.
		if (list != null && list.size() > 0) {
			startLoad(1, list);
		} else {
			scanButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected final Object loadData(int type, Object opt) {
		switch (type) {
		case 0:
			break;
		case 1:
			List list = (List) opt;
			if (list != null && list.size() > 0) {
				// Only files whose absolute path is not already stored are added, so rescanning
				// the same storage does not duplicate rows. Example: a scan finding a.ttf and
				// b.ttf when a.ttf is stored inserts only b.ttf.
				List<FontInfo> additions = new ArrayList();
				for (int size = list.size(), i = 0; i < size; i++) {
					File file = (File) list.get(i);
					if (!styleDb.existsByFilePath(file.getAbsolutePath())) {
						additions.add(new FontInfo(file));
					}
				}
				styleDb.insertAll(additions);
			}
			break;
		}
		// Both load types end by reading all stored fonts, which onDataLoaded receives as data.
		return styleDb.getAll();
	}

	@Override
	public final void onProgress(String path) {
		pathText.setText(this.getString(R.string.scan_progress, path));
	}

	@Override
	protected final void showLoadingView() {
		scanProgress.setVisibility(View.VISIBLE);
		scanButton.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.scan_start_button:
			startScan();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);
		styleDb = new FontStyleDao(this);
		setContentView(R.layout.font_scan);
		styleListView = (ListView) findViewById(R.id.book_list);
		styleAdapter = new FontStyleAdapter(this);
		styleListView.setAdapter(styleAdapter);
		styleListView.setOnItemClickListener(this);

		scanProgress = findViewById(R.id.loading_indicator);
		scanButton = (Button) findViewById(R.id.scan_start_button);

		this.scanButton.setOnClickListener(this);

		scanStatusView = findViewById(R.id.scan_status);
		pathText = (TextView) findViewById(R.id.current_path);
		this.settings = ((WRApplication) getApplication()).getPreferences();
		this.currentStyleId = this.settings.getInt("font_style_id", -1);
		startLoad(0, null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.font_list, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		// Cancels any scan started by startScan before the activity goes away.
		if (scanner != null) {
			scanner.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		FontInfo item = (FontInfo) styles.get(position);
		if (item != null) {
			Preferences prefs = new Preferences(this);
			// The default entry saves -1, which TxtReadActivity treats as no stored font, so the
			// reader gets a null font.
			prefs.putInt("font_style_id", item.id);
			Intent intent = new Intent();
			intent.putExtra("offset", item);
			setResult(RESULT_OK, intent);
			this.finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.scan_start_button:
				startScan();
				break;
		}
		return super.onOptionsItemSelected(item);
	}
}
