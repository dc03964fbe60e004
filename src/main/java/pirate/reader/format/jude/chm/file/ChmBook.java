/*
 * Parses the CHM once in the constructor with Tika's ChmExtractor, then indexes every directory
 * entry by its lower-cased name. getEntry turns a request path into that key and wraps the match
 * in a ChmEntry. writeEntry and createIndexAdapter get the bytes through the shared extractor, and
 * synchronized keeps it to one extraction at a time. createIndexAdapter prefers the book's .hhc
 * table of contents and otherwise lists the entries that pass the filter.
 */
package pirate.reader.format.jude.chm.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.tika.exception.TikaException;
import org.apache.tika.parser.chm.accessor.DirectoryListingEntry;
import org.apache.tika.parser.chm.core.ChmExtractor;

import pirate.reader.format.jude.chm.index.ChmIndexAdapter;
import pirate.reader.format.jude.chm.index.CHMIndex;
import pirate.reader.format.jude.chm.index.IndexAdapter;
import pirate.reader.format.jude.chm.index.ListIndexAdapter;
import pirate.reader.format.jude.chm.server.ContentSource;

/**
 * A CHM book: reads the container with Tika's ChmExtractor and serves its entries by URL path.
 */
public class ChmBook implements ContentSource {
	private ChmExtractor extractor;
	/**
	 * LinkedHashMap keeps the CHM's listing order, which decides which .hhc is found first and the
	 * order of the fallback page list. Names that differ only in case share one key, and the later
	 * entry wins.
	 */
	private Map<String, DirectoryListingEntry> entries = new LinkedHashMap<String, DirectoryListingEntry>();

	public ChmBook(String chmPath) throws IOException {
		InputStream input = new FileInputStream(chmPath);
		try {
			// The stream is closed once the extractor is built; every later read goes through the
			// extractor.
			extractor = new ChmExtractor(input);
		} catch (TikaException e) {
			// Tika errors and runtime parse errors both become IOException, so callers handle only
			// one exception type.
			throw new IOException(e);
		} catch (RuntimeException e) {
			throw new IOException(e);
		} finally {
			input.close();
		}
		for (DirectoryListingEntry entry : extractor.getChmDirList().getDirectoryListingEntryList()) {
			entries.put(entry.getName().toLowerCase(Locale.ENGLISH), entry);
		}
	}

	/**
	 * The entry at a URL path such as "/html/a%20b.htm?x#top", matched without regard to case.
	 */
	@Override
	public ChmEntry getEntry(String urlPath) throws IOException {
		String path = urlPath;
		int end = path.indexOf('?');
		if (end >= 0) {
			path = path.substring(0, end);
		}
		end = path.indexOf('#');
		if (end >= 0) {
			path = path.substring(0, end);
		}
		try {
			// '+' is escaped first so URLDecoder keeps it as a plus rather than turning it into a
			// space: /a+b%20c.htm becomes /a+b c.htm. A malformed escape leaves the path
			// undecoded.
			path = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
		} catch (IllegalArgumentException e) {
		}
		// Both the keys and the lookup are lower-cased with Locale.ENGLISH, so matching does not
		// change with the device locale.
		DirectoryListingEntry entry = entries.get(path.toLowerCase(Locale.ENGLISH));
		return entry == null ? null : new ChmEntry(entry);
	}

	@Override
	public boolean isReady() {
		return extractor != null;
	}

	@Override
	public synchronized void writeEntry(ChmEntry entry, OutputStream os) throws IOException {
		os.write(read(entry.listing));
	}

	private synchronized byte[] read(DirectoryListingEntry entry) throws IOException {
		try {
			return extractor.extractChmEntry(entry);
		} catch (TikaException e) {
			throw new IOException(e);
		} catch (RuntimeException e) {
			throw new IOException(e);
		}
	}

	/**
	 * The contents from the book's .hhc file, taken out to a temporary file; without one, the
	 * entries that pass the filter.
	 */
	public IndexAdapter createIndexAdapter(PathFilter filter, EncodingSource encoding) throws IOException {
		for (DirectoryListingEntry entry : entries.values()) {
			// Only the first .hhc in listing order is used.
			if (entry.getName().toLowerCase(Locale.ENGLISH).endsWith(".hhc")) {
				// The table of contents is copied to a temporary file because ChmIndexAdapter is
				// given a file path.
				File toc = File.createTempFile("chm", ".hhc");
				toc.deleteOnExit();
				FileOutputStream output = new FileOutputStream(toc);
				try {
					output.write(read(entry));
				} finally {
					output.close();
				}
				return new ChmIndexAdapter(toc.getAbsolutePath(), encoding);
			}
		}
		List<CHMIndex> pages = new ArrayList<CHMIndex>();
		for (DirectoryListingEntry entry : entries.values()) {
			// Names without a leading slash are skipped. The filter sees the lower-cased name,
			// while the index keeps the original case.
			if (entry.getName().startsWith("/") && filter.accept(entry.getName().toLowerCase(Locale.ENGLISH))) {
				pages.add(new CHMIndex(entry.getName()));
			}
		}
		return new ListIndexAdapter(pages);
	}
}
