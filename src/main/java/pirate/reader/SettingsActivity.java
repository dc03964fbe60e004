package pirate.reader;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The app's settings: the preferences that the code reads and that no other screen sets.
 */
public class SettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
