/*
 * Walks a directory tree from a root and collects the files BookFileFilter accepts, optionally
 * keeping only names that contain a keyword. Directories are pushed and popped at the head of
 * dirQueue, so the walk is depth-first. scan runs on ScanTask's background thread and reports each
 * directory through task.reportPath. stop clears the volatile running flag, which ends both loops
 * and returns the files found so far.
 */
package pirate.reader.scan;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class FileScanner {

	private BookFileFilter filter;
	private volatile boolean running;
	private int fileCount;
	private List dirQueue;
	private File currentFile;
	private String currentName;

	public FileScanner() {
		this.filter = new BookFileFilter();
		// running is never set back to true, so a stopped scanner returns at once; ScanTask
		// creates a new one for each scan.
		this.running = true;
	}

	public final List scan(String root, String type, String keyword, ScanTask task) {
		final List files = new ArrayList();
		filter.type = type;
		dirQueue = new LinkedList();
		dirQueue.add(0, new File(root));
		while (dirQueue.size() > 0 && running) {
			File dir = ((File) dirQueue.get(0));
			if (task != null) {
				task.reportPath(dir.getAbsolutePath());
			}

			String path = dir.getAbsolutePath();
			// This is a substring test on the whole path, so "/sdcard/mydata/x" is skipped too. So
			// is everything under a skipped directory, because its children are never queued.
			if (path.contains("data") || path.contains("temp") || path.contains("cache")
					|| path.contains("cover") || path.contains("record")) {
				dirQueue.remove(0);
				continue;
			}

			final File children[] = dir.listFiles(filter);
			dirQueue.remove(0);
			if (children != null) {
				fileCount = children.length;
				for (int i = 0; i < fileCount && running; i++) {
					currentFile = children[i];
					if (currentFile.isDirectory()) {
						dirQueue.add(0, currentFile);
					} else if (keyword != null) {
						currentName = currentFile.getName();
						// Case-sensitive match on the file name only.
						if (currentName.contains(keyword)) {
							files.add(currentFile);
						}
					} else {
						if (currentFile.length() > 0) {
							files.add(currentFile);
						}
					}
				}
			}
		}

		return files;
	}

	public final void stop() {
		running = false;
	}

}
