/*
 * Base for the app's pager fragments. Without this call, onCreateOptionsMenu would never be
 * invoked for fragments that add the channel menu. onCreateView hands off to createView, which
 * subclasses override to build their page. The menu offers refresh, which clears and reloads
 * application data, plus settings and serial crawl configuration. A single progress dialog can be
 * shown and dismissed, and resume and pause report page start and end to Umeng analytics under the
 * subclass's simple name.
 */
package pirate.reader.viewpager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

import pirate.reader.R;
import pirate.reader.SettingsActivity;
import pirate.reader.WRApplication;
import pirate.reader.serial.CrawlConfigActivity;

public class BaseFragment extends Fragment {

	private ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call the fragment's onCreateOptionsMenu is never invoked and the channel
		// menu is not added.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The default createView returns null, which leaves a fragment without its own view.
		return createView(inflater);
	}

	/**
	 * Builds this page's view; subclasses override it.
	 */
	public View createView(LayoutInflater inflater) {
		return null;
	}

	/**
	 * Requires the fragment to be attached, since getActivity is null before attachment.
	 */
	private WRApplication getWRApplication() {
		return ((WRApplication) (getActivity().getApplication()));
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
		menuInflater.inflate(R.menu.channel, menu);
	}

	/**
	 * The null check and reset make a second call, or a call before showProgress, do nothing.
	 */
	protected final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	protected final void showProgress(String message) {
		progressDialog = new ProgressDialog(getActivity());
		progressDialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// A null message falls back to the shared loading string.
		if (message != null) {
			progressDialog.setMessage(message);
		} else {
			progressDialog.setMessage(getString(R.string.loading));
		}
		progressDialog.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuitem) {
		super.onOptionsItemSelected(menuitem);
		switch (menuitem.getItemId()) {
		case R.id.refresh:
			// Data is cleared before it is reloaded, so the reload starts from empty.
			getWRApplication().clearData();
			getWRApplication().reloadData();
			return true;
		case R.id.settings:
			Intent intent = new Intent();
			intent.setClass(getActivity(),
					SettingsActivity.class);
			startActivity(intent);
			return true;
		case R.id.serial:
			startActivity(new Intent(getActivity(), CrawlConfigActivity.class));
			return true;
		}
		// Ids not handled here fall through to the default handling.
		return super.onOptionsItemSelected(menuitem);
	}

	@Override
	public void onResume() {
		// Start and end are reported under the same simple class name, so each subclass counts as
		// its own page.
		MobclickAgent.onPageStart(getClass().getSimpleName());
		super.onResume();
	}

	/**
	 * Final so subclasses cannot skip the page-end report that pairs with onResume.
	 */
	@Override
	public final void onPause() {
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		super.onPause();
	}

}
