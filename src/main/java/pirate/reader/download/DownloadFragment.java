/*
 * Shows the user's book downloads in an expandable list of three groups (in progress, finished,
 * advertised apps) and turns taps into download actions. Lists are read by loadInBackground into
 * the loaded* holding fields and swapped into downloadingItems and finishedItems by onDataLoaded;
 * DownloadListAdapter reads those fields directly. Progress is reported through the
 * DownloadCallback methods, which patch the matching in-progress entry by url and redraw, while
 * start and stop events reload everything. Row taps go to handleItemAction or openCompletedItem,
 * and a long press opens a delete dialog whose button comes back to onClick.
 */
package pirate.reader.download;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.waps.AdInfo;
import cn.waps.AppConnect;
import cn.waps.SDKUtils;

import java.util.List;

import pirate.reader.R;
import pirate.reader.image.CoverLoader;
import pirate.reader.prefs.DbManager;
import pirate.reader.prefs.ReaderUtils;
import pirate.reader.shupeng.SearchActivity;
import pirate.reader.viewpager.LazyFragment;

/**
 * Passes itself, as the DownloadCallback, to the broadcast receiver registered in onCreate.
 */
public class DownloadFragment extends LazyFragment implements
		android.view.View.OnClickListener,
		android.widget.AdapterView.OnItemLongClickListener,
		android.widget.ExpandableListView.OnChildClickListener,
		DownloadCallback {

	/**
	 * Linear search of the in-progress list by url, the key each entry is matched on. Returns null
	 * when nothing is loaded yet or no entry matches, and every caller then skips its update.
	 * Finished entries are never searched, so a url that has already moved to the finished list is
	 * ignored.
	 */
	private BookEntry findItemById(String taskId) {
		if (downloadingItems == null)
			return null;
		int i = 0;
		int j = downloadingItems.size();
		while (i < j) {
			BookEntry taskItem = (BookEntry) downloadingItems.get(i);
			if (taskItem != null && taskId.equals(taskItem.url)) {
				return taskItem;
			}
			i++;
		}

		return null;
	}

	/**
	 * Toggles the in-progress entry at position. Statuses 1 to 3 (starting, path resolved,
	 * transferring) send a stop request. Status 4 (stopped) or 6 (failed) send a continue request,
	 * but only when a network is connected. Status 0 (waiting) and any other value do nothing.
	 */
	void handleItemAction(int position) {
		BookEntry taskItem = null;
		if (downloadingItems != null)
			taskItem = (BookEntry) downloadingItems.get(position);
		if (taskItem != null) {
			if (taskItem.status == 1 || taskItem.status == 2
					|| taskItem.status == 3) {
				downloadManager.pauseDownload(taskItem);
			} else if (taskItem.status == 4 || taskItem.status == 6) {
				ConnectivityManager connManager = (ConnectivityManager) getActivity()
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
				// Being connected is the only condition; the roaming branch leaves the flag as it
				// was, so roaming networks also count.
				boolean network_ok = false;
				if (networkInfo != null && networkInfo.isConnected()) {
					network_ok = true;
					if (networkInfo.isRoaming()) {
						network_ok = true;
					}
				}
				if (network_ok) {
					downloadManager.resumeDownload(taskItem);
				} else {
					Toast.makeText(getActivity(), R.string.no_network_connection_toast, Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	/**
	 * Opens the finished entry at position through ReaderUtils.openFile, using its stored file
	 * path. Nothing happens while the finished list is not loaded.
	 */
	void openCompletedItem(int position) {
		BookEntry taskItem = null;
		if (finishedItems != null) {
			taskItem = (BookEntry) finishedItems.get(position);
		}
		if (taskItem != null) {
			ReaderUtils.openFile(getActivity(), taskItem.filePath);
		}
	}

	/**
	 * The service writes tasks to the database, so the list is reloaded whenever a download starts
	 * or finishes.
	 */
	@Override
	public final void onDownloadStart() {
		loadData();
	}

	@Override
	public final void onDownloadStop() {
		loadData();
	}

	@Override
	protected final void fetchData() {
	}

	/**
	 * Fills only the loaded* holding fields, so the adapter keeps drawing the old lists until
	 * onDataLoaded swaps them in. The return value is always null; onDataLoaded reads the fields
	 * instead.
	 */
	@Override
	protected final Object loadInBackground() {
		loadedDownloadingItems = downloadManager.getItemsByState(false);
		loadedFinishedItems = downloadManager.getItemsByState(true);
		try {
			// Ads are fetched only while adList is null. A failure is printed and leaves adList
			// null, so the next load tries again.
			if (adList == null) {
				// Gives the current thread a Looper before the ad SDK calls run on it.
				Looper.prepare();
				AppConnect.getInstance(getActivity()).initAdInfo();
				adList = AppConnect.getInstance(getActivity()).getAdInfoList();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds the screen and sets this fragment as both the child-click and the long-press
	 * listener. The adapter is handed the fragment and reads its lists and inflater, so inflater
	 * is stored first. Ends by starting the first load.
	 */
	@Override
	public final View createView(LayoutInflater inflater) {
		this.inflater = inflater;
		View v = inflater.inflate(R.layout.download_layout, null);
		coverLoader = CoverLoader.getInstance();
		downloadManager = DownloadManager.getInstance(getActivity());
		listView = (ExpandableListView) v.findViewById(R.id.download_list);
		((ExpandableListView) listView).setOnChildClickListener(this);
		listView.setOnItemLongClickListener(this);
		listAdapter = new DownloadListAdapter(this);
		((ExpandableListView) listView).setAdapter(listAdapter);
		loadData();
		return v;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Listens for the service's download broadcasts. The same receiver is unregistered in
		// onDestroy().
		super.onCreate(savedInstanceState);
		downloadReceiver = new DownloadMsgReceiver(this);
		getActivity().registerReceiver(downloadReceiver,
				new IntentFilter("pirate.reader.action.broadcase.download"));
	}

	@Override
	public final void onCreateOptionsMenu(Menu pMenu, android.view.MenuInflater pMenuInflater) {
		pMenuInflater.inflate(R.menu.search_menu, pMenu);
		super.onCreateOptionsMenu(pMenu, pMenuInflater);
	}

	/**
	 * Moves the fresh lists into the fields the adapter reads and clears the holding fields, then
	 * redraws. Only one group is expanded: in progress if it has entries, otherwise finished if it
	 * has any. For example, 0 downloading and 3 finished expands group 1. Groups already open are
	 * not collapsed.
	 */
	@Override
	protected final void onDataLoaded(Object data) {
		downloadingItems = loadedDownloadingItems;
		loadedDownloadingItems = null;

		finishedItems = loadedFinishedItems;
		loadedFinishedItems = null;
		listAdapter.notifyDataSetChanged();

		if (downloadingItems != null && downloadingItems.size() > 0)
			((ExpandableListView) listView).expandGroup(0);
		else if (finishedItems != null && finishedItems.size() > 0)
			((ExpandableListView) listView).expandGroup(1);
		super.onDataLoaded(data);
	}

	@Override
	public final void onTaskAdded(BookEntry taskItem) {
		// Sets status 1 on the matching entry. A url that is not in the loaded list is ignored.
		BookEntry downloadingItem = findItemById(taskItem.url);
		if (downloadingItem != null) {
			downloadingItem.status = 1;
			listAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem pMenuItem) {
		switch (pMenuItem.getItemId()) {
		case R.id.action_search:
			startActivity(new Intent(getActivity(), SearchActivity.class));
			return true;
		default:
			break;
		}
		return super.onOptionsItemSelected(pMenuItem);
	}

	/**
	 * Copies progress into the entry the list shows, and forces status 3 whatever the report said.
	 * The entry is updated on every report, even when the redraw below is skipped, so the next
	 * redraw shows the latest numbers.
	 */
	@Override
	public final void onTaskRunning(BookEntry taskItem) {
		BookEntry downloadingItem = findItemById(taskItem.url);
		if (downloadingItem != null) {
			downloadingItem.status = 3;
			downloadingItem.doneBytes = taskItem.doneBytes;
			downloadingItem.fileSize = taskItem.fileSize;
			downloadingItem.speed = taskItem.speed;
			// the path and address resolved after the list was loaded, so a resume continues the file
			downloadingItem.filePath = taskItem.filePath;
			downloadingItem.originalUrl = taskItem.originalUrl;
		}
		// refresh the list at most once a second
		now = SystemClock.uptimeMillis();
		// For example, reports 400, 900 and 1300 ms after the last redraw: only the third passes
		// 1000 and redraws.
		if (now - lastRefreshTime > 1000L) {
			lastRefreshTime = now;
			listAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final boolean onContextItemSelected(MenuItem menuitem) {
		return super.onContextItemSelected(menuitem);
	}

	/**
	 * Sets status 4, which the adapter shows with a continue button. The entry stays in the
	 * in-progress group until the next loadData.
	 */
	@Override
	public final void onTaskDone(BookEntry taskItem) {
		BookEntry downloadingItem = findItemById(taskItem.url);
		if (downloadingItem != null) {
			downloadingItem.status = 4;
			listAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Sets status 6, which the adapter shows as retry and handleItemAction treats as resumable.
	 */
	@Override
	public final void onTaskFailed(BookEntry taskItem) {
		BookEntry downloadingItem = findItemById(taskItem.url);
		if (downloadingItem != null) {
			downloadingItem.status = 6;
			listAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onDestroy() {
		// Unregisters the receiver from onCreate; the null check skips this when registration
		// never happened.
		if (downloadReceiver != null)
			getActivity().unregisterReceiver(downloadReceiver);
		super.onDestroy();
	}

	/**
	 * Dispatches by group: 0 pauses or resumes, 1 opens the book, and 2 builds a full-screen ad
	 * detail dialog. Returns false in every case.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		if (groupPosition == 0) {
			// pause or resume a download
			handleItemAction(childPosition);
		} else if (groupPosition == 1) {
			// open completed books
			openCompletedItem(childPosition);
		} else if (groupPosition == 2) {
			// show the advert's detail dialog
			DownloadHub hub = DownloadHub.getInstance();
			Context context = getActivity();
			// The ad at the tapped index, in the same order the adapter draws group 2.
			AdInfo adInfo = (AdInfo) adList.get(childPosition);
			try {
				Dialog dialog = new Dialog(context,
						android.R.style.Theme_Translucent);
				if (adInfo != null) {
					// Layout and view ids are looked up by name at run time through getIdentifier,
					// not through R.
					View detailView = View.inflate(context, context
							.getResources().getIdentifier("ad_detail", "layout",
									context.getPackageName()), null);
					ImageView iconView = (ImageView) detailView
							.findViewById(context.getResources().getIdentifier(
									"detail_icon", "id",
									context.getPackageName()));
					TextView titleView = (TextView) detailView
							.findViewById(context.getResources().getIdentifier(
									"detail_title", "id",
									context.getPackageName()));
					TextView versionView = (TextView) detailView
							.findViewById(context.getResources().getIdentifier(
									"detail_version", "id",
									context.getPackageName()));
					TextView fileSizeView = (TextView) detailView
							.findViewById(context.getResources().getIdentifier(
									"detail_filesize", "id",
									context.getPackageName()));
					Button downloadButton = (Button) detailView
							.findViewById(context.getResources().getIdentifier(
									"detail_downButton1", "id",
									context.getPackageName()));
					TextView contentView = (TextView) detailView
							.findViewById(context.getResources().getIdentifier(
									"detail_content", "id",
									context.getPackageName()));
					TextView descriptionView = (TextView) detailView
							.findViewById(context.getResources().getIdentifier(
									"detail_description", "id",
									context.getPackageName()));
					ImageView imageView1 = (ImageView) detailView
							.findViewById(context.getResources().getIdentifier(
									"detail_image1", "id",
									context.getPackageName()));
					ImageView imageView2 = (ImageView) detailView
							.findViewById(context.getResources().getIdentifier(
									"detail_image2", "id",
									context.getPackageName()));
					Button downloadButton2 = (Button) detailView
							.findViewById(context.getResources().getIdentifier(
									"detail_downButton2", "id",
									context.getPackageName()));
					iconView.setImageBitmap(adInfo.getAdIcon());
					iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
					titleView.setText(adInfo.getAdName());
					titleView.setTextSize(17.0F);
					versionView.setText("  " + adInfo.getVersion());
					fileSizeView.setText("  " + adInfo.getFilesize() + "M");
					contentView.setText(adInfo.getAdText());
					descriptionView.setText(adInfo.getDescription());
					// The two preview images are filled by AdImageLoadTask, which is started
					// before the dialog is shown.
					new AdImageLoadTask(hub, context, adInfo, imageView1,
							imageView2).execute(new Void[0]);
					downloadButton.setOnClickListener(new AdDownloadClickListener(
							hub, context, adInfo, dialog));
					downloadButton2
							.setOnClickListener(new AdDialogClickListener(
									hub, context, adInfo, dialog));
					// getIdentifier returns 0 when no drawable has that name, and then the
					// platform edit-box background is used.
					int backgroundId = context.getResources().getIdentifier(
							"detail_bg", "drawable", context.getPackageName());
					if (backgroundId != 0) {
						detailView.setBackgroundResource(backgroundId);
					} else {
						detailView
								.setBackgroundResource(android.R.drawable.editbox_background);
					}
					LinearLayout container = new LinearLayout(context);
					// centres the detail panel on the dimmed backdrop
					container.setGravity(Gravity.CENTER);
					container.setId(1);
					// padding depends on the screen density bucket
					int displaySize = SDKUtils.getDisplaySize(context);
					if (displaySize == 320) {
						container.setPadding(15, 15, 15, 15);
					} else if (displaySize == 240) {
						container.setPadding(10, 10, 10, 10);
					} else {
						container.setPadding(20, 20, 20, 20);
					}
					// Alpha 200 of 255 dims what lies behind the panel.
					container.setBackgroundColor(Color.argb(200, 10, 10, 10));
					container.addView(detailView);
					dialog.setContentView(container);
					dialog.show();
				}
			} catch (Exception e) {
				// If building the dialog fails, the ad click is reported straight to the SDK with
				// the ad's id.
				e.printStackTrace();
				AppConnect.getInstance(context).clickAd(context,
						adInfo.getAdId());
			}
		}
		return false;
	}

	/**
	 * Handles the delete button of the long-press dialog; the entry comes from the tag set in
	 * onItemLongClick. Entries with status 5 (finished downloads) are only removed from the
	 * database here. Others go through deleteDownload, which also sends the service a delete
	 * request. The list is reloaded either way.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.delete) {
			BookEntry taskItem = (BookEntry) v.getTag();

			if (actionDialog != null)
				actionDialog.dismiss();
			if (taskItem.status == 5)
				DbManager.getDatabase(getActivity()).deleteByUrl(taskItem.url);
			else
				downloadManager.deleteDownload(taskItem);
			loadData();
		}

	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View v, int position,
			long id) {
		// getChildView stores the group and child positions on each child row. Group headers carry
		// no such tag, so a long press on a header returns false.
		Object position_group_obj = v.getTag(R.id.group_pos);
		if (position_group_obj != null) {
			BookEntry taskItem = null;
			View layout = inflater.inflate(R.layout.custom_context_menu, null);
			TextView action_name = (TextView) layout.findViewById(R.id.delete);
			int pGroup = ((Integer) position_group_obj).intValue();
			int pPosition = ((Integer) v.getTag(R.id.child_pos)).intValue();

			// Groups 0 and 1 get a dialog titled with the book name. Ad rows (group 2) leave
			// taskItem null, so no dialog is shown and the method returns false.
			if (pGroup == 0) {
				taskItem = (BookEntry) downloadingItems.get(pPosition);
				action_name.setText(R.string.delete_task);
			} else if (pGroup == 1) {
				taskItem = (BookEntry) finishedItems.get(pPosition);
				action_name.setText(R.string.delete_file);
			}

			if (taskItem != null) {
				TextView item_title = (TextView) layout
						.findViewById(R.id.title);
				item_title.setText(taskItem.name);
				// The entry travels on the button's tag, so onClick knows which entry to delete.
				action_name.setTag(taskItem);
				layout.findViewById(R.id.delete).setOnClickListener(this);
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setView(layout);
				// Kept in actionDialog so onClick can dismiss it.
				actionDialog = builder.create();
				actionDialog.setCancelable(true);
				actionDialog.show();
				return true;
			}
		}
		return false;
	}

	private Dialog actionDialog;
	/**
	 * Lists the adapter draws; they are replaced only in onDataLoaded.
	 */
	List downloadingItems;
	List finishedItems;
	/**
	 * Holding fields written by loadInBackground and cleared by onDataLoaded.
	 */
	List loadedDownloadingItems;
	List loadedFinishedItems;
	/**
	 * Ad entries for group 2; loaded once and kept across reloads.
	 */
	List adList;
	DownloadListAdapter listAdapter;
	LayoutInflater inflater;
	CoverLoader coverLoader;
	DownloadManager downloadManager;
	DownloadMsgReceiver downloadReceiver;
	/**
	 * Times from SystemClock.uptimeMillis. lastRefreshTime starts at 0, so the first progress
	 * report redraws once uptime passes one second.
	 */
	long now;
	long lastRefreshTime;
}
