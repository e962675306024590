package com.sysalix.pharma.pk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysalix.pharma.pk.R;
import com.sysalix.pharma.pk.models.Brand_Drug;

import java.util.HashMap;
import java.util.List;

/**
 * A brand's included drugs: one child per drug under its group, with the drug's CODE in the
 * hidden drug_id text that the child click reads.
 */
public class DrugExpandAdapter extends GroupExpandAdapter {

    public DrugExpandAdapter(Context context, List<String> groups, HashMap<String, List<Brand_Drug>> children) {
        super(context, groups, children);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.brand_child, parent, false);
        Brand_Drug item = (Brand_Drug) getChild(groupPosition, childPosition);
        ((TextView) rowView.findViewById(R.id.child_name)).setText(item.getDrug().getNAME());
        ((TextView) rowView.findViewById(R.id.drug_id)).setText(item.getDrug().getCODE() + "");
        return rowView;
    }
}
