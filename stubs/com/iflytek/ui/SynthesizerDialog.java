/*
 * Stand-in for the reading dialog of the iFlytek cloud speech SDK (com.iflytek.ui), which is not
 * served here. It shows the text and the play progress while the SynthesizerPlayer stand-in
 * "reads" it (no sound), then closes and reports the end to its listener.
 */
package com.iflytek.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.iflytek.speech.SpeechError;
import com.iflytek.speech.SynthesizerPlayer;
import com.iflytek.speech.SynthesizerPlayerListener;

public class SynthesizerDialog extends Dialog implements SynthesizerPlayerListener {
	private final SynthesizerPlayer player;
	private final TextView textView;
	private String text;
	private SynthesizerDialogListener listener;

	public SynthesizerDialog(Context context, String params) {
		super(context);
		player = SynthesizerPlayer.createSynthesizerPlayer(context, params);
		textView = new TextView(context);
		setContentView(textView);
	}

	public void setText(String text, String params) {
		this.text = text;
		textView.setText(text);
	}

	public void setVoiceName(String voiceName) {
		player.setVoiceName(voiceName);
	}

	public void setSpeed(int speed) {
		player.setSpeed(speed);
	}

	public void setVolume(int volume) {
		player.setVolume(volume);
	}

	public void setBackgroundSound(String backgroundSound) {
		player.setBackgroundSound(backgroundSound);
	}

	public void setListener(SynthesizerDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void show() {
		super.show();
		player.playText(text, null, this);
	}

	@Override
	public void cancel() {
		player.cancel();
		super.cancel();
	}

	public void onBufferPercent(int percent, int beginPos, int endPos) {
	}

	public void onEnd(SpeechError error) {
		dismiss();
		if (listener != null) {
			listener.onEnd(error);
		}
	}

	public void onPlayBegin() {
	}

	public void onPlayPaused() {
	}

	public void onPlayPercent(int percent, int beginPos, int endPos) {
		setTitle(percent + "%");
	}

	public void onPlayResumed() {
	}
}
