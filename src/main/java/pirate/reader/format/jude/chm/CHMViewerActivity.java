/*
 * Shows a CHM book as a table-of-contents list and a WebView that take turns on screen, with pages
 * fetched over HTTP from a local server on port 2000. LoadBookTask starts that server in the
 * background and onDestroy stops it. The book record comes from the intent, and its offset field
 * carries the selected list position. The offset is restored from saved state, updated on back and
 * on an orientation switch, and persisted through the record DAO. Loading only starts once the
 * screen matches the stored orientation preference. Menu actions step through the index, show the
 * list or flip orientation.
 */
package pirate.reader.format.jude.chm;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import pirate.reader.BaseActionBarActivity;
import pirate.reader.R;
import pirate.reader.WRApplication;
import pirate.reader.model.BookRecord;
import pirate.reader.format.jude.chm.index.CHMIndex;
import pirate.reader.format.jude.chm.index.IndexAdapter;
import pirate.reader.format.jude.chm.server.ServerManager;
import pirate.reader.log.Logger;
import pirate.reader.prefs.Preferences;

public class CHMViewerActivity extends BaseActionBarActivity implements OnItemClickListener{
	
    WebView webView;
    CHMIndex currentIndex;
    ListView listView;
    Preferences prefs;
    BookRecord item;
    int orientation;
    String baseUrl = "http://localhost:2000";
    IndexAdapter indexAdapter;
    ServerManager server;
    String title;
    
