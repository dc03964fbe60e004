/*
 * Runs on the worker thread started from the fragment's delete action, deleting the record at
 * every checked position and then messaging the fragment's handler.
 */
package pirate.reader.viewpager;

final class DeleteSelectedTask implements Runnable {
	
	DeleteSelectedTask(BookListFragment fragment) {
		this.fragment = fragment;
	}
	
	final BookListFragment fragment;
	

	@Override
	public void run() {
		int count = fragment.checkedItems.size();
		for(int i = 0; i < count; i++) {
			// deleteItem changes only the database and files, never items, so each key still
			// indexes the record it was checked on.
			int pos = fragment.checkedItems.keyAt(i);
			fragment.deleteItem(pos);
		}
		
		// tells BookListRefreshHandler that the deletion has finished
		fragment.refreshHandler.sendEmptyMessage(520);
	}
	
}
