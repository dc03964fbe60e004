/*
 * Receives BookLoaderThread's result on the thread that created the handler, the activity's UI
 * thread, where views may be changed.
 */
package pirate.reader.format.epub;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import pirate.reader.R;

final class ReaderHandler extends Handler {

	final EpubReadActivity activity;
	ReaderHandler(EpubReadActivity activity) {
		this.activity = activity;
	}
	
	/*
	* @see android.os.Handler#handleMessage(android.os.Message)
	*/
	@Override
	public final void handleMessage(Message msg) {
		// 103 loads the start url, and 104 shows a toast and closes the reader. Any other code is
		// ignored.
		if (msg.what == 103) {
			Bundle data = msg.getData();
			String url = data.getString("url");
			activity.loadChapter(url);
		} else if (msg.what == 104) {
			Toast.makeText(activity, R.string.msg_no_file, Toast.LENGTH_LONG).show();
			activity.finish();
		}
	}
	
}
