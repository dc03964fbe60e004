/*
 * Parses a CHM table-of-contents HTML stream into CHMIndex nodes, either as a whole tree or one
 * entry at a time from byte offsets. load() skips to the first <UL>, then readTagName() drives a
 * recursive descent: each <LI> becomes a leaf through readItem() and each <UL> a nested node
 * through readTree(), and resolveNames() fills blank titles at the end. readOffsets() instead
 * records where each <OBJECT tag starts, so readPages() can later seek there and parse just those
 * entries. All scanning goes through readUntil(), and every entry's title and link come from
 * parseParam().
 */
package pirate.reader.format.jude.chm.index;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pirate.reader.format.jude.chm.io.ChmFile;

public class CHMIndex implements Parcelable {
    // readUntil() will use these
    private static final byte[] ulTagUpper     = "<UL".getBytes();
    /**
     * readUntil() tests each byte against the byte at the same index in both arrays of a pair, so
     * mixed case such as "<Ul" or "<Object" also matches.
     */
    private static final byte[] ulTagLower     = "<ul".getBytes();
    private static final byte[] objectTagUpper = "<OBJECT".getBytes();
    private static final byte[] objectTagLower = "<object".getBytes();
    private static final byte[] objectCloseUpper = "</OBJECT".getBytes();
    private static final byte[] objectCloseLower = "</object".getBytes();
    private static final byte[] tagOpen        = "<".getBytes();

    // Parcelable CREATOR
    public static final Parcelable.Creator CREATOR = new CHMIndexCreator();

    private List children;
    private int depth;
    /**
     * Link path inside the archive, which parseParam() makes start with '/' and strips of any
     * #fragment; null for containers.
     */
    String local;
    String name;

    public CHMIndex() { }

    /**
     * The title is the text from the last '/' on, slash included, e.g. "/html/a.htm" gives
     * "/a.htm"; with no slash the whole path is used.
     */
    public CHMIndex(String local) {
        this.local = local;
        // Last level of name is sufficient
        name = local.substring(Math.max(0, local.lastIndexOf('/')));
    }

    /**
     * Consumes bytes until the whole pattern is seen, copying the bytes before it into output when
     * one is given, and returns how many there were (capped at output.length when writing). The
     * pattern itself is consumed, so for "</object" and input "ab</OBJECT>" it returns 2, leaves
     * "ab" in output, and the next read yields '>'. At end of stream it returns the count read so
     * far.
     */
    private static int readUntil(InputStream is, byte[] output,
            byte[] lowerMatch, byte[] upperMatch) throws IOException {
        boolean doWrite = (output != null);

        int outputIndex = 0;
        int matchedIndex = 0;
        byte[] lastMatches = new byte[lowerMatch.length];
        int read;

        while ((read = is.read()) != -1) {
            byte current = (byte) read;
            if (current == upperMatch[matchedIndex] || current == lowerMatch[matchedIndex]) {
                if (matchedIndex == lowerMatch.length - 1) {
                    break;
                } else {
                    lastMatches[matchedIndex] = current;
                    ++matchedIndex;
                }
            } else {
                // A broken partial match is flushed as ordinary text in its original case, and the
                // current byte is then written as text without being tested as a new match start.
                if (matchedIndex != 0) {
                    if (doWrite) {
                        int count = Math.min(matchedIndex, output.length - outputIndex);
                        if (count > 0) {
                            System.arraycopy(lastMatches, 0, output, outputIndex, count);
                        }
                    }
                    outputIndex += matchedIndex;
                }
                if (doWrite && outputIndex < output.length) {
                    output[outputIndex] = current;
                }
                ++outputIndex;
                matchedIndex = 0;
            }
        }

        return doWrite ? Math.min(outputIndex, output.length) : outputIndex;
    }

    /**
     * Seeks to offset, normally one from readOffsets(), and parses up to pages entries, each being
     * the text up to the next "</OBJECT" with at most 4096 bytes kept. Text is decoded with
     * encoding, or with ISO-8859-1 when it is null, so that decodeName() can re-decode it later.
     */
    public static ArrayList readPages(ChmFile reader, long offset, int pages, String encoding)
            throws IOException {
        reader.seek(offset);

        ArrayList output = new ArrayList();
        long fileSize = reader.length();
        byte[] tmpBuffer = new byte[4096];
        while (pages-- > 0) {
            int length = readUntil(reader, tmpBuffer, objectCloseLower, objectCloseUpper);
            if (length == 0 
                    || length + offset + objectCloseLower.length >= fileSize) {
                break;
            }
            output.add(parseParam( new String(tmpBuffer, 0, length,
                encoding != null ? encoding : "ISO-8859-1" ) ));
        }

        return output;
    }

