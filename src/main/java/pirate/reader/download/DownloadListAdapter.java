/*
 * Feeds the download screen's expandable list straight from DownloadFragment's fields. Group 0 is
 * downloadingItems, group 1 is finishedItems and group 2 is adList, and a null list counts as
 * empty. Every child row inflates one layout that holds both a progress panel and a finished-style
 * row, and getChildView shows the panel that fits the group. Each row and each of its buttons
 * carries position tags, which this adapter's onClick and the fragment's long-press handler read
 * back. Button taps are forwarded to the fragment's handleItemAction or openCompletedItem.
 */
package pirate.reader.download;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.waps.AdInfo;

import pirate.reader.R;
import pirate.reader.format.FileTypes;
import pirate.reader.prefs.ReaderUtils;
import pirate.reader.widget.ProgressView;

final class DownloadListAdapter extends BaseExpandableListAdapter implements
		android.view.View.OnClickListener {

	DownloadListAdapter(DownloadFragment fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * In-progress entries set the icon and button text from status: 0 is wait, 1 to 3 pause, 4
	 * continue, 6 retry. Any other status keeps what the recycled row last showed. Finished
	 * entries take a type icon from the file path, then name, author and size.
	 */
	private void bindItemView(DownloadViewHolder pViewHolder,
			BookEntry pTaskItem, boolean isCompleted) {
		if (!isCompleted) {
			if (pTaskItem.status == 0) {
				pViewHolder.iconImage.setImageResource(2130837838);
				pViewHolder.statusText.setText(R.string.download_btn_wait);
			} else if (pTaskItem.status == 1 || pTaskItem.status == 2
					|| pTaskItem.status == 3) {
				pViewHolder.iconImage.setImageResource(2130837740);
				pViewHolder.statusText.setText(R.string.download_btn_pause);
			} else if (pTaskItem.status == 4) {
				pViewHolder.iconImage.setImageResource(2130837742);
				pViewHolder.statusText.setText(R.string.download_btn_continue);
			} else if (pTaskItem.status == 6) {
				pViewHolder.iconImage.setImageResource(2130837741);
				pViewHolder.statusText.setText(R.string.download_btn_retry);
			}
			pViewHolder.nameText.setText(pTaskItem.name);
			// Whole-number percentage, left at 0 when the size is unknown. For example, 1536000 of
			// 3072000 bytes gives 50. The product is taken as a long, so doneBytes times 100
			// cannot overflow an int.
			int percent = 0;
			if (pTaskItem.fileSize != 0)
				percent = (int) (pTaskItem.doneBytes * 100L / pTaskItem.fileSize);
			pViewHolder.progressBar.setProgress(percent, pTaskItem.status);
			pViewHolder.sizeText.setText(ReaderUtils.formatSize(pTaskItem.doneBytes) + "/"
					+ ReaderUtils.formatSize(pTaskItem.fileSize));
			pViewHolder.speedText.setText(fragment.getString(R.string.download_speed,
					Integer.valueOf(pTaskItem.speed)));
		} else {
			int i = FileTypes.getIcon(FileTypes.getType(pTaskItem.filePath));
			pViewHolder.actionIcon.setImageResource(i);
			pViewHolder.errorText.setText(R.string.downloaded_btn_open);
			pViewHolder.pageCountText.setText(pTaskItem.name);
			pViewHolder.dateText.setText(pTaskItem.author);
			pViewHolder.percentText.setText(ReaderUtils
					.formatSize(pTaskItem.fileSize));
		}
	}

	/**
	 * Returns the entry for groups 0 and 1, or null for the ad group and for lists not yet loaded.
	 */
	@Override
	public final Object getChild(int pGroupPosition, int pChildPosition) {
		if (pGroupPosition == 0) {
			if (fragment.downloadingItems != null)
				return fragment.downloadingItems.get(pChildPosition);
		} else if (pGroupPosition == 1) {
			if (fragment.finishedItems != null)
				return fragment.finishedItems.get(pChildPosition);
		}
		return null;
	}

	/**
	 * Ids are just the child position, so they repeat across groups.
	 */
	@Override
	public final long getChildId(int pGroupPosition, int pChildPosition) {
		return pChildPosition;
	}

	/**
	 * Reuses the holder of a recycled row. Because one layout serves all groups, each bind sets
	 * the visibility of both panels, so a row recycled from another group shows no stale parts.
	 */
	@Override
	public final View getChildView(int pGroupPosition, int pChildPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		DownloadViewHolder holder;
		if (convertView == null) {
			convertView = fragment.inflater.inflate(R.layout.download_task_item, null);
			holder = new DownloadViewHolder();
			holder.rootView = convertView.findViewById(R.id.download_task_item);
			holder.iconImage = (ImageView) convertView
					.findViewById(R.id.download_task_icon);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.download_task_name);
			holder.progressBar = (ProgressView) convertView
					.findViewById(R.id.download_task_progress);
			holder.sizeText = (TextView) convertView
					.findViewById(R.id.download_task_received);
			holder.speedText = (TextView) convertView
					.findViewById(R.id.download_task_speed);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.download_task_btn);
			// The adapter handles both the status button and the open button; the child_pos tag
			// set below tells it which entry was tapped.
			holder.statusText.setOnClickListener(this);

			holder.actionRow = convertView
					.findViewById(R.id.done_task_item);
			holder.actionIcon = (ImageView) convertView
					.findViewById(R.id.done_task_icon);
			holder.pageCountText = (TextView) convertView
					.findViewById(R.id.done_task_name);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.done_task_author);
			holder.percentText = (TextView) convertView
					.findViewById(R.id.done_task_size);
			holder.errorText = (TextView) convertView
					.findViewById(R.id.done_task_btn);

			holder.errorText.setOnClickListener(this);

			convertView.setTag(holder);
		} else {
			holder = (DownloadViewHolder) convertView.getTag();
		}
		// group and child positions, read back by the click handlers
		convertView.setTag(R.id.group_pos, Integer.valueOf(pGroupPosition));
		convertView.setTag(R.id.child_pos, Integer.valueOf(pChildPosition));
		// The buttons carry only the child position; onClick works out the group from which button
		// was pressed.
		holder.statusText.setTag(R.id.child_pos,
				Integer.valueOf(pChildPosition));
		holder.errorText.setTag(R.id.child_pos,
				Integer.valueOf(pChildPosition));

		if (pGroupPosition == 0) {
			holder.rootView.setVisibility(View.VISIBLE);
			holder.actionRow.setVisibility(View.GONE);
			bindItemView(holder,
					(BookEntry) fragment.downloadingItems.get(pChildPosition),
					false);
		} else if (pGroupPosition == 1) {
			holder.rootView.setVisibility(View.GONE);
			holder.actionRow.setVisibility(View.VISIBLE);
			// Shown again here because group 2 hides it on the same kind of recycled row.
			holder.errorText.setVisibility(View.VISIBLE);
			bindItemView(holder,
					(BookEntry) fragment.finishedItems.get(pChildPosition),
					true);
		} else if (pGroupPosition == 2) {
			holder.rootView.setVisibility(View.GONE);
			holder.actionRow.setVisibility(View.VISIBLE);
			holder.errorText.setVisibility(View.GONE);
			// Ad rows reuse the finished-style row with the open button hidden and the size left
			// blank.
			AdInfo adInfo = (AdInfo) fragment.adList.get(pChildPosition);
			holder.actionIcon.setImageBitmap(adInfo.getAdIcon());
			holder.errorText.setText(R.string.downloaded_btn_open);
			holder.pageCountText.setText(adInfo.getAdName());
			holder.dateText.setText(adInfo.getAdText());
			holder.percentText.setText("");
		}

		return convertView;
	}

	@Override
	public final int getChildrenCount(int pGroupPosition) {
		if (pGroupPosition == 0) {
			if (fragment.downloadingItems != null) {
				return fragment.downloadingItems.size();
			} else {
				return 0;
			}
		} else if (pGroupPosition == 1) {
			if (fragment.finishedItems != null) {
				return fragment.finishedItems.size();
			} else {
				return 0;
			}
		} else {
			// Any group past 1 counts ad entries.
			if (fragment.adList != null) {
				return fragment.adList.size();
			} else {
				return 0;
			}
		}
	}

	/**
	 * Groups have no backing object; getGroupView draws each header from its position alone.
	 */
	@Override
	public final Object getGroup(int pGroupPosition) {
		return null;
	}

	@Override
	public final int getGroupCount() {
		// Always three headers, even when a list is empty.
		return 3;
	}

	@Override
	public final long getGroupId(int pGroupPosition) {
		return pGroupPosition;
	}

	/**
	 * The first two headers show their entry count through a format string; the ad header shows
	 * fixed text with no count. The arrow image follows isExpanded.
	 */
	@Override
	public final View getGroupView(int pGroupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			convertView = fragment.inflater.inflate(R.layout.download_task_group, null);
			holder = new ItemViewHolder();
			holder.coverImage = (ImageView) convertView
					.findViewById(R.id.download_left_icon);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.download_content_text);
			holder.arrowImage = (ImageView) convertView
					.findViewById(R.id.download_fold_icon);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		if (pGroupPosition == 0) {
			holder.coverImage.setImageResource(2130837647);
			holder.titleText.setText(fragment.getString(R.string.downloadgroup_downloading,
					Integer.valueOf(getChildrenCount(0))));
		} else if (pGroupPosition == 1) {
			holder.coverImage.setImageResource(2130837643);
			holder.titleText.setText(fragment.getString(R.string.downloadgroup_downloaded,
					Integer.valueOf(getChildrenCount(1))));
		} else {
			holder.coverImage.setImageResource(2130837648);
			holder.titleText.setText(R.string.downloadgroup_appdownload);
		}
		if (isExpanded) {
			holder.arrowImage.setImageResource(2130837655);
		} else {
			holder.arrowImage.setImageResource(2130837654);
		}
		return convertView;
	}

	/**
	 * Ids are positions, so they do not follow an entry when the lists change.
	 */
	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int pGroupPosition,
			int pChildPosition) {
		return true;
	}

	@Override
	public final void onClick(View v) {
		// Relies on the child_pos tag that getChildView sets on both buttons.
		int pChildPosition = ((Integer) v.getTag(R.id.child_pos)).intValue();
		if (v.getId() == R.id.download_task_btn) {
			fragment.handleItemAction(pChildPosition);
		} else if (v.getId() == R.id.done_task_btn) {
			fragment.openCompletedItem(pChildPosition);
		}

	}

	/**
	 * Owner of the lists and the inflater that this adapter reads.
	 */
	private DownloadFragment fragment;
}
