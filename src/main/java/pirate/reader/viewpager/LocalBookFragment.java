/*
 * Shows the books DownloadManager holds as a list, sorted by name with a letter strip for jumping,
 * or by creation time newest first, the choice kept under the local_book_sort_by_time setting.
 * Every change goes through loadData: loadInBackground fetches and sorts all items and in name
 * mode builds letterIndex and indexLetters, then onDataLoaded installs the list, refreshes adapter
 * and strip, and re-enqueues the books in the download queue. Edit mode swaps the menu and tracks
 * checked rows by position; DeleteTask deletes them and reports back through RefreshHandler. Disk
 * scans add found files to DownloadManager and reload.
 */
package pirate.reader.viewpager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pirate.reader.R;
import pirate.reader.WRApplication;
import pirate.reader.db.RecordDao;
import pirate.reader.download.BookEntry;
import pirate.reader.download.DownloadCallback;
import pirate.reader.download.DownloadListener;
import pirate.reader.download.DownloadManager;
import pirate.reader.download.DownloadMsgReceiver;
import pirate.reader.download.DownloadQueueManager;
import pirate.reader.log.ImageOptions;
import pirate.reader.prefs.DbManager;
import pirate.reader.prefs.Preferences;
import pirate.reader.prefs.ReaderUtils;
import pirate.reader.scan.BookFileFilter;
import pirate.reader.scan.FileSearchListener;
import pirate.reader.scan.FileSearcher;
import pirate.reader.shupeng.SearchActivity;
import pirate.reader.widget.LetterNaviView;
import pirate.reader.widget.LetterSelectListener;

