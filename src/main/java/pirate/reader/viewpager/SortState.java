package pirate.reader.viewpager;

/**
 * Cancellation flag read by the name-index loop in loadInBackground. It is set to true in u().
 */
public final class SortState {
    public boolean cancelled;
}
