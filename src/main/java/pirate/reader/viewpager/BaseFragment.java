package pirate.reader.viewpager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.umeng.analytics.MobclickAgent;

import pirate.reader.R;
import pirate.reader.SettingsActivity;
import pirate.reader.WRApplication;

public class BaseFragment extends Fragment {

	private ProgressDialog progressDialog;

	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		h();
	}

	private WRApplication getWRApplication() {
		return ((WRApplication) (c().getApplication()));
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
		menuInflater.inflate(R.menu.channel, menu);
	}

	/**
	 * Does nothing when no dialog is showing; clearing the field makes repeat calls no-ops.
	 */
	protected final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * A null message falls back to the generic loading string.
	 */
	protected final void showProgress(String message) {
		progressDialog = new ProgressDialog(c());
		progressDialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		if (message != null) {
			progressDialog.setMessage(message);
		} else {
			progressDialog.setMessage(a(R.string.loading));
		}
		progressDialog.show();
	}

	@Override
	public boolean a(MenuItem menuitem) {
		super.a(menuitem);
		switch (menuitem.getItemId()) {
		// Refresh clears the cached data before reloading it.
		case R.id.refresh:
			getWRApplication().clearData();
			getWRApplication().reloadData();
			return true;
		case R.id.settings:
			Intent intent = new Intent();
			intent.setClass(c(),
					SettingsActivity.class);
			startActivity(intent);
			return true;
		}
		return super.a(menuitem);
	}

	@Override
	public void q() {
		// Each page is reported to analytics under its simple class name; start and end must pair.
		MobclickAgent.onPageStart(getClass().getSimpleName());
		super.q();
	}

	@Override
	public final void r() {
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		super.r();
	}

}
