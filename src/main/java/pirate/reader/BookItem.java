/*
 * Wraps either a filesystem path or one archive entry, so the browser can list, name, size and
 * sort both kinds in the same way. A folder item's listItems builds one item per child. An archive
 * item (zipFile or archive set, entry null) builds one item per file entry, and each of those
 * shares the open archive handle and the archive's File. The is/get methods check whether entry or
 * fileHeader is set to choose the archive answer or the filesystem answer, and compareTo orders
 * the items for Arrays.sort.
 */
package pirate.reader;

import com.github.junrar.Archive;
import com.github.junrar.rarfile.FileHeader;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

import pirate.reader.format.FileTypes;
import pirate.reader.prefs.ReaderUtils;

/**
 * One row of the file browser: a file or folder, or an entry of a zip or rar archive (then file is
 * the archive itself). Folders have type 0; files the FileTypes code of their name.
 */
public class BookItem implements Comparable<BookItem> {
	/**
	 * For an archive entry this is the archive file on disk, not the entry; getPath appends the
	 * entry name to it.
	 */
	public File file;
	public int type;
	/**
	 * When set with entry null, this item is the archive itself; the entry items it lists keep the
	 * same open ZipFile.
	 */
	public ZipFile zipFile;
	public ZipEntry entry;
	public Archive archive;
	public FileHeader fileHeader;

	public BookItem(File file, int type) {
		this.file = file;
		this.type = type;
	}

	public BookItem(File file, int type, ZipFile zipFile, ZipEntry entry) {
		this(file, type);
		this.zipFile = zipFile;
		this.entry = entry;
	}

	public BookItem(File file, int type, Archive archive, FileHeader fileHeader) {
		this(file, type);
		this.archive = archive;
		this.fileHeader = fileHeader;
	}

	/**
	 * The folder's children, or the archive's file entries.
	 */
	public BookItem[] listItems() {
		List<BookItem> items = new ArrayList<BookItem>();
		// The archive branches come before the folder branch, so an item holding an open archive
		// lists that archive's entries rather than calling listFiles.
		if (zipFile != null) {
			Enumeration<ZipEntry> entries = zipFile.getEntries();
			while (entries.hasMoreElements()) {
				ZipEntry e = entries.nextElement();
				// Directory entries are left out, which flattens nested folders; their files still
				// appear, named by their full entry paths.
				if (!e.isDirectory()) {
					items.add(new BookItem(file, FileTypes.getType(e.getName()), zipFile, e));
				}
			}
		} else if (archive != null) {
			for (FileHeader header : archive.getFileHeaders()) {
				if (!header.isDirectory()) {
					items.add(new BookItem(file, FileTypes.getType(ReaderUtils.getRarFileName(header)), archive, header));
				}
			}
		} else {
			File[] children = file.listFiles();
			// listFiles gives null when the file isn't a readable folder, and that null is passed
			// on to the caller instead of an empty array.
			if (children == null) {
				return null;
			}
			for (File child : children) {
				// Child folders get type 0. Files with an unknown extension get -1 from FileTypes.
				items.add(new BookItem(child, child.isDirectory() ? 0 : FileTypes.getType(child.getName())));
			}
		}
		return items.toArray(new BookItem[items.size()]);
	}

	public boolean isZipEntry() {
		return zipFile != null && entry != null;
	}

	public boolean isRarEntry() {
		return archive != null && fileHeader != null;
	}

	public String getName() {
		if (isZipEntry()) {
			return entry.getName();
		} else if (isRarEntry()) {
			return ReaderUtils.getRarFileName(fileHeader);
		}
		return file.getName();
	}

	public String getPath() {
		if (isZipEntry() || isRarEntry()) {
			// Entry paths are virtual: /sdcard/a.zip holding b/c.txt gives /sdcard/a.zip/b/c.txt,
			// which is not a path that exists on disk.
			return file.getAbsolutePath() + "/" + getName();
		}
		return file.getAbsolutePath();
	}

	public boolean isDirectory() {
		return !isZipEntry() && !isRarEntry() && file.isDirectory();
	}

	public boolean isFile() {
		return isZipEntry() || isRarEntry() || file.isFile();
	}

	public long length() {
		if (isZipEntry()) {
			return entry.getSize();
		} else if (isRarEntry()) {
			// This is the unpacked size, like the zip entry's getSize, so every row shows the size
			// after extraction.
			return fileHeader.getFullUnpackSize();
		}
		return file.length();
	}

	/**
	 * Folders first, then by name, ignoring case.
	 */
	@Override
	public int compareTo(BookItem other) {
		// When one item is a folder and the other is not, the folder sorts first: folder zeta
		// comes before file alpha.txt. Between two files, B.txt and a.txt sort as a.txt first,
		// because case is ignored.
		if (isDirectory() != other.isDirectory()) {
			return isDirectory() ? -1 : 1;
		}
		return getName().compareToIgnoreCase(other.getName());
	}
}
