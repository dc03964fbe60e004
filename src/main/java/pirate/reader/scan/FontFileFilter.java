package pirate.reader.scan;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts visible directories and visible .ttf or .ttc files, ignoring case. There is no size
 * limit; names with no extension are rejected.
 */
public final class FontFileFilter implements FileFilter {

	@Override
	public final boolean accept(File pathname) {
		boolean flag = false;
		if (!pathname.isHidden()) {
			if (pathname.isDirectory()) {
				flag = true;
			} else {
				String s = pathname.getName();
				int i = 1 + s.lastIndexOf(".");
				if (i > 0 && i < s.length()) {
					s = s.substring(i);
					if (s != null) {
						if (s.equalsIgnoreCase("ttf") || s.equalsIgnoreCase("ttc")) {
							flag = true;
						}
					}
				}
			}
		}
		return flag;
	}

}
