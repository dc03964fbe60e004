/*
 * Stores an int preference edited through a seek bar in a custom row layout. The starting value
 * comes from the XML default or the stored one, onBindView shows it on the bar, and a drag is
 * committed only when the finger lifts, after the change listeners agree.
 */
package pirate.reader.tts;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import pirate.reader.R;

/**
 * A preference that keeps an int from 0 to 100, set with a seek bar under its title.
 */
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {
	private int progress;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutResource(R.layout.preference_seekbar);
	}

	public int getProgress() {
		return progress;
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, 50);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		// When restoring, progress (0 on a new object) is the fallback if nothing was stored;
		// persisting at once means a stored value exists from the first run.
		progress = restoreValue ? getPersistedInt(progress) : (Integer) defaultValue;
		persistInt(progress);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekbar);
		seekBar.setMax(100);
		seekBar.setProgress(progress);
		seekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		int value = seekBar.getProgress();
		if (callChangeListener(value)) {
			progress = value;
			persistInt(value);
		} else {
			// A vetoed drag snaps the bar back to the kept value.
			seekBar.setProgress(progress);
		}
	}
}
