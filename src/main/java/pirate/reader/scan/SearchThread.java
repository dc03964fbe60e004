/*
 * Background worker for FileSearcher. It takes paths from the head of pending and appends children
 * at the tail, so the search is breadth-first. Plain files go to results, directories are listed
 * through the owner's filter, and message 999 is always sent when the loop ends.
 */
package pirate.reader.scan;

import java.io.File;

import pirate.reader.log.Logger;

final class SearchThread extends Thread {

	final FileSearcher owner;
	String rootPath;

	SearchThread(FileSearcher owner, String rootPath) {
		this.owner = owner;
		setPriority(Thread.NORM_PRIORITY - 1);
		this.rootPath = rootPath;
	}

	@Override
	public final void run() {
		owner.pending.add(new File(rootPath));
		while (!owner.pending.isEmpty() && !owner.cancelled) {
			File file = (File) owner.pending.poll();
			if (file.isFile()) {
				owner.results.add(file);
				Logger.error("*********", "get file:" + file.getAbsolutePath());
			} else {
				String path = file.getAbsolutePath();
				String[] parts = path.split("/");
				// "/sdcard/a/b" splits into "", "sdcard", "a" and "b", which is 4 parts, so it is
				// listed; "/sdcard/a/b/c" has 5 parts and is skipped.
				if (parts != null && parts.length > owner.maxDepth) {
					continue;
				}
				File[] files = file.listFiles(owner.filter);
				if (files != null) {
					// Progress is sent only for directories that could be listed.
					owner.handler.sendProgress(file.getAbsolutePath());
					final int count = files.length;
					for (int i = 0; i < count && !owner.cancelled; i++) {
						owner.pending.add(files[i]);
					}
				}
			}
		}
		owner.handler.sendEmptyMessage(999);
	}

}
