package pirate.reader.widget;

/**
 * Listener type of a GridItemView's long press outside selection mode.
 */
public interface ItemLongClickListener {
}
