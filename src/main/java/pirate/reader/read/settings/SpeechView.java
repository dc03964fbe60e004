/*
 * Read-aloud panel that lets the user pick one of two speech engines, start or stop playback, and
 * keep the choice. bind must run before anything else: it wires the controls, loads the saved type
 * into the shared ReadSettings, checks the matching radio button, and shows the settings layout
 * while hiding the playing layout. Starting playback swaps those two layouts. resetToSettings
 * swaps them back, stops whichever engine exists and re-enables touch, and saveSettings calls it
 * before persisting the type.
 */
package pirate.reader.read.settings;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import pirate.reader.R;
import pirate.reader.prefs.Preferences;
import pirate.reader.read.ReadSettings;
import pirate.reader.read.ReaderOverlay;
import pirate.reader.read.TxtReadActivity;
import pirate.reader.tts.SpeechHelper;
import pirate.reader.tts.TtsPlayer;
import pirate.reader.tts.TtsPreferenceActivity;

/**
 * 朗读设置面板<br>
 * 包含朗读方式的选择和播放面板
 */
public class SpeechView extends BaseView implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{
	private TxtReadActivity activity;
	private ReaderOverlay readerView;
	private ReadSettings readerSettings;
	private LinearLayout mainLayout;
	private RadioGroup typeGroup;
	private View ttsPreferencesButton;
	private SpeechHelper ttsHelper;
	/**
	 * Public so other code can reach the built-in engine; a new one is created on each play when
	 * the engine type is 0.
	 */
	public TtsPlayer ttsPlayer;
	private View playingLayout;
	private TextView ttsStatusView;
	private Preferences preferences;
	
	
    public SpeechView(TxtReadActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.read_settings_tts, this);
	}
	
	public SpeechView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.read_settings_tts, this);
	}
	
	public final SpeechView bind(ReaderOverlay readerView, ReadSettings settings) {
		this.readerView = readerView;
		this.readerSettings = settings;
		
		mainLayout = (LinearLayout) findViewById(R.id.read_settings_tts);
		mainLayout.setVisibility(View.VISIBLE);
		
		typeGroup = (RadioGroup) findViewById(R.id.read_settings_tts_type);
		typeGroup.setOnCheckedChangeListener(this);
		findViewById(R.id.read_settings_tts_play).setOnClickListener(this);
		ttsPreferencesButton = findViewById(R.id.read_settings_tts_preference);
		ttsPreferencesButton.setOnClickListener(this);
		
		playingLayout = findViewById(R.id.read_settings_tts_playing);
		playingLayout.setVisibility(View.GONE);
		
		ttsStatusView = (TextView )findViewById(R.id.read_settings_tts_status);
		findViewById(R.id.read_settings_tts_stop).setOnClickListener(this);
		
		preferences = activity.getWRApplication().getPreferences();
		// Loaded into the shared settings object so that the radio check below and later onClick
		// calls see the stored value; 0 is used when nothing is stored.
		settings.ttsType = preferences.getInt("tts_type", 0);
		
		// Clears the reader view's touch listener while the panel is bound; resetToSettings gives
		// touch back through activity.enableTouch.
		readerView.setOnTouchListener(null);
		
		// Only types 0 and 1 are handled; any other stored value leaves the radio group and the
		// preferences button untouched.
		if (readerSettings.ttsType == 0) {
			typeGroup.check(R.id.read_settings_tts_type_inner);
			ttsPreferencesButton.setVisibility(View.GONE);
		} else if (readerSettings.ttsType == 1) {
			typeGroup.check(R.id.read_settings_tts_type_xunfei);
			ttsPreferencesButton.setVisibility(View.VISIBLE);
		}
		
		setVisibility(View.VISIBLE);
		mainLayout.setVisibility(View.VISIBLE);
		playingLayout.setVisibility(View.GONE);
		
		return this;
	}
	

	/**
	 * Returns the panel to its settings state; each engine is stopped only if it was ever created,
	 * so this can run before any playback.
	 */
	private void resetToSettings() {
		mainLayout.setVisibility(View.VISIBLE);
		playingLayout.setVisibility(View.GONE);
		
		if (ttsPlayer != null) {
			ttsPlayer.stop();
		}
		
		if (ttsHelper != null) {
			ttsHelper.stop();
		}
		
		activity.enableTouch();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only updates the in-memory type; it is written to preferences later by saveSettings.
		if (checkedId == R.id.read_settings_tts_type_inner) {
			readerSettings.ttsType = 0;
			ttsPreferencesButton.setVisibility(View.GONE);
		} else if (checkedId == R.id.read_settings_tts_type_xunfei) {
			readerSettings.ttsType = 1;
			ttsPreferencesButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.read_settings_tts_play) {
			// 翻页模式为6时不支持朗读
			if (readerSettings.pageMode == 6) {
				Toast.makeText(activity, R.string.read_scroll_mode_info, Toast.LENGTH_SHORT).show();
			} else {
				if (readerSettings.ttsType == 0) {
					// The old player is stopped before it is replaced, so the previous one does
					// not keep speaking.
					if (ttsPlayer != null) {
						ttsPlayer.stop();
					}
					ttsPlayer = new TtsPlayer(activity, readerView);
					activity.checkTtsData();
				} else if (readerSettings.ttsType == 1) {
					// The helper is created once and reused; calling stop before start means a
					// second press restarts it.
					if (ttsHelper == null) {
						ttsHelper = new SpeechHelper(activity, ttsStatusView);
					} 
					ttsHelper.stop();
				    ttsHelper.start(readerView);
				}
				
				mainLayout.setVisibility(View.GONE);
				playingLayout.setVisibility(View.VISIBLE);
			}
		} else if (v.getId() == R.id.read_settings_tts_stop) {
			resetToSettings();
		} else if (v.getId() == R.id.read_settings_tts_preference) {
			activity.startActivity(new Intent(activity, TtsPreferenceActivity.class));
		}
	}
	
	@Override
	public final void saveSettings() {
		// Stops any playback first so that leaving the panel does not leave speech running, then
		// persists the chosen type; bind must have run, since it sets preferences.
		resetToSettings();
		
		preferences.putInt("tts_type", readerSettings.ttsType);
	}

	
	/**
	 * Stops only the built-in player; the other engine is stopped through resetToSettings.
	 */
	public final void stopTts() {
		if (ttsPlayer != null) {
			ttsPlayer.stop();
		}
	}

}
