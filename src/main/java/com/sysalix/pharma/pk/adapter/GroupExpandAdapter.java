/*
 * Serves the expandable lists from a list of group names and a map from name to rows. The rows are
 * looked up by name on every call, so a name missing from the map counts as an empty group. Ids
 * are positions and are declared unstable, and every group header is inflated anew.
 */
package com.sysalix.pharma.pk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sysalix.pharma.pk.R;

import java.util.HashMap;
import java.util.List;

/**
 * Shared part of the expandable lists: one group per name, in the order of groups, each with the
 * rows that children holds under that name (none where the list is null). Subclasses draw a row.
 */
public abstract class GroupExpandAdapter extends BaseExpandableListAdapter {

    protected Context context;
    private List<String> groups;
    /**
     * The wildcard lets subclasses pass typed maps, such as one holding Brand_Drug lists, or a raw
     * map of Dosage rows.
     */
    private HashMap<String, ? extends List> children;

    /**
     * Package-private, so only adapters in this package can extend it.
     */
    GroupExpandAdapter(Context context, List<String> groups, HashMap<String, ? extends List> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List rows = children.get(groups.get(groupPosition));
        return rows == null ? 0 : rows.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // This does not check for null. It is only reached for positions below getChildrenCount,
        // which is 0 for a missing list.
        return children.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are only positions, and a position can hold a different row once the data
        // changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.group_item, parent, false);
        ((TextView) rowView.findViewById(R.id.group_name)).setText(groups.get(groupPosition));
        return rowView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for child clicks to reach the list's listener.
        return true;
    }
}
