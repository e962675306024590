package com.sysalix.pharma.pk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sysalix.pharma.pk.R;
import com.sysalix.pharma.pk.models.Dosage;

import java.util.HashMap;
import java.util.List;

/**
 * Dosage groups (Adult, Neonatal, Paedriatic) in the order given, each with its dosage rows. A
 * group whose list is empty or null has no children.
 */
public class DosageExpandAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> groups;
    private HashMap<String, List> children;

    public DosageExpandAdapter(Context context, List<String> groups, HashMap<String, List> children) {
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(groups.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dosage_item, parent, false);
        }
        Dosage row = (Dosage) getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.dose)).setText(context.getString(R.string.dosage_dose, row.getDOSE()));
        ((TextView) convertView.findViewById(R.id.freq)).setText(context.getString(R.string.dosage_freq, row.getFREQ()));
        ((TextView) convertView.findViewById(R.id.route)).setText(context.getString(R.string.dosage_route, row.getROUTE()));
        ((TextView) convertView.findViewById(R.id.instruction)).setText(context.getString(R.string.dosage_instruction, row.getINSTRUCTION()));
        ((TextView) convertView.findViewById(R.id.single)).setText(context.getString(R.string.dosage_single, row.getSINGLE()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
