/*
 * Orders BookEntry objects by createTime, newest first: an entry with createTime 9 sorts before
 * one with 5. A null on either side compares as equal.
 */
package pirate.reader.viewpager;

import java.util.Comparator;

import pirate.reader.download.BookEntry;

final class BookTimeDescComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        int ret = 0;
        BookEntry b1 = (BookEntry) lhs;
        BookEntry b2 = (BookEntry) rhs;
        if (b1 != null && b2 != null) {
            ret = b2.createTime > b1.createTime ? 1 : b2.createTime < b1.createTime ? -1 : 0;
        }
        return ret;
    }
}
