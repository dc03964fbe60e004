/*
 * Adapter over a caller-supplied list of CHMIndex entries, read directly by position; the list is
 * kept as given, not copied.
 */
package pirate.reader.format.jude.chm.index;

import java.util.List;

public final class ListIndexAdapter extends IndexAdapter {
    private List items;

    public ListIndexAdapter(List items) {
        super();
        this.items = items;
    }

    public final CHMIndex getIndex(int index) {
        return (CHMIndex)items.get(index);
    }

    public final int getCount() {
        return items.size();
    }
}