public final class LocalBookFragment extends LazyFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, DownloadListener, 
        DownloadCallback, FileSearchListener, LetterSelectListener {

    View progressView;
    TextView statusText;
    
    /**
     * Read by BookAdapter to show check boxes.
     */
    public boolean editMode;
    
	RecordDao database;
    FileSearcher fileScanner;
    Preferences settings;
    
    DownloadManager bookManager;
    DownloadQueueManager downloadQueue;
    /** Message receiver registed to keep track of download status. */
    DownloadMsgReceiver receiver;
    /**
     * Blocks a second scan until onFilesFound clears it.
     */
    boolean scanning;

    /** Adapter for the local book list. */
    BookAdapter adapter;
    
    /**
     * Created in onCreate; DeleteTask posts message 500 to it.
     */
    Handler refreshHandler;
    
    /** book list */
    List books;
    
    /** empty book list showing button */
    Button emptyButton;
    
    /** book selected in a dialog */
    int selectedPosition;
    
    LayoutInflater inflater;
    
    /**
     * The last dialog opened by a long press, dismissed by its delete button.
     */
    Dialog dialog;
    
    CheckBox selectAllBox;
    
    boolean sortByTime;
    
    /**
     * Built from letters in onCreate, so it is empty until then. In name mode it decides which
     * initials start an index section.
     */
    private Set initials;

    /**
     * The 26 capital letters plus "#", the only initials that can start an index section.
     */
    private String letters[] = new String[] { "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "#" };
    
    /**
     * Maps a section initial to the list position where it starts; onLetterSelected reads it.
     */
    private HashMap letterIndex = new HashMap();
    
    /** Initials that start a section in name mode, in order; the letter strip shows them. */
    String indexLetters;
    
    /**
     * Hidden in time mode.
     */
    LetterNaviView letterView;
    
    /**
     * Shared with loadInBackground. onDestroy() sets cancelled, which makes the index loop return early
     * with the list already sorted.
     */
    SortState sortState = new SortState();
    
    /** checked items */
    SparseBooleanArray checkedItems = new SparseBooleanArray();

     @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.select_all:
            if (selectAllBox.isChecked()) {
                // Checks every position 0 to size-1, so checkedItems.size equals the adapter count
                // and updateSelection keeps the box checked.
                for (int i = 0, cnt = books.size(); i < cnt; i++) {
                    checkedItems.append(i, true);
                }
            } else {
                checkedItems.clear();
            }
            adapter.notifyDataSetChanged();
            updateSelection();
            break;
        case R.id.delete:
            // Deletes on the UI thread, unlike the edit-mode delete, then reloads.
            deleteBook(selectedPosition);
            if (dialog != null) {
                dialog.dismiss();
            }
            loadData();
            break;
        case R.id.btn_scan:
            if (!scanning) {
                scanning = true;
                progressView.setVisibility(View.VISIBLE);
                fileScanner = new FileSearcher(this, new BookFileFilter());
                // This scan starts at "/", while the menu's scan starts at external storage.
                fileScanner.startSearch("/");
            }
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        if (editMode) {
            // The checked item changed
            if (checkedItems.get(position)) {
                // Removing the key instead of storing false keeps checkedItems.size a count of
                // checked rows, which updateSelection and DeleteTask rely on.
                checkedItems.delete(position);
            } else {
                checkedItems.append(position, true);
            }
            updateSelection();

            adapter.notifyDataSetChanged();
        } else {
            // Outside edit mode a tap opens the book's file.
            BookEntry b = (BookEntry) books.get(position);
            if (b != null) {
                ReaderUtils.openFile(getActivity(), b.filePath);
            }
        }
    }
    
    public void onReloaded() {
        loadData();
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position,
            long id) {
        // Remembers the position for the dialog's delete button. The long press is consumed, so no
        // click follows the dialog.
        BookEntry book = (BookEntry) books.get(position);
        if (book != null) {
            View v = inflater.inflate(R.layout.book_info, null);
            final BookEntry entry = (BookEntry) books
                    .get(position);
            selectedPosition = position;
            if (entry != null) {
                ((TextView) v.findViewById(R.id.desc_book_name)).setText(entry.name);
            }

            v.findViewById(R.id.delete).setOnClickListener(this);;
            final AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
            b.setView(v);
            dialog = b.create();
            dialog.setCancelable(true);
            dialog.show();
            return true;
        }
        return false;
    }

    @Override
    public void onStatusChanged(boolean newTask) {
        // Rows are redrawn only when a new task appears.
        if (newTask) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onTaskAdded(BookEntry entry) {
    }

    @Override
    public void onTaskRunning(BookEntry entry) {

    }

    @Override
    public void onTaskDone(BookEntry entry) {

    }

    @Override
    public void onTaskFailed(BookEntry entry) {
    }

    private void updateSelection() {
        // Checked exactly when every row is: 3 of 3 checks the box, 2 of 3 clears it.
        if (checkedItems.size() == adapter.getCount()) {
            selectAllBox.setChecked(true);
        } else {
            selectAllBox.setChecked(false);
        }
        updateSubtitle(checkedItems.size());
    }
    
    private void updateSubtitle(int count) {
        // The host activity must be an ActionBarActivity or this cast throws.
        ActionBarActivity baseActivity = (ActionBarActivity) getActivity();
        baseActivity.getSupportActionBar().setSubtitle(getString(R.string.books_checked, count));
    }
    
    /**
     * Removes one book's DbManager record, its file and its RecordDao record. Called from
     * DeleteTask's thread or the UI thread; position is not checked against the list size.
     */
    void deleteBook(int position) {
        if (books != null) {
            BookEntry book = (BookEntry) books.get(position);
            if (book != null) {
                DbManager.getDatabase(getActivity()).deleteByFilePath(book.filePath);
                ReaderUtils.deleteFile(book.filePath);
                database.deleteByPath(book.filePath);
            }
        }
    }

    @Override
    public void onDownloadStart() {
    }

    @Override
    public void onDownloadStop() {
        // Reloads so the list reflects the stopped download.
        loadData();
    }

    /**
     * No spinner here; the menu handlers call showProgress before loading.
     */
    @Override
    protected void fetchData() {
        
    }

    /**
     * Runs off the UI thread. Time mode only sorts. Name mode also records the list position where
     * each new initial starts. For example, sort keys "Apple", "Ant", "Book" give A=0 and B=2.
     * Every sortKey must be non-empty, or substring throws.
     */
    @Override
    protected Object loadInBackground() {
        List books = bookManager.getAllItems();
        if (sortByTime) {
            Collections.sort(books, new BookTimeDescComparator());
        } else {
            Collections.sort(books, new BookNameComparator());
            
            // Cleared at the start of each name-mode pass, so only an onDestroy during this loop
            // stops it.
            sortState.cancelled = false;
            SortState state = sortState;

            BookEntry book;
            StringBuffer index = new StringBuffer();
            String lastInitial = "";
            String initial;
            int count = 0;
            int size = books.size();
            for (int i = 0; i < size; i++) {
                book = (BookEntry) books.get(i);
                // An initial outside letters, such as a lowercase one, joins the current section
                // without a letter of its own.
                initial = book.pinyin.substring(0, 1);
                // Only initials from the letter set start a new index section
                if (!lastInitial.equals(initial) && initials.contains(initial)) {
                    lastInitial = initial;
                    index.append(lastInitial);
                    letterIndex.put(lastInitial, count);
                }
                count++;
                if (state.cancelled) {
                    // Returns the sorted list while indexLetters keeps the previous load's value.
                    return books;
                }
            }
            indexLetters = index.toString();
        }
        return books;
    }

    @Override
    protected void onDataLoaded(Object result) {
        // A null result leaves the previous books in place.
        if (result == null) {
            emptyButton.setVisibility(View.VISIBLE);
        } else {
            books = (List) result;
            if (books.size() == 0) {
                emptyButton.setVisibility(View.VISIBLE);
                // An empty list leaves edit mode, since nothing remains to check.
                if (editMode) {
                    exitEditMode();
                }
            } else {
                emptyButton.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            letterView.setVisibility(sortByTime ? View.GONE : View.VISIBLE);
            // In time mode indexLetters keeps the last name-mode value but the strip is hidden.
            letterView.setAvailableLetters(indexLetters);
        }
        
        if (downloadQueue != null) {
	        // The queue is rebuilt from the books now shown.
	        downloadQueue.clearQueue();
	        downloadQueue.enqueueTasks(books);
        }
        // Hides the progress shown by the sort handlers.
        dismissProgress();

        super.onDataLoaded(result);
    }

    public void exitEditMode() {
        editMode = false;
        selectAllBox.setVisibility(View.GONE);
        checkedItems.clear();
        ActionBarActivity baseA = (ActionBarActivity) getActivity();

        baseA.getSupportActionBar().setSubtitle("");
        adapter.notifyDataSetChanged();
        // Rebuilding the menu lets onCreateOptionsMenu inflate the normal menu again.
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        this.inflater = inflater;
        View v = inflater.inflate(R.layout.local, null);
        progressView = v.findViewById(R.id.net_progress);
        statusText = (TextView) v.findViewById(R.id.net_progress_status);
        displayOptions = ImageOptions.imageOptions;
        listView = (AbsListView) v.findViewById(R.id.local_list);
        listView.setOnItemLongClickListener(this);
        listView.setOnItemClickListener(this);
        // The local_list view must be a ListView, since the adapter is set through that cast.
        adapter = new BookAdapter(this);
        ((ListView) listView).setAdapter(adapter);
        emptyButton = (Button) v.findViewById(R.id.btn_scan);
        emptyButton.setOnClickListener(this);
        selectAllBox = (CheckBox) v.findViewById(R.id.select_all);
        selectAllBox.setOnClickListener(this);
        letterView = (LetterNaviView) v.findViewById(R.id.letter_navi);
        letterView.setLetterSelectListener(this);

        // Starts the first load once the views it fills exist.
        loadData();
        return v;
    }

    /**
     * initials must exist before a name-mode load reads it. The receiver registered here is
     * unregistered in onDestroy(). The sort mode is read from the "local_book_sort_by_time" setting.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // RefreshHandler's implicit super() binds it to the looper of the thread running onCreate,
        // so message 500 is handled there.
        refreshHandler = new RefreshHandler(this);

        initials = new HashSet();
        for (int i = 0; i < letters.length; i++) {
            initials.add(letters[i]);
        }

        database = ((WRApplication)getActivity().getApplication()).getRecordDao();
        bookManager = DownloadManager.getInstance(getActivity());
        downloadQueue = DownloadQueueManager.getInstance(getActivity(), this);
        receiver = new DownloadMsgReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("pirate.reader.action.broadcase.download");
        // This receiver follows download broadcasts.
        getActivity().registerReceiver(receiver, filter);

        settings = ((WRApplication)getActivity().getApplication()).getPreferences();
        sortByTime = settings.getBoolean("local_book_sort_by_time", false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The icon shows the current sort mode; in edit mode the edit menu is used and this is
        // skipped.
        if (!editMode) {
            if (sortByTime) {
                menu.findItem(R.id.sort).setIcon(android.R.drawable.ic_menu_sort_by_size);
            } else {
                menu.findItem(R.id.sort)
                        .setIcon(android.R.drawable.ic_menu_sort_alphabetically);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Edit mode shows only the edit menu; exitEditMode invalidates the menu to switch back.
        if (editMode) {
            inflater.inflate(R.menu.edit, menu);
        } else {
            inflater.inflate(R.menu.books_local, menu);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.search:
            Intent search = new Intent();
            search.setClass(getActivity(), SearchActivity.class);
            startActivity(search);
            return true;
        case R.id.done:
            exitEditMode();
            return true;
        case R.id.delete:
            if (editMode) {
                // Deletion runs on a worker thread; RefreshHandler dismisses this progress when it
                // finishes.
                showProgress(getString(R.string.progress_deleting));
                new Thread(new DeleteTask(this)).start();
            } else {
                // enter edit mode
                editMode = true;
                selectAllBox.setChecked(false);
                selectAllBox.setVisibility(View.VISIBLE);
                checkedItems.clear();
                updateSubtitle(0);
                adapter.notifyDataSetChanged();
                getActivity().supportInvalidateOptionsMenu();
            }
            return true;
        case R.id.sort_byname:
            // The choice is saved before reloading, so it survives restarts.
            settings.putBoolean("local_book_sort_by_time", false);
            sortByTime = false;
            getActivity().supportInvalidateOptionsMenu();
            showProgress(null);
            loadData();
            return true;
        case R.id.sort_bytime:
            settings.putBoolean("local_book_sort_by_time", true);
            sortByTime = true;
            getActivity().supportInvalidateOptionsMenu();
            showProgress(null);
            loadData();
            return true;
        case R.id.btn_scan:
            if (!scanning) {
                scanning = true;
                progressView.setVisibility(View.VISIBLE);
                fileScanner = new FileSearcher(this, new BookFileFilter());
                fileScanner.startSearch(Environment.getExternalStorageDirectory()
                        .getAbsolutePath());
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLetterSelected(String letter, float letterHeight) {
        // Initials with no section have no entry and are ignored.
        Integer position = (Integer) letterIndex.get(letter);
        if (position != null) {
            ((ListView) listView).setSelection(position.intValue());
        }
    }

    @Override
    public void onProgress(String info) {
        statusText.setText(info);
    }

    /**
     * Undoes the receiver registration from onCreate, releases the download queue, and cancels
     * any index build still running.
     */
    @Override
    public void onDestroy() {
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }

        if (downloadQueue != null) {
            downloadQueue.release();
        }

        sortState.cancelled = true;

        super.onDestroy();
    }

    @Override
    public void onFilesFound(List books) {
        statusText.setText(R.string.idm_scan_start);
        if (books != null && books.size() > 0) {
            // Found files are added oldest-modified first.
            Collections.sort(books, new FileDateComparator());
            for (int i = 0, cnt = books.size(); i < cnt; i++) {
                File file = (File) books.get(i);
                bookManager.addExistingFile(file);
            }
        }

        statusText.setText(null);
        progressView.setVisibility(View.GONE);
        // Cleared so another scan can start.
        scanning = false;

        loadData();
    }

}
