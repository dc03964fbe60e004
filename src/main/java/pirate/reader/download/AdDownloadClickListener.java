package pirate.reader.download;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.waps.AdInfo;
import cn.waps.AppConnect;

final class AdDownloadClickListener implements View.OnClickListener
{
	private final AdInfo adInfo;
	private final Dialog dialog;
	private final Context context;
	final DownloadHub owner;

	AdDownloadClickListener(DownloadHub owner, Context context_param,
			AdInfo adInfo_param, Dialog dialog_param)
	{
		super();
		this.owner = owner;
		this.context = context_param;
		this.adInfo = adInfo_param;
		this.dialog = dialog_param;
	}

	@Override
	public final void onClick(View v)
	{
		AppConnect.getInstance(context).downloadAd(context, adInfo.getAdId());
		if (dialog != null)
			dialog.cancel();
	}
}
