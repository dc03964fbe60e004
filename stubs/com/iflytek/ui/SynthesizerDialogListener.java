/*
 * Stand-in for the dialog listener of the iFlytek cloud speech SDK (com.iflytek.ui), which is not
 * served here: SynthesizerDialog reports the end of reading to it.
 */
package com.iflytek.ui;

import com.iflytek.speech.SpeechError;

public interface SynthesizerDialogListener {
	void onEnd(SpeechError error);
}
