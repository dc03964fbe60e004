/*
 * Runs a breadth-first file search on a SearchThread and reports back through SearchHandler,
 * sharing pending, results and the flags with both. searching blocks a second startSearch until
 * the handler gets the finish message. cancel stops the thread and makes the handler drop
 * messages.
 */
package pirate.reader.scan;

import java.io.File;
import java.io.FileFilter;
import java.util.LinkedList;

public final class FileSearcher {
	FileSearchListener listener;
	FileFilter filter;
	LinkedList pending;
	LinkedList results;
	SearchHandler handler;
	boolean searching;
	boolean cancelled;
	int maxDepth;

	public FileSearcher(FileSearchListener listener, FileFilter filter) {
		this.results = new LinkedList();
		this.pending = new LinkedList();
		this.listener = listener;
		this.filter = filter;
		this.handler = new SearchHandler(this);
		// Directories whose path splits into more than 4 parts on "/" are not listed (see
		// SearchThread).
		maxDepth = 4;
	}

	public final void startSearch(final String aRootPath) {
		if (searching) {
			return;
		}
		pending.clear();
		results.clear();
		searching = true;
		cancelled = false;
		new SearchThread(this, aRootPath).start();
	}

	public final boolean isSearching() {
		return searching;
	}

	public final void cancel() {
		cancelled = true;
	}
}
