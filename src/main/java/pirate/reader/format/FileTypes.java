/*
 * Maps a file name's extension to its index in EXTENSIONS, and maps an index back to its extension
 * or to the drawable shown for list rows. The index is the type code the other classes compare,
 * such as 6 for zip in CompressFileListActivity, so reordering EXTENSIONS changes what those codes
 * mean. Index 0 (folders) and the null slots 28 and 29 never match any extension.
 */
package pirate.reader.format;

import pirate.reader.R;

/**
 * File type codes by extension: 0 folder, 1 txt, 2 chm, 3 doc, 4 epub, 5 umd, 6 zip, 7 rar,
 * 8 and 13-18, 33 other plain text, 9-12 web pages, 19 wps (Word format), 20-29 images and
 * comics, 30 pdf, 31 xls, 32 et (Excel format). A bare extension (a link's format) counts too;
 * unknown extensions give -1.
 */
public final class FileTypes {

	/**
	 * Slot 0 is null because folders are recognised by File.isDirectory rather than by name; slots
	 * 28 and 29 have no extension.
	 */
	private static final String[] EXTENSIONS = {
		null, "txt", "chm", "doc", "epub", "umd", "zip", "rar", "log", "html",
		"htm", "xhtml", "wml", "ini", "xml", "java", "c", "cpp", "h", "wps",
		"jpg", "jpeg", "png", "gif", "bmp", "acv", "cbz", "webp", null, null,
		"pdf", "xls", "et", "lrc" };

	public static int getType(String path) {
		if (path == null) {
			return -1;
		}
		int dot = path.lastIndexOf('.');
		// With no dot, dot is -1. A bare "pdf" has no slash either, so it passes and is matched
		// whole, giving 30, while "/a/readme" gives -1 here. A dot inside a folder name, as in
		// /a.b/readme, also gives -1.
		if (dot < path.lastIndexOf('/')) {
			return -1;
		}
		String ext = path.substring(dot + 1).toLowerCase();
		// The loop starts at 1 so the null in slot 0 is skipped; equals against the null slots 28
		// and 29 simply returns false.
		for (int i = 1; i < EXTENSIONS.length; ++i) {
			if (ext.equals(EXTENSIONS[i])) {
				return i;
			}
		}
		return -1;
	}

	public static String getExtension(int type) {
		// -1 and any other out-of-range code give null, and 0, 28 and 29 give null as well.
		if (type < 0 || type >= EXTENSIONS.length) {
			return null;
		}
		return EXTENSIONS[type];
	}

	public static int getIcon(int type) {
		switch (type) {
		case 0:
			return R.drawable.filetype_folder;
		case 1: case 8: case 13: case 14: case 15: case 16: case 17: case 18: case 33:
			return R.drawable.filetype_txt;
		case 2:
			return R.drawable.filetype_chm;
		case 3: case 19:
			return R.drawable.filetype_doc;
		case 4:
			return R.drawable.filetype_epub;
		case 5:
			return R.drawable.filetype_umd;
		case 6:
			return R.drawable.filetype_zip;
		case 7:
			return R.drawable.filetype_rar;
		case 9: case 10: case 11: case 12:
			return R.drawable.filetype_html;
		case 30:
			return R.drawable.filetype_pdf;
		case 31: case 32:
			return R.drawable.filetype_xls;
		default:
			// Codes 28 and 29 have no extension but still get the image icon; -1 and all other
			// codes get the unknown icon.
			if (type >= 20 && type <= 29) {
				return R.drawable.filetype_image;
			}
			return R.drawable.filetype_unknow;
		}
	}
}
