/*
 * Stand-in for the player of the iFlytek cloud speech SDK (com.iflytek.speech), which is not
 * served here and needs the vendor's server. It plays no sound: for each text it reports the
 * begin, the buffer and play progress and the end to the listener on the main thread, spread over
 * about the time that reading the text aloud at the set speed takes, so the caller's flow runs.
 * An empty text ends with an error, as there is nothing to synthesize.
 */
package com.iflytek.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SynthesizerPlayer {
	/** Milliseconds a character takes at speed 50. */
	private static final int CHAR_MILLIS = 250;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int speed = 50;

	public static SynthesizerPlayer createSynthesizerPlayer(Context context, String params) {
		return new SynthesizerPlayer();
	}

	/** No sound is played, so the voice, the volume and the background sound change nothing. */
	public void setVoiceName(String voiceName) {
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public void setVolume(int volume) {
	}

	public void setBackgroundSound(String backgroundSound) {
	}

	/**
	 * Reports in ten steps; the buffer runs ahead of the playing and is full at half time.
	 */
	public void playText(String text, String params, final SynthesizerPlayerListener listener) {
		cancel();
		if (text == null || text.length() == 0) {
			handler.post(new Runnable() {
				public void run() {
					listener.onEnd(new SpeechError());
				}
			});
			return;
		}
		final int length = text.length();
		long step = (long) length * CHAR_MILLIS * 100 / (speed + 50) / 10;
		handler.post(new Runnable() {
			public void run() {
				listener.onPlayBegin();
			}
		});
		for (int i = 1; i <= 10; i++) {
			final int percent = i * 10;
			handler.postDelayed(new Runnable() {
				public void run() {
					listener.onBufferPercent(Math.min(100, percent * 2), 0, length);
					listener.onPlayPercent(percent, 0, length * percent / 100);
					if (percent == 100) {
						listener.onEnd(null);
					}
				}
			}, step * i);
		}
	}

	public void cancel() {
		handler.removeCallbacksAndMessages(null);
	}
}
