/*
 * Click handler that asks the AppConnect instance to download the ad with adInfo's id, then
 * cancels the dialog if one was given. onClick never reads the owner field.
 */
package pirate.reader.download;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.waps.AdInfo;
import cn.waps.AppConnect;

final class AdDialogClickListener implements View.OnClickListener
{
	private final AdInfo adInfo;
	private final Dialog dialog;
	private final Context context;
	final DownloadHub owner;

	AdDialogClickListener(DownloadHub owner, Context context, AdInfo adInfo,
			Dialog dialog)
	{
		super();
		this.owner = owner;
		this.context = context;
		this.adInfo = adInfo;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		AppConnect.getInstance(context).downloadAd(context, adInfo.getAdId());
		if (dialog != null) dialog.cancel();
	}
}
