package pirate.reader.shupeng;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import pirate.reader.R;
import pirate.reader.shupeng.model.RankList;
import pirate.reader.shupeng.model.RankGroup;

/**
 * Two-level list over activity.groups: each group is a RankGroup and its children are the entries of
 * that group's ranks list. Every lookup reads the activity's fields at call time, so the
 * adapter keeps no copy of the data.
 */
final class RankListAdapter extends BaseExpandableListAdapter {

	final RankActivity activity;

	/**
	 * Gets the data associated with the given child within the given group.
	 *
	 * @param groupPosition the position of the group that the child resides in
	 * @param childPosition the position of the child with respect to other
	 *                      children in the group
	 * @return the data of the child.
	 */
	@Override
	public final Object getChild(int groupPosition, int childPosition) {

		// Both positions must lie within the current lists; an index outside them throws instead
		// of returning null.
		return ((RankGroup) activity.groups.get(groupPosition)).ranks.get(childPosition);
	}

	/**
	 * Gets the ID for the given child within the given group. This ID must be
	 * unique across all children within the group. Hence, it is not necessary to
	 * get child IDs unique across all children. The combined ID (see
	 * {link @getCombinedChildId}) must be unique across ALL items (groups and
	 * all children).
	 *
	 * @param groupPosition the position of the group that the child resides in
	 * @param childPosition the position of the child with respect to other
	 *                      children in the group
	 * @return the ID of the child
	 */
	@Override
	public final long getChildId(int groupPosition, int childPosition) {

		// A child id is only its position inside its group, so the same id repeats across groups.
		// hasStableIds returning false keeps the list from relying on these ids.
		return childPosition;
	}

	/**
	 * Gets a View that displays the data for the given child within the given
	 * group.
	 *
	 * @param groupPosition the position of the group that contains the child
	 * @param childPosition the position of the child (for which the View is
	 *                      returned) within the group
	 * @param isLastChild   Whether the child is the last child within the group
	 * @param convertView   the old view to reuse, if possible. You should check
	 *                      that this view is non-null and of an appropriate type before
	 *                      using. If it is not possible to convert this view to display
	 *                      the correct data, this method can create a new view. It is not
	 *                      guaranteed that the convertView will have been previously
	 *                      created by {link @getChildView(int, int, boolean, View,
	 *                      ViewGroup)}.
	 * @param parent        the parent that this view will eventually be attached to
	 * @return the View corresponding to the child at the specified position
	 */
	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
	                               ViewGroup parent) {

		// convertView is reused without a type check, so this assumes the list only hands back
		// rows this method inflated from rank_item.
		if (convertView == null) {
			// Inflated with a null parent, so the row's layout parameters are the list's defaults.
			convertView = activity.inflater.inflate(R.layout.rank_item, null);
		}
		// Each rank is read as a RankList, and its name field is the text shown.
		RankList info = (RankList) ((RankGroup) activity.groups.get(groupPosition)).ranks.get(childPosition);
		((TextView) convertView.findViewById(R.id.Text)).setText(info.name);
		return convertView;
	}

	/**
	 * Gets the number of children in a specified group.
	 *
	 * @param groupPosition the position of the group for which the children
	 *                      count should be returned
	 * @return the children count in the specified group
	 */
	@Override
	public final int getChildrenCount(int groupPosition) {

		// A group whose ranks list is null counts as having no children, so it still shows but
		// expands into nothing.
		List childs = ((RankGroup) activity.groups.get(groupPosition)).ranks;
		return childs != null ? childs.size() : 0;
	}

	/**
	 * Gets the data associated with the given group.
	 *
	 * @param groupPosition the position of the group
	 * @return the data child for the specified group.
	 */
	@Override
	public final Object getGroup(int groupPosition) {

		return activity.groups.get(groupPosition);
	}

	/**
	 * Gets the number of groups.
	 *
	 * @return the number of groups
	 */
	@Override
	public final int getGroupCount() {

		// A null groups list is treated as empty, so the adapter can be attached before any data
		// has arrived.
		return activity.groups != null ? activity.groups.size() : 0;
	}

	/**
	 * Gets the ID for the group at the given position. This group ID must be
	 * unique across groups. The combined ID (see
	 * {link @getCombinedGroupId(long)}) must be unique across ALL items (groups and
	 * all children).
	 *
	 * @param groupPosition the position of the group for which the ID is wanted
	 * @return the ID associated with the group
	 */
	@Override
	public final long getGroupId(int groupPosition) {

		// The group id is the position, unique among groups but different once groups move.
		return groupPosition;
	}

	/**
	 * Gets a View that displays the given group. This View is only for the group--the
	 * Views for the group's children will be fetched using
	 * {link @getChildView(int, int, boolean, View, ViewGroup)}.
	 *
	 * @param groupPosition the position of the group for which the View is
	 *                      returned
	 * @param isExpanded    whether the group is expanded or collapsed
	 * @param convertView   the old view to reuse, if possible. You should check
	 *                      that this view is non-null and of an appropriate type before
	 *                      using. If it is not possible to convert this view to display
	 *                      the correct data, this method can create a new view.
	 * @param parent        the parent that this view will eventually be attached to
	 * @return the View corresponding to the group at the specified position
	 */
	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = activity.inflater.inflate(R.layout.rank_comment_item, null);
		}

		// Only the group's name is shown; isExpanded does not change the row.
		RankGroup group = (RankGroup) activity.groups.get(groupPosition);
		((TextView) convertView.findViewById(R.id.Text)).setText(group.name);
		return convertView;
	}

	/**
	 * Indicates whether the child and group IDs are stable across changes to the
	 * underlying data.
	 *
	 * @return whether or not the same ID always refers to the same object
	 * @see android.widget.Adapter#hasStableIds()
	 */
	@Override
	public final boolean hasStableIds() {

		// False because ids are positions, not tied to the objects behind them.
		return false;
	}

	/**
	 * Whether the child at the specified position is selectable.
	 *
	 * @param groupPosition the position of the group that contains the child
	 * @param childPosition the position of the child within the group
	 * @return whether the child is selectable.
	 */
	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {

		return true;
	}

	/**
	 * Holds a strong reference to the activity for as long as the adapter lives.
	 */
	RankListAdapter(RankActivity activity) {

		super();
		this.activity = activity;
	}
}
