/*
 * Orders File objects by lastModified, oldest first: a file modified at 100 sorts before one at
 * 200. LocalBookFragment uses it to order scan results.
 */
package pirate.reader.viewpager;

import java.io.File;
import java.util.Comparator;

final class FileDateComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        File f1 = (File) lhs;
        File f2 = (File) rhs;
        return f1.lastModified() > f2.lastModified() ? 1 : f1.lastModified() < f2.lastModified() ? -1
                : 0;
    }
}
