/*
 * Opens the CHM file off the main thread, builds the index adapter over its htm and html entries,
 * and starts the local HTTP server, with the spinner dialog shown meanwhile. Back on the main
 * thread it shows either the list or the page at the record's saved offset. Any failure leaves
 * indexAdapter null, which onPostExecute reports as an index error.
 */
package pirate.reader.format.jude.chm;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import pirate.reader.R;
import pirate.reader.format.jude.chm.file.ChmBook;
import pirate.reader.format.jude.chm.server.ServerManager;

final class LoadBookTask extends AsyncTask
{
    final CHMViewerActivity activity;
	
	LoadBookTask(CHMViewerActivity activity){
		this.activity = activity;
	}
	
    @Override
    protected final void onPostExecute(Object object){
	    activity.dismissDialog(136);
	    
    	if(activity.indexAdapter == null){
			Toast.makeText(activity, R.string.load_book_index_error, Toast.LENGTH_LONG).show();
			return;
		}

    	activity.listView.setAdapter(activity.indexAdapter);
		
		// An offset of -1 means there is no saved position, so the list is shown instead of a
		// page.
		if(activity.item.offset == -1){
			activity.listView.setVisibility(View.VISIBLE);
			return;
		}
		
		activity.webView.setVisibility(View.VISIBLE);
		
		// An offset that maps to no entry, or to an entry without a local path, falls back to the
		// list with an error toast.
		activity.currentIndex = activity.indexAdapter.getIndex(activity.item.offset);
		String itemPath = null;	
		if(activity.currentIndex !=  null && activity.currentIndex.getLocal() != null){
			itemPath = activity.baseUrl + activity.currentIndex.getLocal();
		}
		
		if(itemPath != null){
			activity.indexAdapter.setPosition(activity.item.offset);
			activity.webView.loadUrl(itemPath);
		}else{
		    activity.listView.setVisibility(View.VISIBLE);
		    activity.webView.setVisibility(View.GONE);
			Toast.makeText(activity, R.string.load_book_index_error, Toast.LENGTH_LONG).show();
		}
	}
     
    @Override
    protected final void onPreExecute(){
    	activity.showDialog(136);
    }
    
	@Override
	protected final Object doInBackground(Object... params){
		try
		{
			ChmBook book = new ChmBook(activity.item.path);
			activity.server = new ServerManager(book);
	    	
			String[] suffixes={"htm","html"};
	        
	        HtmlFileFilter filter = new HtmlFileFilter(suffixes);
	        
	        // The adapter is built before the server starts; if the server then is not running,
	        // the adapter is cleared below.
	        activity.indexAdapter = book.createIndexAdapter(filter, new EncodingProvider());
	    	
	    	activity.server.start();
	    	
	        // without the local server (port taken) no page can be shown
	        if(!activity.server.isRunning()){
	            activity.indexAdapter = null;
	        }
	    }catch(Exception e){
	    }
        return null;
	}
}
