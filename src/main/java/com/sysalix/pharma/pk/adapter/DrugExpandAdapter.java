package com.sysalix.pharma.pk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sysalix.pharma.pk.R;
import com.sysalix.pharma.pk.models.Brand_Drug;

import java.util.HashMap;
import java.util.List;

/**
 * A brand's included drugs: one child per drug under its group, with the drug's CODE in the
 * hidden drug_id text that the child click reads.
 */
public class DrugExpandAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> groups;
    private HashMap<String, List<Brand_Drug>> children;

    public DrugExpandAdapter(Context context, List<String> groups, HashMap<String, List<Brand_Drug>> children) {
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
        return children.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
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
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.brand_group, parent, false);
        ((TextView) rowView.findViewById(R.id.group_name)).setText(groups.get(groupPosition));
        return rowView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.brand_child, parent, false);
        Brand_Drug item = (Brand_Drug) getChild(groupPosition, childPosition);
        ((TextView) rowView.findViewById(R.id.child_name)).setText(item.getDrug().getNAME());
        ((TextView) rowView.findViewById(R.id.drug_id)).setText(item.getDrug().getCODE() + "");
        return rowView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
