/*
 * Supplies CHM index entries to a list, either from a fully loaded tree or by reading entries from
 * the file on demand. The constructor records the byte offset of every entry with
 * CHMIndex.readOffsets(), and only when none is found does it load and flatten the whole tree. In
 * on-demand mode getIndex() keeps a window of parsed entries and refills it with
 * CHMIndex.readPages() from those offsets, sized by windowRadius. Names are decoded with the
 * EncodingSource's encoding, either afterwards through decodeName() or while the entries are read.
 */
package pirate.reader.format.jude.chm.index;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import pirate.reader.format.jude.chm.io.ChmFile;
import pirate.reader.format.jude.chm.file.EncodingSource;

public final class ChmIndexAdapter extends IndexAdapter {
    /**
     * Number of entries read on each side of a requested one; 0 means each read fetches just that
     * entry.
     */
    public static int windowRadius = 0;
    private static final int chunkSize = 1;

    private ArrayList fullIndex;

    private int windowStart;
    private ChmFile chmFile;
    private ArrayList window;
    private String encoding;
    // Array of offset of each page from the beginning of file
    private int[] offsets;

    public ChmIndexAdapter(String filename, EncodingSource source) throws IOException {
        super();

        chmFile = new ChmFile(filename);

        offsets = CHMIndex.readOffsets(filename);
        // chunkSize is 1, so the full tree is loaded only when no <OBJECT offsets were found.
        if (offsets.length < chunkSize) {
            fullIndex = CHMIndex.load(filename).flatten();
        }

        // The first 20 entries are read as ISO-8859-1, then re-decoded, and become the starting
        // window at index 0.
        if (source != null) {
            ArrayList firstItems = fullIndex == null
                ? CHMIndex.readPages(chmFile, offsets[0], 20, null)
                : fullIndex;

            encoding = source.getEncoding();
            if (fullIndex != null) {
                for (Iterator iter = fullIndex.iterator(); iter.hasNext(); ) {
                    ((CHMIndex)iter.next()).decodeName(encoding);
                }
            } else {
                window = firstItems;
                windowStart = 0;
                for (Iterator iter = window.iterator(); iter.hasNext(); ) {
                    ((CHMIndex)iter.next()).decodeName(encoding);
                }
            }
        }
    }

    /**
     * Returns null when reading throws an IOException.
     */
    public final CHMIndex getIndex(int index) {
        CHMIndex result = null;

        if (fullIndex != null) {
            result = (CHMIndex)fullIndex.get(index);
        } else if (window != null
                && index >= windowStart
                && index < (windowStart + window.size())) {
            result = (CHMIndex)window.get(index - windowStart);
        } else {
            try {
                if (windowRadius == 0) {
                    if (windowStart != index || window == null) {
                        window = CHMIndex.readPages(chmFile, offsets[index], chunkSize, encoding);
                        windowStart = index;
                    }
                    result = (CHMIndex)window.get(0);
                } else {
                    // Index is far from the current window: read a fresh window from radius
                    // entries before it to radius entries past it.
                    if (window == null
                            || windowStart > index + windowRadius
                            || windowStart + chunkSize + windowRadius < index) {

                        // E.g. windowRadius 5, index 100 and 1000 entries: entries 95 to 105 are
                        // read, and the result is window entry 5.
                        windowStart = Math.max(index - windowRadius, 0);
                        window = CHMIndex.readPages(chmFile, offsets[windowStart],
                                Math.min(offsets.length, index + windowRadius + 1) - windowStart, encoding);
                        result = (CHMIndex)window.get(index - windowStart);
                    } else if (windowStart > index) { // load previous
                        // Reads from up to windowRadius before index to the old start, then keeps
                        // as many front entries of the old window as the radius leaves; e.g.
                        // radius 5, old start 3, index 1: reads 0 to 2 and keeps old entries 3 and
                        // 4.
                        int newWindowStart = Math.max(0, index - windowRadius);
                        ArrayList prevWindow = CHMIndex.readPages(chmFile, offsets[newWindowStart],
                                windowStart - newWindowStart, encoding);
                        for (int i = 0,
                                limit = Math.min(windowRadius - (windowStart - newWindowStart),
                                    window.size());
                                i < limit; ++i) {
                            prevWindow.add(window.get(i));
                        }
                        windowStart = newWindowStart;
                        window = prevWindow;
                        result = (CHMIndex)window.get(index - windowStart);
                    } else if (windowStart < index) { // load next
                        // Reads from the old window's end up to windowRadius past index and keeps
                        // at most chunkSize - count of the old window's last entries; windowStart
                        // then points at the first kept entry, or at end when none are kept.
                        int end = windowStart + window.size();
                        int count = Math.min(offsets.length, index + windowRadius + 1) - end;
                        ArrayList nextWindow = CHMIndex.readPages(chmFile, offsets[end],
                                count, encoding);
                        ArrayList newWindow = new ArrayList();
                        for (int i = 0,
                                limit = Math.min(window.size(),
                                    chunkSize - count);
                                i < limit; ++i) {
                            newWindow.add(window.get(window.size() - limit + i));
                        }
                        newWindow.addAll(nextWindow);
                        windowStart = end - newWindow.size() + nextWindow.size(); 
                        window = newWindow;
                        result = (CHMIndex)window.get(index - windowStart);
                    }
                }
            } catch (IOException ioe) { }
        }

        return result;
    }

    public final void setPosition(int pos) {
        position = pos;
        notifyDataSetInvalidated();
    }

    /**
     * In on-demand mode the count is the number of offsets, so entries are counted without being
     * parsed.
     */
    public final int getCount() {
        return (fullIndex == null) ? offsets.length : fullIndex.size();
    }
}
