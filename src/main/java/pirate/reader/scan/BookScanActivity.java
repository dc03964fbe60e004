/*
 * Lists book files found on external storage. The scan button starts a ScanTask, which fills
 * results through a FileScanner and then refreshes FileListAdapter. The search dialog's button
 * starts the same task with a name keyword. While scanning is true, either button stops the
 * current FileScanner instead of starting another. Tapping a row opens that file through
 * ReaderUtils.
 */
package pirate.reader.scan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import pirate.reader.BaseActionBarActivity;
import pirate.reader.R;
import pirate.reader.WRApplication;
import pirate.reader.db.RecordDao;
import pirate.reader.prefs.ReaderUtils;

public class BookScanActivity extends BaseActionBarActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	TextView statusText;
	Spinner typeSpinner;
	ListView resultList;
	BaseAdapter resultAdapter;
	TextView emptyView;
	LinearLayout progressLayout;

	private AutoCompleteTextView keywordInput;
	CharSequence keyword;

	/**
	 * Set to true here before a ScanTask starts and back to false by ScanTask.onPostExecute, so
	 * two scans never run at once from this screen.
	 */
	boolean scanning;
	/**
	 * Assigned by ScanTask when it starts, before its background work; null before the first scan.
	 */
	FileScanner scanner;
	/**
	 * Holds the files from the last finished scan and is replaced by ScanTask.onPostExecute.
	 * FileListAdapter and onItemClick read it by row position.
	 */
	List results;

	LayoutInflater inflater;
	RecordDao database;

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.dialog_positive) {
			// Id 100 is the keyword dialog built in onCreateDialog, which is also where search_btn
			// gets its listener.
			showDialog(100);
		} else if (v.getId() == R.id.scan_btn) { // scan all
			if (!scanning) {
				scanning = true;
				new ScanTask(this).execute(new String[0]);
			} else {
				// stop only ends the scanner's loops; scanning stays true until the task's
				// onPostExecute runs.
				scanner.stop();
			}
		} else if (v.getId() == R.id.search_btn) { // search
			keyword = keywordInput.getText();
			dismissDialog(100);
			if (!scanning) {
				scanning = true;
				// The single array element becomes the keyword in ScanTask.doInBackground, while
				// the empty array from the scan button means no keyword.
				new ScanTask(this).execute(new String[] { keyword.toString() });
			} else {
				scanner.stop();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		database = ((WRApplication) getApplication()).getRecordDao();

		setTitle(R.string.manual_add);

		setContentView(R.layout.activity_bookscan);

		typeSpinner = (Spinner) findViewById(R.id.file_type);

		resultList = (ListView) findViewById(R.id.file_list);
		resultAdapter = new FileListAdapter(this);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(this);
		emptyView = (TextView) findViewById(R.id.empty_view);
		progressLayout = (LinearLayout) findViewById(R.id.ll_progress);

		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, R.string.no_sdcard, Toast.LENGTH_LONG).show();
			// finish does not return from onCreate, so the status view and button listeners below
			// are still set up.
			finish();
		}

		statusText = (TextView) findViewById(R.id.scan_status);

		findViewById(R.id.dialog_positive).setOnClickListener(this);
		findViewById(R.id.scan_btn).setOnClickListener(this);

	}

	@Override
	protected Dialog onCreateDialog(int id) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		Dialog dialog;
		switch (id) {
		case 100:
			builder.setIcon(R.drawable.dialog_title_search);
			builder.setTitle(R.string.manual_add);
			View itemView = inflater.inflate(R.layout.dialog_input, null);
			builder.setView(itemView);
			keywordInput = (AutoCompleteTextView) itemView.findViewById(R.id.et_keyword);
			itemView.findViewById(R.id.search_btn).setOnClickListener(this);
			builder.setCancelable(true);
			dialog = builder.create();
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// position indexes results directly, because the adapter's getCount is results.size().
		String fileName = ((File) results.get(position)).getAbsolutePath();
		if (fileName != null) {
			ReaderUtils.openFile(this, fileName);
		}
	}

}