    /**
     * Returns true at the first matching suffix, and false for an empty array. Matching is
     * case-sensitive, so with {"htm","html"} the path "a.htm" is accepted and "a.HTM" is not.
     */
    public static boolean endsWithAny(String s,String[] suffixes){
        boolean found=false;
        for(String e : suffixes){
                if(s.endsWith(e)){
                        found=true;
                        break;
                }
        }
        return found;
    }

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// A back press while a page is shown hides the web view and shows the list, and returning
		// false keeps the activity open. Only when the list is already visible does back fall
		// through, after the current index position and item count are saved as progress.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if(listView.getVisibility()!= View.VISIBLE){
				webView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				return false;
			}
			if(indexAdapter!=null){
				item.offset = (indexAdapter.getPosition());
				item.size = (indexAdapter.getCount());
				((WRApplication)getApplication()).getRecordDao().updateProgress(item);
			}
		}
		return super.dispatchKeyEvent(event);
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before setContentView, or the window rejects it;
		// ViewerChromeClient drives this progress bar through setProgress.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		
		super.onCreate(savedInstanceState);
        setContentView(R.layout.chm_viewer);
        prefs = ((WRApplication)getApplication()).getPreferences();
        orientation = prefs.getInt("chm_read_page_screen_ori",ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        listView = (ListView) findViewById(R.id.list);
        
    	listView.setFastScrollEnabled(true);

        listView.setOnItemClickListener(this);
        
        webView = (WebView) findViewById(R.id.view);
    	
        webView.setNetworkAvailable(true);
        webView.setWebChromeClient(new ViewerChromeClient(this));
        webView.setWebViewClient(new ViewerWebViewClient(this));
        
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
    	
    	// One size of 15 is used for the fixed, default and minimum font, so no text renders
    	// smaller than that.
    	int size = 15;
    	settings.setDefaultFixedFontSize(size);
    	settings.setDefaultFontSize(size);
    	settings.setMinimumFontSize(size);
    	// Pages that declare no charset are decoded as GBK, the same encoding EncodingProvider
    	// hands to the index builder.
    	settings.setDefaultTextEncodingName("GBK");
    	settings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        
		// Without a record there is no path to open, so the activity reports an error and closes
		// before anything is loaded.
		item = (BookRecord) getIntent().getSerializableExtra("item");
            
		if(item == null){
			Toast.makeText(this, R.string.load_book_error_on_viewer, Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		Logger.error("CHMViewerActivity", "onCreate  -- offset:"+item.offset);
		
        // A saved offset overrides the one from the intent, so an activity recreated after an
        // orientation change reopens the entry it was on.
        if(savedInstanceState !=null){
        	item.offset = savedInstanceState.getInt("offset");
        	Logger.error("CHMViewerActivity", "onCreate  -- offset:"+item.offset);
        }
        
        // a landscape preference first switches the screen; the book is loaded once the activity is in landscape
        if(orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
        	new LoadBookTask(this).execute();
        }else if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE){
        	// This instance loads nothing; the activity recreated in landscape reaches the last
        	// branch and loads there.
        	setRequestedOrientation(orientation);
        }else{
        	new LoadBookTask(this).execute();
        }
	}
	
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
        // Id 136 is shared with LoadBookTask, which shows this dialog in onPreExecute and
        // dismisses it in onPostExecute. It is not cancelable, so it stays up until loading ends.
        case 136:
        	ProgressDialog dlg = new ProgressDialog(this);
        	dialog = dlg;
        	dlg.setProgressStyle( ProgressDialog.STYLE_SPINNER );
        	dlg.setMessage(getText(R.string.open_book_opening));
            dlg.setCancelable(false);
            break;
        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.chm_menu, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Stopping the listener releases port 2000 for the next book. The server stays null when
		// loading failed before it was created, or when this instance only requested an
		// orientation change.
		super.onDestroy();
		
		if(server!=null){
			server.stop();
		}
	}

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
		// Entries without a local path have no page to load, so the click is ignored and the list
		// stays visible.
		CHMIndex index = indexAdapter.getIndex(position);
		if (index == null || index.getLocal() == null) {
			return;
		}
		
		// The position is stored first, so previous, next and saved progress all continue from the
		// clicked entry.
		indexAdapter.setPosition(position);
		webView.loadUrl(baseUrl+index.getLocal());
		
		listView.setVisibility(View.GONE);
		webView.setVisibility(View.VISIBLE);
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		
		switch ( item.getItemId() ){
		case R.id.chm_menu_pre_item: 
			if(indexAdapter!=null){
				// If previousItem returns null, currentIndex becomes null and nothing loads. If
				// the adapter is null, currentIndex keeps its old value and that page is loaded
				// again.
				currentIndex = indexAdapter.previousItem();
			}
			if(currentIndex != null){
				webView.loadUrl(baseUrl+currentIndex.getLocal());
			}
			break;
		case R.id.chm_menu_switch_inde:
			webView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			break;
		case R.id.chm_menu_switch_screen_orientation:
			if(indexAdapter!=null){
				// The position is copied into the record before the orientation request recreates
				// the activity; onSaveInstanceState then saves it into the bundle.
				this.item.offset = indexAdapter.getPosition();
			}
			if(orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
				orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			}else{
				orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			}
			// The preference is written before the request, so the recreated activity's onCreate
			// reads the new orientation.
			prefs.putInt("chm_read_page_screen_ori", orientation);
			setRequestedOrientation(orientation);
			break;
		case R.id.chm_menu_next_item:
			if(indexAdapter!=null){
				currentIndex = indexAdapter.nextItem();
			}
			if(currentIndex != null){
				webView.loadUrl(baseUrl+currentIndex.getLocal());
			}
			break;
		default:
			return false;
		}
		return true;
	}
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
    	// Menu group 0 is hidden while the list is showing and shown while a page is.
    	if(listView.getVisibility()==View.VISIBLE){
    		menu.setGroupVisible(0, false);
    	}else{
    		menu.setGroupVisible(0, true);
    	}
    	return super.onPrepareOptionsMenu(menu);
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		try{
			// The adapter stays null until loading finishes; until then the offset from the intent
			// or an earlier save is kept.
			if(indexAdapter!=null){
				item.offset = indexAdapter.getPosition();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		Logger.error("CHMViewerActivity", "onSaveInstanceState  -- offset:"+item.offset);
		outState.putInt("offset", item.offset);
		super.onSaveInstanceState(outState);
	}
}
