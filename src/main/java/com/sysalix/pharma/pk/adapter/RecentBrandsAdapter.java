package com.sysalix.pharma.pk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sysalix.pharma.pk.R;
import com.sysalix.pharma.pk.models.RecentBrands;

import java.util.List;

/**
 * Adapter for RecentBrands entries that share favorite_recent_item rows with recent drugs. Each
 * call inflates a new row.
 */
public class RecentBrandsAdapter extends ArrayAdapter<RecentBrands> {

    private Activity activity;
    private List<RecentBrands> RecentBrandsItems;
    private LayoutInflater inflater;

    public RecentBrandsAdapter(Activity activity, List<RecentBrands> items) {
        super(activity, R.layout.favorite_recent_item, items);
        this.activity = activity;
        this.RecentBrandsItems = items;
    }

    /**
     * The row id is the entry's own id, not its position, so click callbacks receive that id.
     */
    @Override
    public long getItemId(int position) {
        return RecentBrandsItems.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = layoutInflater.inflate(R.layout.favorite_recent_item, parent, false);

        TextView bid = (TextView) rowView.findViewById(R.id.bid);
        TextView bname = (TextView) rowView.findViewById(R.id.bname);
        TextView cid = (TextView) rowView.findViewById(R.id.cname);

        RecentBrands items = RecentBrandsItems.get(position);

        // getId() yields an object here, so toString() gives its text. Only the id and name views
        // are filled in.
        bid.setText(items.getId().toString());
        bname.setText(items.getName());

        return rowView;
    }
}
