/*
 * Shows the saved book records in a grid and runs a multi-select delete mode over them.
 * loadInBackground lists records from RecordDao, and onDataLoaded stores them in items, toggles
 * the empty view and refreshes the adapter; onResume, reloadData and the single delete all call
 * loadData. The delete menu item first turns on selectionMode, in which taps toggle positions in
 * checkedItems, and a second press hands the checked positions to DeleteSelectedTask on a new
 * thread. Outside selection mode a tap opens the book and a long press opens a dialog that deletes
 * that one record. The menu depends on selectionMode, so each switch invalidates it.
 */
package pirate.reader.viewpager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;

import pirate.reader.R;
import pirate.reader.WRApplication;
import pirate.reader.db.RecordDao;
import pirate.reader.format.FileTypes;
import pirate.reader.model.BookRecord;
import pirate.reader.prefs.ReaderUtils;
import pirate.reader.prefs.StoragePaths;
import pirate.reader.shupeng.SearchActivity;

public final class BookListFragment extends LazyFragment implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {


	private TextView emptyView;

	
	private RecordDao bookDao;
	
	
	LayoutInflater inflater;
	/**
	 * Keys are grid positions, and only true values are ever stored because unchecking deletes the
	 * key, so size() is the number of checked items.
	 */
	SparseBooleanArray checkedItems = new SparseBooleanArray();
	
	/**
	 * Created in createView, and DeleteSelectedTask messages it from its worker thread when
	 * deletion is done.
	 */
	Handler refreshHandler;
	private BaseAdapter adapter;
	
	String pagesFormat;
	String progressFormat;
	
	/**
	 * Raw list of BookRecord that stays null until the first successful load; positions in
	 * checkedItems and longPressPosition index into it.
	 */
	public List items;

	
	public boolean selectionMode;
	private CheckBox selectAllBox;
	private Dialog optionsDialog;
	/**
	 * Set on long press and read later by the dialog's delete click.
	 */
	private int longPressPosition;
	DecimalFormat percentFormat = new DecimalFormat("#0.000");
	
	
	
	@Override
	protected void fetchData() {
	}
	



	@Override
	protected Object loadInBackground() {
		// Depends on bookDao, which is assigned in onCreate.
		return bookDao.listRecords();
	}


