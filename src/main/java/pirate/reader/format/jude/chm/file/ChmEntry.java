/*
 * Package-private wrapper around a Tika DirectoryListingEntry: only code in this package can build
 * one, and the length comes straight from that listing entry.
 */
package pirate.reader.format.jude.chm.file;

import org.apache.tika.parser.chm.accessor.DirectoryListingEntry;

/**
 * One file inside a CHM book.
 */
public class ChmEntry {
	final DirectoryListingEntry listing;

	ChmEntry(DirectoryListingEntry listing) {
		this.listing = listing;
	}

	/**
	 * The uncompressed size in bytes.
	 */
	public long getLength() {
		return listing.getLength();
	}
}
