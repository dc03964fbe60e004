package pirate.reader.viewpager;

/**
 * Cancellation flag read by the name-index loop in loadInBackground. It is set to true in
 * LocalBookFragment.onDestroy().
 */
public final class SortState {
    public boolean cancelled;
}
