/*
 * Holds one book's title, author, catalog path and its chapter titles and paths.
 */
package pirate.reader.format.epub;

import java.util.ArrayList;
import java.util.List;

public final class BookInfo {

	String title;
	String author;
	String catalogPath;
	
	List chapterTitles = new ArrayList();
	List chapterPaths = new ArrayList();
	
}
