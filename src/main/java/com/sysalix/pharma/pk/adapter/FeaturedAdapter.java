/*
 * Shows Featured items in a list, inflating a new brand_item row for each position and filling it
 * with the BID, brand name and company name. getView and getItemId read BrandItems, the same list
 * handed to ArrayAdapter.
 */
package com.sysalix.pharma.pk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sysalix.pharma.pk.R;
import com.sysalix.pharma.pk.models.Featured;

import java.util.List;

public class FeaturedAdapter extends ArrayAdapter<Featured> {

    private Activity activity;
    private List<Featured> BrandItems;
    private LayoutInflater inflater;

    public FeaturedAdapter(Activity activity, List<Featured> items) {
        super(activity, R.layout.brand_item, items);
        this.activity = activity;
        this.BrandItems = items;
    }

    /**
     * The item's BID becomes the row id, so item-click callbacks that receive an id get the BID,
     * not the position.
     */
    @Override
    public long getItemId(int position) {
        return BrandItems.get(position).getBID();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = layoutInflater.inflate(R.layout.brand_item, parent, false);

        TextView bid = (TextView) rowView.findViewById(R.id.bid);
        TextView bname = (TextView) rowView.findViewById(R.id.bname);
        TextView cname = (TextView) rowView.findViewById(R.id.cname);

        Featured item = BrandItems.get(position);

        // Appending an empty string turns the number into text, so setText shows it rather than
        // reading an int as a resource id.
        bid.setText(item.getBID() + "");
        bname.setText(item.getBNAME());
        cname.setText(item.getCNAME());

        return rowView;
    }
}
