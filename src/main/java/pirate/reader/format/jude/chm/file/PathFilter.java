/*
 * Abstract path predicate: subclasses return true from accept for each entry path to keep.
 */
package pirate.reader.format.jude.chm.file;

/**
 * Chooses the entries of a book that the contents list shows when the book has no .hhc file.
 */
public abstract class PathFilter {

	public abstract boolean accept(String path);
}
