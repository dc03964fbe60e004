/*
 * Reads the reader's page text aloud with the iFlytek synthesizer, either in its own dialog or
 * through a headless player, chosen by the pref_tts_usedialog preference. Each start reads the
 * speaker, speed, volume and background sound from preferences and applies them to whichever path
 * runs. In player mode this class is the listener: onEnd chains the next page from takePageText,
 * and the buffer and play callbacks write both percentages into textView. In dialog mode
 * SpeakDialogListener does the chaining through this object's package-private fields.
 */
package pirate.reader.tts;

import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.speech.SpeechError;
import com.iflytek.speech.SynthesizerPlayer;
import com.iflytek.speech.SynthesizerPlayerListener;
import com.iflytek.ui.SynthesizerDialog;

import pirate.reader.BaseActivity;
import pirate.reader.R;
import pirate.reader.prefs.Preferences;
import pirate.reader.read.ReaderOverlay;

public final class SpeechHelper implements SynthesizerPlayerListener {

	/**
	 * Package-private so SpeakDialogListener can reach the activity, the dialog and the reader.
	 */
	BaseActivity activity;
	TextView textView;
	private SynthesizerPlayer player;
	SynthesizerDialog dialog;
	ReaderOverlay reader;
	private Preferences prefs;

	public SpeechHelper(BaseActivity activity, TextView textView) {
		this.activity = activity;
		this.textView = textView;
		this.prefs = activity.getWRApplication().getPreferences();
	}

	/**
	 * Cancels whichever of player and dialog exists; either may still be null if start never ran
	 * that path.
	 */
	public final void stop() {
		if (player != null) {
			player.cancel();
		}
		if (dialog != null) {
			dialog.cancel();
		}
	}

	/**
	 * The reader must be stored before either path runs, because the callbacks that follow take
	 * later pages from it.
	 */
	public final void start(ReaderOverlay reader) {
		this.reader = reader;
		// Defaults to false, so the headless player path runs when the preference was never set.
		if (prefs.getBoolean(activity.getString(R.string.pref_tts_usedialog),
				false)) {
			// A fresh dialog is built on every start in this mode, so the previous dialog object
			// is not reused.
			dialog = new SynthesizerDialog(activity, "appid=YOUR_APP_ID");
			dialog.setText(this.reader.getPageText(), null);
			String speaker = prefs.getString(
					activity.getString(R.string.pref_tts_speaker),
					activity.getString(R.string.pref_tts_speaker_default));
			dialog.setVoiceName(speaker);
			// Speed and volume fall back to 50 when the preference is unset; the same defaults are
			// used in both paths.
			int speed = prefs.getInt(
					activity.getString(R.string.pref_tts_speed), 50);
			dialog.setSpeed(speed);
			int volume = prefs.getInt(
					activity.getString(R.string.pref_tts_volume), 50);
			dialog.setVolume(volume);
			String bgsound = prefs.getString(
					activity.getString(R.string.pref_tts_bgsound),
					activity.getString(R.string.pref_tts_bgsound_default));
			dialog.setBackgroundSound(bgsound);
			dialog.setListener(new SpeakDialogListener(this));
			dialog.show();
		} else {
			// The player is created once and kept across starts; its settings are still reapplied
			// on every start so preference changes take effect.
			if (player == null) {
				player = SynthesizerPlayer.createSynthesizerPlayer(activity,
						"appid=YOUR_APP_ID");
			}
			String speaker = prefs.getString(
					activity.getString(R.string.pref_tts_speaker),
					activity.getString(R.string.pref_tts_speaker_default));
			player.setVoiceName(speaker);
			int speed = prefs.getInt(
					activity.getString(R.string.pref_tts_speed), 50);
			player.setSpeed(speed);
			int volume = prefs.getInt(
					activity.getString(R.string.pref_tts_volume), 50);
			player.setVolume(volume);
			String bgsound = prefs.getString(
					activity.getString(R.string.pref_tts_bgsound),
					activity.getString(R.string.pref_tts_bgsound_default));
			player.setBackgroundSound(bgsound);
			// Passing this as the listener routes onEnd, buffer and play progress back to this
			// object.
			player.playText(this.reader.getPageText(), null, this);
			// Resets the status line to 0 and 0 for the new page, before any progress callback
			// arrives.
			this.textView.setText(String.format(
					activity.getString(R.string.tts_play_info), 0, 0));
		}
	}

	/**
	 * Remembered between callbacks because each update prints both buffer and play percentages
	 * together.
	 */
	private int bufferPercent = 0;

	@Override
	public final void onBufferPercent(int percent, int beginPos, int endPos) {
		bufferPercent = percent;
		this.textView
				.setText(String.format(
						activity.getString(R.string.tts_play_info),
						bufferPercent, playPercent));
	}

	@Override
	public final void onEnd(SpeechError error) {
		if (error == null) {
			// On success playback continues with the next text from the reader; on any error it
			// stops with the completion toast.
			player.playText(this.reader.takePageText(), null, this);
		} else {
			Toast.makeText(activity, R.string.tts_complete, Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	public final void onPlayBegin() {
	}

	/**
	 * Latest play percentage, printed together with bufferPercent on every progress update.
	 */
	private int playPercent = 0;

	@Override
	public final void onPlayPaused() {
	}

	@Override
	public final void onPlayPercent(int percent, int beginPos, int endPos) {
		playPercent = percent;
		this.textView
				.setText(String.format(
						activity.getString(R.string.tts_play_info),
						bufferPercent, playPercent));
	}

	@Override
	public final void onPlayResumed() {
	}

}
