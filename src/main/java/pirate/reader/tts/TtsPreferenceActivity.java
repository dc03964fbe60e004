/*
 * Settings screen for speech, loaded from R.xml.settings_tts, using the same preference keys that
 * SpeechHelper reads. The speaker and background sound lists and the speed and volume seek bars
 * each show their current value as a summary. This activity listens to all four preferences and
 * rewrites the summary whenever one changes.
 */
package pirate.reader.tts;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import pirate.reader.R;

public class TtsPreferenceActivity extends PreferenceActivity implements
Preference.OnPreferenceChangeListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings_tts);
		// The casts require the XML to declare these keys with these preference types; a different
		// type there throws ClassCastException at startup.
		ListPreference lp_speaker = (ListPreference) findPreference(getString(R.string.pref_tts_speaker));
		lp_speaker.setOnPreferenceChangeListener(this);
		// getEntry gives the display label of the stored value, not the raw value itself.
		lp_speaker.setSummary(lp_speaker.getEntry());
		SeekBarPreference sp_speed = (SeekBarPreference) findPreference(getString(R.string.pref_tts_speed));
		sp_speed.setOnPreferenceChangeListener(this);
		// Seek bar summaries show the bare number, for example 50 for the default speed.
		sp_speed.setSummary(String.valueOf(sp_speed.getProgress()));
		SeekBarPreference sp_volume = (SeekBarPreference) findPreference(getString(R.string.pref_tts_volume));
		sp_volume.setOnPreferenceChangeListener(this);
		sp_volume.setSummary(String.valueOf(sp_volume.getProgress()));
		ListPreference lp_bgsound = (ListPreference) findPreference(getString(R.string.pref_tts_bgsound));
		lp_bgsound.setOnPreferenceChangeListener(this);
		lp_bgsound.setSummary(lp_bgsound.getEntry());
	}
	@Override
	public boolean onPreferenceChange(Preference preference,
			Object newValue) {
		// One handler serves all four preferences, branching on type rather than on key.
		if(preference instanceof ListPreference){
			ListPreference lp = (ListPreference)preference;
			// newValue is the raw entry value; map it back to its display entry.
			lp.setSummary(lp.getEntries()[lp.findIndexOfValue((String)newValue)]);
		}else if(preference instanceof SeekBarPreference){
			SeekBarPreference sp = (SeekBarPreference)preference;
			// For seek bars the new value's text is used directly, so moving to 70 shows "70".
			sp.setSummary(newValue.toString());
		}
		// Returning true lets the preference store the new value; false would reject it.
		return true;
	}
}
