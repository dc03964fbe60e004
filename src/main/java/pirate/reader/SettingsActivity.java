/*
 * Loads the preference screen from the settings XML resource through the PreferenceActivity API.
 */
package pirate.reader;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The app's settings: the local books' sort order and turning pages with the volume keys.
 */
public class SettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
