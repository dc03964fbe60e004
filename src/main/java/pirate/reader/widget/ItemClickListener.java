package pirate.reader.widget;

/**
 * Listener type of a GridItemView's click outside selection mode.
 */
public interface ItemClickListener {
}
