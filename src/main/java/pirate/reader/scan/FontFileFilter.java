/*
 * Keeps non-hidden directories, so they can be descended, and non-hidden files whose extension is
 * ttf or ttc in any case. A name with no dot or with a trailing dot is rejected, and file size is
 * not checked.
 */
package pirate.reader.scan;

import java.io.File;
import java.io.FileFilter;

public final class FontFileFilter implements FileFilter {

	@Override
	public final boolean accept(File pathname) {
		boolean match = false;
		if (!pathname.isHidden()) {
			if (pathname.isDirectory()) {
				match = true;
			} else {
				String ext = pathname.getName();
				int pos = 1 + ext.lastIndexOf(".");
				if (pos > 0 && pos < ext.length()) {
					ext = ext.substring(pos);
					if (ext != null) {
						if (ext.equalsIgnoreCase("ttf") || ext.equalsIgnoreCase("ttc")) {
							match = true;
						}
					}
				}
			}
		}
		return match;
	}

}