    /**
     * Skips to the next <OBJECT and parses its body up to </OBJECT; a body longer than 1024 bytes
     * is cut to its first 1024.
     */
    private static CHMIndex readItem(InputStream is) throws IOException {
        readUntil(is, null, objectTagLower, objectTagUpper);
        byte[] book = new byte[1024];
        int bookLength = readUntil(is, book, objectCloseLower, objectCloseUpper);

        return parseParam(new String(book, 0, bookLength, "ISO-8859-1"));
    }

    public static CHMIndex load(String tocFile) throws IOException {
        InputStream toc = new BufferedInputStream( new FileInputStream(tocFile) );

        CHMIndex rootTree = new CHMIndex();
        try {
            readUntil(toc, null, ulTagLower, ulTagUpper);

            // Only li and ul are acted on at this level; any other tag, closing ones included, is
            // read past, and the loop ends when available() reports no more bytes.
            while (toc.available() > 0) {
                String tag = readTagName(toc);
                if ("li".equals(tag)) {
                    rootTree.addChild(readItem(toc));
                } else if ("ul".equals(tag)) {
                    rootTree.addChild(readTree(toc));
                }
            }
        } finally {
            toc.close();
        }

        rootTree.resolveNames();

        return rootTree;
    }

    /**
     * Pre-order walk that appends this node if it has a link, then each child, and drops the
     * children list afterwards, so flatten() takes the tree apart and a second call returns at
     * most this node.
     */
    private void collect(List target) {
        if (local != null) {
            target.add(this);
        }
        if (children != null) {
            for (Iterator children = this.children.iterator(); children.hasNext(); ) {
                ((CHMIndex)children.next()).collect(target);
            }
        }
        children = null;
    }

    private void addChild(CHMIndex node) {
        if (null != node) {
            if (null == children) {
                children = new ArrayList();
            }
            children.add(node);
        }
    }

    /**
     * Builds one <UL> level, recursing for nested lists and returning at its own </UL>, so each
     * call consumes exactly its list.
     */
    private static CHMIndex readTree(InputStream is) throws IOException {
        CHMIndex newTree = new CHMIndex();
        while (is.available() > 0) {
            String tag = readTagName(is);
            if ("li".equalsIgnoreCase(tag)) {
                newTree.addChild(readItem(is));
            } else if ("ul".equalsIgnoreCase(tag)) {
                newTree.addChild(readTree(is));
            } else if ("/ul".equalsIgnoreCase(tag)) {
                break;
            }
        }
        return newTree;
    }

    /**
     * Returns the byte position of the '<' of every <OBJECT after the first <UL>, by summing what
     * readUntil() skipped plus the tag length each time.
     */
    public static int[] readOffsets (String tocFile) throws IOException {
        int[] allOffsets = new int[10];
        File f = new File(tocFile);
        int fileSize = (int)f.length();
        InputStream is = new BufferedInputStream( new FileInputStream(f), 16384);
        int offset = 0;
        int end;
        int i = 0;

        try {
            // readUntil() returns the bytes before the match, so adding the tag length gives the
            // bytes consumed; e.g. 40 header bytes and then "<UL" make offset 43.
            offset += readUntil(is, null, ulTagLower, ulTagUpper) + ulTagLower.length;
            while (true) {
                end = readUntil(is, null, objectTagLower, objectTagUpper);
                offset += end + objectTagLower.length;
                // At end of stream readUntil() returns the remaining bytes, and the added tag
                // length pushes offset past fileSize, which ends the scan.
                if (end == 0 || offset >= fileSize) {
                    break;
                }
                // The array doubles but grows by at most 500 slots: 10, 20, 40, 80, 160, 320, 640,
                // then 1140, 1640.
                if (i == allOffsets.length) {
                    int[] tmp = new int[Math.min(allOffsets.length * 2,
                            allOffsets.length + 500)];

                    System.arraycopy(allOffsets, 0, tmp, 0, i);
                    allOffsets = tmp;
                }
                allOffsets[i++] = offset - objectTagLower.length;
            }
        } finally {
            is.close();
        }

        if (i != allOffsets.length) {
            int[] tmp = new int[i];
            System.arraycopy(allOffsets, 0, tmp, 0, i);
            allOffsets = tmp;
        }
        return allOffsets;
    }

