/*
 * Listens to the synthesizer dialog that SpeechHelper opens, and through that helper's shared
 * fields keeps reading page after page in the same dialog.
 */
package pirate.reader.tts;

import android.widget.Toast;

import com.iflytek.speech.SpeechError;
import com.iflytek.ui.SynthesizerDialogListener;

import pirate.reader.R;

final class SpeakDialogListener implements SynthesizerDialogListener {

	final SpeechHelper helper;

	SpeakDialogListener(SpeechHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onEnd(SpeechError error) {
		// With no error, the dialog gets the reader's next text from takePageText and is shown
		// again; any error ends reading with the completion toast.
		if (error == null) {
			this.helper.dialog.setText(this.helper.reader.takePageText(), null);
			this.helper.dialog.show();
		} else {
			Toast.makeText(this.helper.activity, R.string.tts_complete,
					Toast.LENGTH_LONG).show();
		}
	}
}
