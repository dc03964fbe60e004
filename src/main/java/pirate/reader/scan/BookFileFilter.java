/*
 * Chooses which entries a directory listing keeps when looking for books. Every non-hidden
 * directory passes so that it can be descended. A non-hidden file passes only if it is at least
 * size bytes and its extension fits type, which FileScanner sets for each scan.
 */
package pirate.reader.scan;

import java.io.File;
import java.io.FileFilter;

public final class BookFileFilter implements FileFilter {
	public static final String ALL = "all";

	public String type = ALL;
	public int size = 10 * 1024; // do not allow file smaller than
							// 10K

	public BookFileFilter() {

	}

	@Override
	public final boolean accept(File file) {
		boolean match = false;
		if (!file.isHidden()) {
			if (file.isDirectory()) {
				match = true; // return all directories
			} else if (file.length() >= size) {

				String ext = file.getName();

				// For "novel.TXT", pos is 6 and ext becomes "TXT". With no dot, or with a trailing
				// dot, ext stays the whole name.
				int pos = ext.lastIndexOf(".") + 1;
				if (pos > 0 && pos < ext.length()) {
					ext = ext.substring(pos);
				}

				if (ext != null) {
					if (ALL.equals(type)) {
						if (ext.equalsIgnoreCase("txt") || ext.equalsIgnoreCase("doc")
								|| ext.equalsIgnoreCase("chm")
								|| ext.equalsIgnoreCase("zip")
								|| ext.equalsIgnoreCase("rar")
								|| ext.equalsIgnoreCase("umd")
								|| ext.equalsIgnoreCase("pdf")
								|| ext.equalsIgnoreCase("xls")
								|| ext.equalsIgnoreCase("epub")
								|| ext.equalsIgnoreCase("acv")) {
							match = true;
						}
					} else {
						// Any other type, such as a spinner entry, must equal the extension,
						// ignoring case.
						match = ext.equalsIgnoreCase(type);
					}
				}
			}
		}
		return match;
	}
}
