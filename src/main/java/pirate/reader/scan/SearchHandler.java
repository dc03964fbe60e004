/*
 * Carries SearchThread's events to the listener on the thread whose Looper this handler was
 * created on. Message 333 carries a directory path and 999 marks the end. Any message that arrives
 * after cancel is dropped.
 */
package pirate.reader.scan;

import android.os.Handler;
import android.os.Message;

final class SearchHandler extends Handler {
	final FileSearcher owner;

	SearchHandler(FileSearcher owner) {
		this.owner = owner;
	}

	public final void sendProgress(String path) {
		Message msg = obtainMessage(333);
		msg.obj = path;
		sendMessage(msg);
	}

	@Override
	public final void handleMessage(Message m) {
		if (!owner.cancelled) {
			if (m.what == 333) {
				String path = (String) m.obj;
				owner.listener.onProgress(path);
			} else if (m.what == 999) {
				owner.listener.onFilesFound(owner.results);
				// Clearing searching here lets FileSearcher.startSearch run again.
				owner.searching = false;
			}
		}
	}

}
