/*
 * PinnedSectionListView checks for this interface with instanceof and passes each position's
 * getItemViewType to isTopType.
 */
package pirate.reader.widget;

/**
 * An adapter that tells which of its row view types are section rows, the rows that
 * PinnedSectionListView keeps at its top.
 */
public interface TopTypeAware {
	boolean isTopType(int viewType);
}
