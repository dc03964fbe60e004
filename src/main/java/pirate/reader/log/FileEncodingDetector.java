/*
 * Feeds the file to a UniversalDetector in 8 KB reads, then finalizes the detector and reports its
 * result.
 */
package pirate.reader.log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.mozilla.universalchardet.UniversalDetector;

/**
 * Guesses a file's charset from all of its bytes with juniversalchardet. Returns "OTHER" when
 * nothing is recognised and null when the file can't be read.
 */
public class FileEncodingDetector {

	public String detect(File file) {
		UniversalDetector detector = new UniversalDetector(null);
		FileInputStream input = null;
		try {
			input = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			int read;
			// isDone is checked after each read, so reading stops as soon as the detector is
			// certain, without consuming the rest of the file.
			while ((read = input.read(buffer)) > 0 && !detector.isDone()) {
				detector.handleData(buffer, 0, read);
			}
		} catch (IOException e) {
			return null;
		} finally {
			try {
				if (input != null) {
					input.close();
				}
			} catch (IOException e) {
			}
		}
		// dataEnd must run before getDetectedCharset so the detector settles on its best guess
		// from the data seen.
		detector.dataEnd();
		String charset = detector.getDetectedCharset();
		return charset != null ? charset : "OTHER";
	}
}
