/*
 * Single-method interface that reports a charset name for decoding names read from a book's
 * contents file.
 */
package pirate.reader.format.jude.chm.file;

/**
 * Gives the charset that the names in a book's contents file are written in.
 */
public interface EncodingSource {

	String getEncoding();
}
