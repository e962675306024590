package com.sysalix.pharma.pk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sysalix.pharma.pk.R;
import com.sysalix.pharma.pk.models.RecentDrugs;

import java.util.List;

/**
 * Adapter for RecentDrugs entries, using the same favorite_recent_item rows as recent brands. Each
 * call inflates a new row.
 */
public class RecentDrugsAdapter extends ArrayAdapter<RecentDrugs> {

    private Activity activity;
    private List<RecentDrugs> RecentDrugsItems;
    private LayoutInflater inflater;

    public RecentDrugsAdapter(Activity activity, List<RecentDrugs> items) {
        super(activity, R.layout.favorite_recent_item, items);
        this.activity = activity;
        this.RecentDrugsItems = items;
    }

    /**
     * The row id is the entry's own id, not its position, so click callbacks receive that id.
     */
    @Override
    public long getItemId(int position) {
        return RecentDrugsItems.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = layoutInflater.inflate(R.layout.favorite_recent_item, parent, false);

        TextView bid = (TextView) rowView.findViewById(R.id.bid);
        TextView bname = (TextView) rowView.findViewById(R.id.bname);
        TextView cid = (TextView) rowView.findViewById(R.id.cname);

        RecentDrugs items = RecentDrugsItems.get(position);

        bid.setText(items.getId().toString());
        bname.setText(items.getName());
        // GONE, unlike INVISIBLE, also gives up the cname view's space, so the row shows only the
        // id and name.
        cid.setVisibility(View.GONE);
        return rowView;
    }
}
