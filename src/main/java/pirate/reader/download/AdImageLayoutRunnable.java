/*
 * Runs on the DownloadHub handler once AdImageLoadTask has both bitmaps. It sizes the task's two
 * image views to the display width and orientation, then shows the bitmaps.
 */
package pirate.reader.download;

import android.app.Activity;
import android.content.res.Configuration;
import android.widget.LinearLayout;

import cn.waps.SDKUtils;

final class AdImageLayoutRunnable implements Runnable
{
	final AdImageLoadTask task;

	AdImageLayoutRunnable(AdImageLoadTask task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		try
		{
			int winWidth = SDKUtils.getDisplaySize(this.task.context);
			// The task's context must be an Activity; otherwise the cast throws, the exception is
			// logged and no image is shown.
			int orientation = ((Activity)this.task.context).getResources()
					.getConfiguration().orientation;
			if (orientation == Configuration.ORIENTATION_PORTRAIT)
			{
				// Only widths 320 and 240 get fixed sizes, smaller in portrait (130x210, 100x150)
				// than otherwise (210x350, 140x210). Any other width keeps the current layout
				// params, but the bitmaps are still set.
				if (winWidth == 320)
				{
					this.task.imageView1.setLayoutParams(new LinearLayout.LayoutParams(
							130, 210));
					this.task.imageView2.setLayoutParams(new LinearLayout.LayoutParams(
							130, 210));
				}
				else if (winWidth == 240)
				{
					this.task.imageView1.setLayoutParams(new LinearLayout.LayoutParams(
							100, 150));
					this.task.imageView2.setLayoutParams(new LinearLayout.LayoutParams(
							100, 150));
				}
			}
			else
			{
				if (winWidth == 320)
				{
					this.task.imageView1.setLayoutParams(new LinearLayout.LayoutParams(
							210, 350));
					this.task.imageView2.setLayoutParams(new LinearLayout.LayoutParams(
							210, 350));
				}
				else if (winWidth == 240)
				{
					this.task.imageView1.setLayoutParams(new LinearLayout.LayoutParams(
							140, 210));
					this.task.imageView2.setLayoutParams(new LinearLayout.LayoutParams(
							140, 210));
				}
			}
			
			this.task.imageView1.setImageBitmap(this.task.firstBitmap);
			this.task.imageView2.setImageBitmap(this.task.secondBitmap);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
