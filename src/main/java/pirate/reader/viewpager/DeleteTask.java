/*
 * Runs on a worker thread to delete every checked book of LocalBookFragment, then sends message
 * 500 so RefreshHandler clears the selection and reloads.
 */
package pirate.reader.viewpager;

final class DeleteTask implements Runnable {
    final LocalBookFragment fragment;

    DeleteTask(LocalBookFragment f) {
        fragment = f;
    }

    @Override
    public void run() {
        int cnt = fragment.checkedItems.size();
        int pos;
        for (int i = 0; i < cnt; i++) {
            // keyAt walks checked positions in ascending order; deleteBook resolves each against
            // the books list, which is not reloaded until the message below is handled.
            pos = fragment.checkedItems.keyAt(i);
            fragment.deleteBook(pos);
        }
        fragment.refreshHandler.sendEmptyMessage(500);
    }
}
