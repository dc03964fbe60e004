/*
 * Browses folders and the inside of zip and rar archives as one list. The current location lives
 * in path: loadInBackground lists and sorts path's items off the UI thread, and onDataLoaded shows
 * them and saves path to settings whenever the listing is non-empty. Tapping a folder or archive
 * moves path there and reloads, other items are opened, goUp moves to the parent, and the context
 * menu deletes plain files and folders from disk and from the record database. onCreate must run
 * before createView, which reads the saved path and starts the first load.
 */
package pirate.reader.viewpager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.junrar.Archive;
import com.github.junrar.exception.RarException;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.apache.tools.zip.ZipFile;

import pirate.reader.BookItem;
import pirate.reader.R;
import pirate.reader.WRApplication;
import pirate.reader.db.RecordDao;
import pirate.reader.format.FileTypes;
import pirate.reader.prefs.Preferences;
import pirate.reader.prefs.ReaderUtils;
import pirate.reader.scan.BookScanActivity;
import pirate.reader.shupeng.SearchActivity;

public final class FileBrowserFragment extends LazyFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ListView fileListView;
	/**
	 * Null until a load finishes and again when a listing fails; the adapter and the menu handlers
	 * index into it.
	 */
	public BookItem[] files;
    RecordDao database;
    
    private ProgressBar progressBar;
    private View emptyView;
	private TextView pathText;
	private TextView scanButton;
	/**
	 * Replaced in createView by the saved or default path before the first load.
	 */
	private String path = "";
	
	private FileAdapter adapter;
    private Preferences settings;
    /**
     * Shared by FileAdapter.getView and onItemClick, so it holds whichever row was last drawn or
     * tapped.
     */
    BookItem currentFile;
    LayoutInflater inflater;
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    	super.onCreateContextMenu(menu, v, menuInfo);
    	// Only plain files and folders get the delete entry, archive entries do not. Id 0x28b is
    	// handled in onContextItemSelected.
    	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
    	// info.position comes from the list, so files must still be the array the list shows.
    	BookItem f = files[info.position];
    	if (!f.isZipEntry() && !f.isRarEntry()) {
	        menu.setHeaderIcon(R.drawable.alert_dialog_icon);
	        String s = files[info.position].getName();
	        menu.setHeaderTitle(getString(R.string.context_menu_title_delete_file) + s);
	        menu.add(0, 0x28b, 1, R.string.delete);
    	}
    }
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        database = ((WRApplication)getActivity().getApplication()).getRecordDao();
        
        settings = ((WRApplication)getActivity().getApplication()).getPreferences();
    }    

	/**
	 * Goes up one level in browser.
	 * 
	 * @return <code>true</code> if we can go up one level (parent folder exists), <code>false</code> otherwise.
	 */
	public boolean goUp() {
		String currentPath = pathText.getText().toString();
		
		// Works from the displayed text, which onDataLoaded set to the last loaded path.
		int index = currentPath.lastIndexOf("/");
		// A top-level path such as "/sdcard" gives index 0; raising it to 1 still lets it go up,
		// and the substring below becomes "" and then "/".
		if (index == 0) {
			index = 1;
		}
		String parent = path;
		// At "/" nothing changes and false tells the caller there is no parent. For "/mnt/sdcard"
		// the parent is "/mnt".
		if (path != null && !path.equals("/") && index > 0) {
			parent = "/";
			try {
				parent = currentPath.substring(0, currentPath.lastIndexOf("/"));
			} catch (Exception e) {
			}
			if (parent == null || parent.equals("")) {
				parent = "/";
			}
			File f = new File(parent);
			// An unreadable parent leaves path as it was, yet the list is reloaded and true is
			// returned.
			if (f.canRead()) {
				path = parent;
			}
			
			loadData();
			return true;
		}
		
		return false;
	}

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
       inflater.inflate(R.menu.books_file, menu);
       super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected void fetchData() {
        // onDataLoaded reverses both changes.
        scanButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected Object loadInBackground() {
		Object result = null;
		// A local, not the field: the list's getView overwrites the field on the UI thread meanwhile.
		BookItem currentFile;
    	File f = new File(path);
    	int type = FileTypes.getType(path);
    	// Type 6 is opened as a zip with GBK entry-name encoding, type 7 as a rar Archive, and
    	// anything else, folders included, becomes a plain type-0 BookItem.
    	if (type == 6) {
    		ZipFile file = null;
			try {
				file = new ZipFile(f, "GBK");
			} catch (IOException e) {
				// On failure file stays null and the BookItem is built without an open zip.
				e.printStackTrace();
			}
    		currentFile = new BookItem(f, type, file, null);
    	} else if (type == 7) {
			Archive archive = null;
			try {
				  archive = new Archive(f);
			} catch (RarException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			currentFile = new BookItem(f, type, archive, null);
    	} else {
    		currentFile = new BookItem(f, 0);
    	}
    	
		if (currentFile != null) {
			BookItem[] items = null;
			try {
                // If listing throws, items stays null and onDataLoaded shows the error toast.
                items = currentFile.listItems();
            } catch (Exception e) {
            }
			if (items != null) {
				// Arrays.sort on objects uses their natural order, so BookItem must be Comparable.
				Arrays.sort(items);
			}
			result = items;
		}
    	return result;
    }
    
    @Override
    protected void onDataLoaded(Object result) {
        scanButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
         
        // The path text is updated even when the listing failed.
        pathText.setText(path);
        files = (BookItem[]) result;
        adapter.notifyDataSetChanged();
		if (files == null) {
			Toast error = Toast.makeText(getActivity(), R.string.error_open_file, Toast.LENGTH_LONG);
			error.setGravity(Gravity.CENTER, 0, 0);
			error.show();
		} else if ((files.length <= 0)) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
			// Only non-empty listings are saved, so createView later reopens the last folder that
			// showed items.
			settings.putString("path", path);
		}
        
        super.onDataLoaded(result);
    }

	/**
	 * settings comes from onCreate, which must run first. Without a saved value, path defaults to
	 * the external storage root.
	 */
	@Override
	public View createView(LayoutInflater inflater) {
		this.inflater = inflater;
		View v = inflater.inflate(R.layout.file_browser, null);
		
		emptyView = v.findViewById(R.id.empty);
		pathText = (TextView) v.findViewById(R.id.path);
		path = settings.getString("path", Environment.getExternalStorageDirectory().getAbsolutePath());

        scanButton = (TextView) v.findViewById(R.id.scan_books);
		scanButton.setOnClickListener(this);

        progressBar = (ProgressBar) v.findViewById(R.id.loading_progress); 
        
        fileListView = (ListView)v.findViewById(R.id.fileLsit);
        // Registering the fragment makes a long press call onCreateContextMenu.
        fileListView.setOnCreateContextMenuListener(this);  
        adapter = new FileAdapter(this);
        fileListView.setAdapter(adapter);
        fileListView.setClickable(true);  
        fileListView.setOnItemClickListener(this);
		
		// Starts the first listing of the path read above.
		loadData();
		return v;
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.search:
            Intent search = new Intent();
            search.setClass(getActivity(), SearchActivity.class);
            startActivity(search);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
    	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
    	
    	switch (item.getItemId()) {
	    	case 0x28b:
	    	     { BookItem file = files[info.position];
		    	    // The item is captured before loadData, so the database path below still
		    	    // belongs to the deleted entry.
		    	    ReaderUtils.deleteRecursively(file.file);
		    	    loadData();
		    	     
		    	    // Also drops any stored record for that path.
		    	    database.deleteByPath(file.getPath());
	    	     }
	    	    return true;
	    	    
	    	default:
	        	return super.onContextItemSelected(item);
    	}
    }

	@Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.scan_books:
            Intent scan = new Intent();
            scan.setClass(getActivity(), BookScanActivity.class);
            startActivity(scan);
            break;
        }

	}

	@Override
	public void onItemClick(AdapterView parent, View view, int index, long id) {
		try {
		    // A null array or out-of-range index ends the tap without effect.
		    currentFile = files[index];
	    } catch (Exception e) {
	    	return;
	    }
		
		String lastPath = path;
		// path moves first so loadData lists the tapped item; it is restored for opened files so
		// the browser stays where it was.
		path = currentFile.getPath();
		// Folders and archives are browsed, anything else is opened
		if (currentFile.type == 0 || currentFile.type == 6
		        || currentFile.type == 7) {
			loadData();
		} else {
		    path = lastPath;
			ReaderUtils.openItem(currentFile, getActivity());
		}
	}

    @Override
    public void onResume() {
        super.onResume();
    }
}
