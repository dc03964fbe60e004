/*
 * Stand-in for the listener of the iFlytek cloud speech SDK's player (com.iflytek.speech), which
 * is not served here: the callbacks that SynthesizerPlayer reports to.
 */
package com.iflytek.speech;

public interface SynthesizerPlayerListener {
	void onBufferPercent(int percent, int beginPos, int endPos);

	void onEnd(SpeechError error);

	void onPlayBegin();

	void onPlayPaused();

	void onPlayPercent(int percent, int beginPos, int endPos);

	void onPlayResumed();
}
