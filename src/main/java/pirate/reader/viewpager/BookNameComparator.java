/*
 * Orders BookEntry objects by handing both to PinyinComparator.compareEntries; LocalBookFragment's
 * name-mode index pass expects this order.
 */
package pirate.reader.viewpager;

import java.util.Comparator;

import pirate.reader.download.BookEntry;
import pirate.reader.log.PinyinComparator;

final class BookNameComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return PinyinComparator.compareEntries((BookEntry) lhs,
                (BookEntry) rhs);
    }
}
