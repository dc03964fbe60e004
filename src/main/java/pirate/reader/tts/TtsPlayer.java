/*
 * Reads the open book aloud with Android's TextToSpeech, one page per utterance. start holds a
 * screen-bright wake lock and builds a fresh engine; onInit registers the completion listener,
 * warns if Chinese voice data is missing and speaks the current page. Each completion hops to the
 * UI thread, takes the next page text and queues it, and empty text calls stop. stop releases the
 * lock and shuts the engine down, and setting engine to null is what tells later completion
 * callbacks to do nothing.
 */
package pirate.reader.tts;

import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Locale;

import pirate.reader.R;
import pirate.reader.log.Logger;
import pirate.reader.read.ReaderOverlay;
import pirate.reader.read.TxtReadActivity;

public final class TtsPlayer implements TextToSpeech.OnInitListener,
		TextToSpeech.OnUtteranceCompletedListener {

	TxtReadActivity activity;
	TextToSpeech engine;
	ReaderOverlay reader;
	/**
	 * Shared by every speak call: output on the music stream with a fixed utterance id.
	 */
	HashMap params;
	PowerManager.WakeLock wakeLock;

	public TtsPlayer(TxtReadActivity activity, ReaderOverlay reader) {
		this.activity = activity;
		this.reader = reader;
		params = new HashMap();
		params.put(TextToSpeech.Engine.KEY_PARAM_STREAM,
				String.valueOf(AudioManager.STREAM_MUSIC));
		// Without an utterance id the engine reports no completion, and reading stops after a page.
		params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "page");
	}

	public final void start() {
		// The lock is acquired only once; a repeated start keeps the lock already held.
		if(wakeLock == null) {
			wakeLock = ((PowerManager)this.activity.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getCanonicalName());
			wakeLock.acquire();
		}
		// A previous engine is shut down first, so only one engine delivers init and completion
		// callbacks.
		if (engine != null) {
			engine.shutdown();
			engine = null;
		}
		engine = new TextToSpeech(activity, this);
	}

	public final void stop() {
		// The field is cleared only when the lock was held, so a later start does not acquire a
		// second lock while one is still held.
		if(wakeLock != null && wakeLock.isHeld()){
			wakeLock.release();
			wakeLock = null;
		}
		if (engine != null) {
			try {
				engine.stop();
				engine.shutdown();
				// Clearing engine here makes any completion still in flight skip the next page.
				engine = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			engine.setOnUtteranceCompletedListener(this);
			Logger.error("onInit", "default language : "
					+ engine.getLanguage());
			// 检查是否支持中文语音
			int result = engine.isLanguageAvailable(Locale.CHINA);
			// Missing or unsupported Chinese only shows a warning; the page is still spoken with
			// whatever voice the engine has.
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Toast.makeText(activity, R.string.missing_chinese_voice_data,
						Toast.LENGTH_SHORT).show();
			}
			// QUEUE_ADD appends to anything already queued instead of flushing it.
			engine.speak(reader.getPageText(), TextToSpeech.QUEUE_ADD, params);
		} else {
			Toast.makeText(activity, "speech init error!",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Called on the engine's thread, also for an utterance cut off by stop(); the page turn runs on
	 * the UI thread. Reading ends after a stop and at the end of the book.
	 */
	@Override
	public final void onUtteranceCompleted(String utteranceId) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A null engine means stop has run, so no further page is taken.
				if (engine != null) {
					String text = reader.takePageText();
					// Non-empty text is queued on the same engine; empty text ends reading, which
					// also releases the wake lock.
					if (text.length() > 0) {
						engine.speak(text, TextToSpeech.QUEUE_ADD, params);
					} else {
						stop();
					}
				}
			}
		});
	}
}