	@Override
	public View createView(LayoutInflater inflater) {
		this.inflater = inflater;
		refreshHandler = new BookListRefreshHandler(this);

		View containerView = inflater.inflate(R.layout.frag_pager_gridview, null);
		emptyView = (TextView)containerView.findViewById(R.id.id_emptyview);
		listView = (AbsListView)containerView.findViewById(R.id.id_gridview);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

	    adapter = new BookListAdapter(this);
		((GridView)listView).setAdapter(adapter);
		
		selectAllBox = (CheckBox)containerView.findViewById(R.id.id_select_all);
		selectAllBox.setOnClickListener(this);
		
	    // Both are used with String.format by the adapter, with the size for pages and with the
	    // formatted percentage for progress.
	    pagesFormat = getActivity().getText(R.string.pages_format).toString();
	    progressFormat = getActivity().getText(R.string.progress_format).toString();
	    
		return containerView;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bookDao = ((WRApplication)getActivity().getApplication()).getRecordDao();
	}

	
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		// Selection mode uses its own menu and skips the superclass menu items.
		if(selectionMode) {
			inflater.inflate(R.menu.book_list_act2, menu);
		} else {
			inflater.inflate(R.menu.book_list_act1, menu);
			super.onCreateOptionsMenu(menu, inflater);
		}
	}
	
	
	

	@Override
	protected void onDataLoaded(Object result) {
		// A null result only shows the empty view, keeping the previous items and leaving the grid
		// unrefreshed.
		if(result == null) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			items = (List) result;
			if(items.size() > 0) {
				emptyView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.VISIBLE);
				// With nothing left to select, selection mode is ended so the checkboxes and
				// subtitle go away.
				if(selectionMode) {
					exitSelectionMode();
				}
			}
			
			adapter.notifyDataSetChanged();
		}
		
		super.onDataLoaded(result);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		    switch (item.getItemId()) {
	        
	        case R.id.id_delete:
	        	
	        	// While selecting, the checked records are deleted off the UI thread and the
	        	// progress stays up until the handler is messaged; otherwise the press only enters
	        	// selection mode.
	        	if(selectionMode) {
					showProgress(getString(R.string.deleting));
	        		new Thread(new DeleteSelectedTask(this)).start();
	        		
	        	} else {
	    			selectionMode = true;
	    			selectAllBox.setChecked(false);
	    			selectAllBox.setVisibility(View.VISIBLE);
	    			// Clearing here keeps no selection from an earlier session.
	    			checkedItems.clear();
	    			updateTitleCount(0);
	    			
	    			adapter.notifyDataSetChanged();
	    			
		            // Rebuilding the menu makes onCreateOptionsMenu inflate the selection-mode
		            // menu.
		            getActivity().supportInvalidateOptionsMenu();
	        	}
	        	
	            return true;
	        
	        case R.id.id_done:
	        	
	        	exitSelectionMode();
	       		
	        	return true;

	        case R.id.id_search:
	        	
	    		startActivity(new Intent(getActivity(),  SearchActivity.class));
	        	
	        	return true;
	        
	        case R.id.id_back:
	        	
	    		getActivity().finish();
	        	
	        	return true;

		   default:
			   return super.onOptionsItemSelected(item);
	    }
	}
	
	
	/**
	 * Removes the record by path. Files under the temp directory are also deleted from disk.
	 * position must index into items.
	 */
	void deleteItem(int position) {
		BookRecord item = (BookRecord) items.get(position);
		String path = item.path;
		if(path != null) {
			bookDao.deleteByPath(path);
			
			if(path.startsWith(StoragePaths.getTempDir())) {
				ReaderUtils.deleteFile(path);
			
				// Moves from the file to its parent directory: "/t/x/a.txt" becomes "/t/x".
				int index = path.lastIndexOf("/");
				path = path.substring(0, index);

				// the containing directory is cleaned up depending on its file type
				int fileType = FileTypes.getType(path);
				// Types 6 and 7 remove the whole directory tree, types 3, 19, 31 and 32 only its
				// files, and any other type leaves the directory alone.
				if(fileType != 7 && fileType != 6) {
					if(fileType == 3 || fileType == 19 || fileType == 31 || fileType == 32) {
						ReaderUtils.deleteDirFiles(path);
					}
				} else {
					ReaderUtils.deleteRecursively(path);
				}
			}
			
		}
	}
	
	
	private void updateSelectAllState() {
		
		// The box is checked only when every position is checked; with 5 items and 5 keys it is
		// ticked, and with 4 keys it is not.
		if(checkedItems.size() == adapter.getCount()) {
			selectAllBox.setChecked(true);
		} else {
			selectAllBox.setChecked(false);
		}

		updateTitleCount(checkedItems.size());
		
	}
	
	private void updateTitleCount(int count) {
		String selectedText = getString(R.string.selected , count );
		((ActionBarActivity) getActivity()).getSupportActionBar().setSubtitle(selectedText);
	}
	
	
	public final void reloadData() {
		loadData();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Reloading on each resume picks up records changed while the fragment was hidden.
		loadData();
	}


	public final void exitSelectionMode() {
		selectionMode = false;
		selectAllBox.setVisibility(View.GONE);
		checkedItems.clear();
		((ActionBarActivity) getActivity()).getSupportActionBar().setSubtitle("");
		
		adapter.notifyDataSetChanged();
		
		getActivity().supportInvalidateOptionsMenu();
	}



	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.id_select_all) {
			// A checkbox toggles before its click listener runs, so isChecked is already the new
			// state; checking appends positions 0 to count - 1.
			if(selectAllBox.isChecked()) {
				int count = items.size();
				for(int i = 0; i < count; i++) {
					checkedItems.append(i, true);
				}
			} else {
				checkedItems.clear();
			}
			
			adapter.notifyDataSetChanged();
			updateSelectAllState();
		} else if(v.getId() == R.id.id_delete ) { //delete
			// Deletes the long-pressed record, closes the dialog and reloads the list straight
			// away on the UI thread.
			deleteItem(longPressPosition);
			if(optionsDialog != null) {
				optionsDialog.dismiss();
			}
			loadData();
			
		}
	}



	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		
		if(selectionMode) {
			if(checkedItems.get(position)) { 
				checkedItems.delete(position);
			} else {
				checkedItems.append(position, true);
			}
			
			updateSelectAllState();

			adapter.notifyDataSetChanged();
					
		} else { // open book
			BookRecord item = (BookRecord) items.get(position);
			if(item != null) {
				ReaderUtils.openBook(getActivity(), item);
			}
		}
	}


	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position,
			long id) {
		
		// Long press is only handled outside selection mode; otherwise false leaves the event
		// unconsumed.
		if(!selectionMode) {
			longPressPosition = position;
		
			View dialogView = inflater.inflate(R.layout.dialog_book_options, null);

			BookRecord item = (BookRecord) items.get(longPressPosition);
			if(item != null) {
				((TextView)dialogView.findViewById(R.id.id_title)).setText(item.name);
			}
			((TextView)dialogView.findViewById(R.id.id_delete)).setText(R.string.delete_record);
			dialogView.findViewById(R.id.id_delete).setOnClickListener(this);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setView(dialogView);
			optionsDialog = builder.create();
			optionsDialog.setCancelable(true);
			optionsDialog.show();
			return true;
		}
		
		return false;
	}


}
