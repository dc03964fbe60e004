/*
 * Message handler bound to one BookListFragment: a message whose what is 520 runs the fragment's
 * refresh steps on the handler's thread, and any other message is ignored.
 */
package pirate.reader.viewpager;

import android.os.Handler;
import android.os.Message;

/**
 * Handles messages on the thread that created it. On 520 it hides progress, drops the selection
 * and reloads.
 */
final class BookListRefreshHandler extends Handler {
	
	BookListRefreshHandler(BookListFragment fragment) {
		this.fragment = fragment;
	}
	
	final BookListFragment fragment;
	
	
	@Override
	public void handleMessage(Message msg) {
		if(msg.what == 520) {
			fragment.dismissProgress();
			
			// The selection is emptied before the reload, so no checked entry carries over to the
			// reloaded rows.
			fragment.checkedItems.clear();
			fragment.reloadData();
			
		}
	}

}
