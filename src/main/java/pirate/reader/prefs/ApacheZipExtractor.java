/*
 * Copies one entry of an Apache-tools ZipFile to a given file path in 8 KB chunks. Directory
 * entries are skipped, and no parent folders are created, so the target's folder must already
 * exist. Any failure is printed and swallowed; the caller gets no result.
 */
package pirate.reader.prefs;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

/**
 * 使用Apache org.apache.tools.zip开发的zip文件解压工具
 */
public final class ApacheZipExtractor {

	public static void extractEntry(ZipFile zfile, ZipEntry entry,
			String fileNameWithPath) {
		try {
			byte[] buffer = new byte[8192];
			if (!entry.isDirectory()) {

				File file = new File(fileNameWithPath);
				file.createNewFile();
				InputStream is = zfile.getInputStream(entry);
				BufferedInputStream bis = new BufferedInputStream(is);
				FileOutputStream fos = new FileOutputStream(fileNameWithPath);
				BufferedOutputStream bos = new BufferedOutputStream(fos);
				try {
					int i = 0;
					while (true) {
						// read returns -1 only at the end of the entry; any other count, even
						// zero, is written and the loop goes on.
						i = bis.read(buffer);
						if (i == -1)
							break;
						bos.write(buffer, 0, i);
					}
				} finally {
					bis.close();
					// Closing the buffered output stream flushes its last partial chunk before the
					// file is closed.
					bos.close();
					fos.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
