/*
 * Reading-progress panel in which two seek bars split a percentage into a whole part and
 * hundredths. Releasing either bar turns that percentage into a position that is passed to
 * readerController.renderer.repaginateFrom. bind must run first, because it looks up the views,
 * stores the reader and total, and sets both bars from the current page. The prev and next buttons
 * step the whole percentage by one and seek at once.
 */
package pirate.reader.read.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.text.DecimalFormat;

import pirate.reader.R;
import pirate.reader.read.ReaderOverlay;

/**
 * 阅读进度设置面板
 */
public final class ProgressSettingsView extends BaseView implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	private TextView percentText;
	private SeekBar mainSeekBar;
	private SeekBar fractionSeekBar;
	private ReaderOverlay readerController;
	/**
	 * Total that percentages are taken of; the integer percentage in bind divides by it, so it
	 * must be non-zero.
	 */
	private int totalValue;
	private DecimalFormat percentFormat = new DecimalFormat("#0.00");

    public ProgressSettingsView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.read_settings_progress, this);
	}

	public final ProgressSettingsView bind(ReaderOverlay readerController, int totalValue) {
		this.readerController = readerController;
		this.totalValue = totalValue;
		
		percentText = (TextView) findViewById(R.id.read_settings_current_percentage);
		mainSeekBar = (SeekBar) findViewById(R.id.read_settings_progress_bar);
		mainSeekBar.setOnSeekBarChangeListener(this);
		findViewById(R.id.read_settings_seek_prev).setOnClickListener(this);
		findViewById(R.id.read_settings_seek_next).setOnClickListener(this);
		fractionSeekBar = (SeekBar) findViewById(R.id.read_settings_progress_bar_fraction);
		fractionSeekBar.setOnSeekBarChangeListener(this);
		
		// With current page 1 of total 8 this gives 12.5, shown as "12.50%"; the next lines split
		// it into 12 on the main bar and 50 on the fraction bar.
		double percent = readerController.getCurrentPage() * 100.0 / totalValue;
		percentText.setText(percentFormat.format(percent) + "%");
		
		// The long multiplication keeps page * 100 from overflowing int before the division
		// truncates toward zero.
		int percentOInt = (int) (readerController.getCurrentPage() * 100L / totalValue);
		mainSeekBar.setProgress(percentOInt);
		
		//设置分数进度信息，精度计算
		int fractionProgress = (int)((percent - (double)percentOInt) * 100.0);
		fractionSeekBar.setProgress(fractionProgress);

		return this;
	}
	

	@Override
	public final void saveSettings() {}
	
	@Override
	public final void onClick(View view) {
		int progress;
		int pageValue;
		if (view.getId() == R.id.read_settings_seek_prev) {
			// Clamped at 0 so the prev button never moves the main bar below the start.
			progress = mainSeekBar.getProgress() - 1;
			if (progress <= 0) {
				progress = 0;
			}
			mainSeekBar.setProgress(progress);
			// Integer math in which the fraction bar is ignored. Progress 12 of 1000 seeks to 120.
			pageValue = (int) ((long) totalValue * mainSeekBar.getProgress() / 100);
			readerController.renderer.repaginateFrom(pageValue);
		} else if (view.getId() == R.id.read_settings_seek_next) {
			progress = mainSeekBar.getProgress() + 1;
			if (progress <= 0) {
				progress = 0;
			}
			mainSeekBar.setProgress(progress);
			pageValue = (int) ((long) totalValue * mainSeekBar.getProgress() / 100);
			readerController.renderer.repaginateFrom(pageValue);
		}
	}
	
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (seekBar.getId() == R.id.read_settings_progress_bar || seekBar.getId() == R.id.read_settings_progress_bar_fraction) {
			// Recomputed from both bars rather than from progress, so either bar refreshes the
			// same label; for example, 12 and 50 give 12.50%.
			double percent = mainSeekBar.getProgress() + (double) fractionSeekBar.getProgress() / 100.0;
			percentText.setText(percentFormat.format(percent) + "%");
		}
	}
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		if (seekBar.getId() == R.id.read_settings_progress_bar || seekBar.getId() == R.id.read_settings_progress_bar_fraction) {
			double percent = mainSeekBar.getProgress() + (double) fractionSeekBar.getProgress() / 100.0;
			
			// Main 100 plus any fraction would pass 100%, so it is capped.
			if (percent > 100) {
				percent = 100.0;
			}
			
			// For example, 12.50% of 1000 gives 125.
			int seekPos = (int) (percent * totalValue / 100.0);
			
			// A seek to the very end is pulled back 20 positions; for a total below 20 that goes
			// negative, and the next check resets it to 0.
			if (seekPos >= totalValue) {
				seekPos = totalValue - 20;
			}
			
			if (seekPos < 0) {
				seekPos = 0;
			}
			
			readerController.renderer.repaginateFrom(seekPos);
		}
	}
}
