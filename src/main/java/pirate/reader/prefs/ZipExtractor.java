/*
 * Unpacks every entry of a zip file into the EPUB temp folder, creating folders as needed. It
 * returns true only when the archive has at least one entry and all entries were written. An empty
 * archive gives false, and any exception is printed and also gives false. The zip file is closed
 * in every case. Files are merged into whatever the folder already holds, and files with the same
 * names are overwritten.
 */
package pirate.reader.prefs;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 基于JDK开发的zip文件解压
 */
public final class ZipExtractor {

	/**
	 * 
	 * @param fileName
	 *            要解压的zip文件的绝对路劲
	 */
	public static boolean extract(String fileName) {
		ZipFile zipFile = null;
		try {
			int BUFFER = 8192;
			String savePath = StoragePaths.getEpubTempDir();
			zipFile = new ZipFile(fileName);
			// The canonical root ends with a separator, so a sibling folder whose name merely
			// begins with the same text does not count as inside. An entry such as "../x" resolves
			// outside the root and is skipped.
			String saveRoot = new File(savePath).getCanonicalPath() + File.separator;
			if(zipFile.size() > 0) {
				Enumeration<?> ze = zipFile.entries();
				while (ze.hasMoreElements()) {
					ZipEntry entry = (ZipEntry) ze.nextElement();
					File file = new File(savePath + entry.getName());
					// skip entries that would end up outside the target directory
					if (!file.getCanonicalPath().startsWith(saveRoot)) {
						continue;
					}
					if(entry.isDirectory()) {
						new File(savePath + entry.getName()).mkdirs();
						continue;
					}
					BufferedInputStream bis = new BufferedInputStream(zipFile
							.getInputStream(entry), BUFFER);
					// Parent folders are created here because a file entry may come before its
					// directory entry, or the archive may have no directory entries at all.
					File parent = file.getParentFile();
					if (parent != null && (!parent.exists())) {
						parent.mkdirs();
					}
					FileOutputStream fos = new FileOutputStream(file);
					BufferedOutputStream bos = new BufferedOutputStream(fos,
							BUFFER);
					try {
						int readCount = 0;
						byte data[] = new byte[BUFFER];
						while ((readCount = bis.read(data, 0, BUFFER)) != -1) {
							bos.write(data, 0, readCount);
						}
						bos.flush();
					} finally {
						bos.close();
						bis.close();
					}
				}
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (zipFile != null) zipFile.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reached only when the archive has no entries.
		return false;
	}

}
