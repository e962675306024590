/*
 * Supplies only the child rows of the dosage list; GroupExpandAdapter counts the groups and
 * children, draws the group headers and fetches each row from the map, keyed by the group's name.
 */
package com.sysalix.pharma.pk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysalix.pharma.pk.R;
import com.sysalix.pharma.pk.models.Dosage;

import java.util.HashMap;
import java.util.List;

/**
 * Dosage groups (Adult, Neonatal, Paedriatic) in the order given, each with its dosage rows. A
 * group whose list is empty or null has no children.
 */
public class DosageExpandAdapter extends GroupExpandAdapter {

    public DosageExpandAdapter(Context context, List<String> groups, HashMap<String, List> children) {
        super(context, groups, children);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Unlike the other row adapters, this one reuses a recycled view. All five texts are set
        // on every call, so nothing from the earlier row shows through.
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
}