    /**
     * Skips past the next '<' and returns the following run of letters and '/' in lower case,
     * keeping at most 32 bytes; the first other byte is consumed and dropped, e.g. "<LI>" gives
     * "li" and "</UL>" gives "/ul".
     */
    private static String readTagName(InputStream i) throws IOException {
        readUntil(i, null, tagOpen, tagOpen);

        byte[] result = new byte[32];
        int n = 0;
        int read;

        while ((read = i.read()) != -1) {
            byte current = (byte) read;
            if (current == '/' || ((current >= 'a' && current <= 'z')
                    || (current >= 'A' && current <= 'Z'))) {
                if (n < result.length) {
                    result[n++] = current;
                }
            } else {
                break;
            }
        }
        return new String(result, 0, n, "ISO-8859-1").toLowerCase();
    }

    /**
     * Builds a node from every <param ...> tag in data: attributes are pulled out with a key="..."
     * or key='...' pattern and their keys lower-cased, then the Name and Local params set the
     * title and link; params with an empty value are skipped.
     */
    private static CHMIndex parseParam(String data) {
        CHMIndex result = new CHMIndex();

        String data2 = data.toLowerCase();
        int traverseHead;
        for (int i = data2.indexOf("<param", 0); i >= 0; i = data2.indexOf("<param", traverseHead)) {
            Map pairs = new HashMap();
            traverseHead = data.indexOf('>', i);

            if (traverseHead == -1) {
                traverseHead = data.length();
            }

            String param = data.substring(i, traverseHead);

            Pattern patt = Pattern.compile("\\s*(\\w+?)\\s*=\\s*['\"](.*?)['\"]");
            Matcher matcher = patt.matcher(param);
            int pos = 0;

            while (matcher.find(pos)) {
                pairs.put(matcher.group(1).toLowerCase(), matcher.group(2));

                if (matcher.hitEnd()) {
                    break;
                }

                pos = matcher.end(matcher.groupCount());
            }

            String name = (String) pairs.get("name");
            String value = (String) pairs.get("value");
            if ("".equals(value)) {
                continue;
            }
            if ("Name".equalsIgnoreCase(name)) {
                result.name = value;
            } else if ("Local".equalsIgnoreCase(name)) {
                // For MS-ITS: links only the path after "::" is kept, e.g.
                // "ms-its:x.chm::/a.htm#top" becomes "/a.htm#top" and then "/a.htm" once the
                // fragment is cut.
                if (value.toUpperCase(Locale.ENGLISH).startsWith("MS-ITS:")) {
                    value = value.substring(value.indexOf("::") + 2);
                }

                if (value.charAt(0) != '/') {
                    value = '/' + value;
                }
                if (value.indexOf('#') > 0) {
                    value = value.substring(0, value.indexOf('#'));
                }

                result.local = value;
            }
        }

        return result;
    }

    private void resolveNames() {
        if (name == null && local != null) {
            name = local;
        }
        if (children != null) {
            for (Iterator i = children.iterator(); i.hasNext(); ) {
                ((CHMIndex)i.next()).resolveNames();
            }
        }
    }

    public final String getName() {
        return name;
    }
    public final String getLocal() {
        return local;
    }
    public final ArrayList flatten() {
        ArrayList result = new ArrayList();
        collect(result);
        return result;
    }

    /**
     * Entries read as ISO-8859-1 hold one char per byte, so turning the name back into those bytes
     * and decoding with encoding recovers the real text; a second call would decode it again.
     */
    public final void decodeName(String encoding) throws UnsupportedEncodingException {
        if (name != null) {
            name = new String( name.getBytes("ISO-8859-1"), encoding );
        }
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < depth; ++i) {
            if (i == depth - 1) {
                result.append("\t");
            } else {
                result.append("\t");
            }
        }

        String prefix = result.toString();

        if (children != null) {
            result.append("{\n");

            Iterator i = children.iterator();

            while (i.hasNext()) {
                result.append(((CHMIndex) i.next()).toString());
            }

            result.append(prefix).append("}\n");
        } else {
            result.append(this.name).append("=").append(this.local).append("\n");
        }

        return result.toString();
    }

    // Parcelable overrides
    public void writeToParcel(Parcel out, int flags) {
        // Only name and local are written, in the order CHMIndexCreator reads them back; children
        // and depth are not carried over.
        out.writeString(name);
        out.writeString(local);
    }

}
