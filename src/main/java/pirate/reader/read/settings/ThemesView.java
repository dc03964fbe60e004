/*
 * Theme and layout panel in which a grid of themes and five seek bars edit the shared
 * ReadSettings. Each change is pushed straight to the reader view for a redraw. bind must run
 * before use, because it builds the theme list that the adapter and the click handler both index
 * by position, and it sets each bar from the current settings. Values are written to preferences
 * only when saveSettings is called.
 */
package pirate.reader.read.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SeekBar;

import pirate.reader.R;
import pirate.reader.prefs.Preferences;
import pirate.reader.read.ReadSettings;
import pirate.reader.read.ReaderOverlay;
import pirate.reader.read.TxtReadActivity;

/**
 * 用来改变书的主题<br>
 * 以及背景，行，字间距等的改变<br>
 * 比较简单
 *
 */
public class ThemesView extends BaseView implements AdapterView.OnItemClickListener, SeekBar.OnSeekBarChangeListener {
	/**
	 * Built in bind; ThemeAdapter reads it directly, so its order is the grid's order.
	 */
	SparseArray themes;
	LayoutInflater inflater;
	SeekBar footBarSeekBar;
	SeekBar charSpacingSeekBar;
	private ReaderOverlay readerView;
	private View readerRootView;
	private GridView themeGrid;
	private ReadSettings settings;
	private Preferences preferences;
	private TxtReadActivity activity;
	SeekBar xOffsetSeekBar;
	SeekBar titleBarSeekBar;
	SeekBar lineSpacingSeekBar;
	
	public ThemesView(TxtReadActivity activity) {
		super(activity);
		LayoutInflater.from(activity).inflate(R.layout.read_settings_themes, this);
		this.activity = activity;
		inflater = activity.getLayoutInflater();
		preferences = activity.getWRApplication().getPreferences();
	}
	
	public ThemesView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * 设置主题中所有的东西
	 */
	public final ThemesView bind(ReaderOverlay readerView, View rootView, ReadSettings settings) {
		this.readerView = readerView;
		this.readerRootView = rootView;
		this.settings = settings;
		
		themeGrid = (GridView) findViewById(R.id.read_settings_themes);
		themeGrid.setOnItemClickListener(this);
		//设置主题信息
		themes = ThemeColors.buildThemes(preferences);
		themeGrid.setAdapter(new ThemeAdapter(this));
		
		//标题的高度
		titleBarSeekBar = (SeekBar) findViewById(R.id.read_settings_title_height);
		// Each bar is set before its listener is attached, so these initial values do not fire
		// onProgressChanged and trigger a redraw during bind.
		titleBarSeekBar.setProgress(settings.titleBarHeight);
		titleBarSeekBar.setOnSeekBarChangeListener(this);
		//底部高度
		footBarSeekBar = (SeekBar) findViewById(R.id.read_settings_footbar_height);
		footBarSeekBar.setProgress(settings.footBarHeight);
		footBarSeekBar.setOnSeekBarChangeListener(this);
		//调整x轴偏移
		xOffsetSeekBar = (SeekBar) findViewById(R.id.read_settings_text_offset_x);
		xOffsetSeekBar.setProgress(settings.xOffset);
		xOffsetSeekBar.setOnSeekBarChangeListener(this);
		//字间距
		charSpacingSeekBar = (SeekBar) findViewById(R.id.read_settings_char_spacing);
		charSpacingSeekBar.setProgress(settings.charSpacing);
		charSpacingSeekBar.setOnSeekBarChangeListener(this);
		//行间距
		lineSpacingSeekBar = (SeekBar) findViewById(R.id.read_settings_line_spacing);
		// The multiplier maps to tenths above 1.0: 1.5 gives progress 5, and onProgressChanged
		// maps 5 back to 1.5.
		lineSpacingSeekBar.setProgress(Math.round(10 * (settings.lineSpacingMultiplier - 1.0f)));
		lineSpacingSeekBar.setOnSeekBarChangeListener(this);
		return this;
	}

	/**
	 * 保存主题设置
	 */
	@Override
	public final void saveSettings() {
		// Requires settings.theme to be set; only the text color is written here, not the custom
		// background color.
		preferences.putInt("read_bg_name", settings.theme.themeId);
		preferences.putInt("text_color", settings.theme.textColor);
		preferences.putInt("title_bar_height", settings.titleBarHeight);
		preferences.putInt("foot_bar_height", settings.footBarHeight);
		preferences.putInt("x_offset_fix", settings.xOffset);
		preferences.putInt("char_spacing", settings.charSpacing);
		preferences.putFloat("line_spacing_multiplier", Float.valueOf(settings.lineSpacingMultiplier));
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Uses the same position order as the adapter, so the theme of the clicked cell is the one
		// picked.
		ThemeItem theme = (ThemeItem) themes.valueAt(position);
		settings.theme = theme;
		readerView.applyThemeSettings(readerRootView, theme);
		// Colors are applied at once, but they are persisted only by saveSettings.
		readerView.applyColor(settings.theme.textColor);
		
		//自定义选择
		if (settings.theme.type == 3304) {
			// For the custom theme the panel is closed and the activity is sent settings item 305.
			activity.dismissSettings();
			activity.onSettingsItem(305);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		
		// Runs for both user drags and programmatic changes and redraws on every step, so a single
		// drag redraws repeatedly.
		int sbId = seekBar.getId();
		if (sbId == R.id.read_settings_title_height) {
			settings.titleBarHeight = seekBar.getProgress();
		} else if (sbId == R.id.read_settings_footbar_height) {
			settings.footBarHeight = seekBar.getProgress();
		} else if (sbId == R.id.read_settings_text_offset_x) {
			settings.xOffset = seekBar.getProgress();
		} else if (sbId == R.id.read_settings_char_spacing) {
			settings.charSpacing = seekBar.getProgress();
		} else if (sbId == R.id.read_settings_line_spacing) {
			// For example, progress 3 gives 1.3.
			settings.lineSpacingMultiplier =  1.0f + (float) seekBar.getProgress() / 10.0f;
		}
		
		readerView.applyLayoutAndRedraw(settings);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}

}
