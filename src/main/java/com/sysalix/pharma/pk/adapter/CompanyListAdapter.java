/*
 * Backs the company search list: the ArrayAdapter base counts and returns items from the list it
 * was given, and getView and getItemId index into that same list by position.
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
import com.sysalix.pharma.pk.models.Company;

import java.util.List;

/**
 * Company search adapter. Each call inflates a new brand_item row showing the company's ID and
 * name.
 */
public class CompanyListAdapter extends ArrayAdapter<Company> {

    private Activity activity;
    private List<Company> CompanyItems;

    public CompanyListAdapter(Activity activity, List<Company> items) {
        super(activity, R.layout.brand_item, items);
        this.activity = activity;
        this.CompanyItems = items;
    }

    /**
     * The row id is the company's ID, which CompanyBrandsDrugs matches against Brand's CID.
     */
    @Override
    public long getItemId(int position) {
        return CompanyItems.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The recycled view passed in is ignored, so every row is inflated anew.
        View rowView = layoutInflater.inflate(R.layout.brand_item, parent, false);

        // Reuses the brand row's bid and bname views; cname keeps whatever the layout itself
        // holds.
        TextView id = (TextView) rowView.findViewById(R.id.bid);
        TextView name = (TextView) rowView.findViewById(R.id.bname);

        Company item = CompanyItems.get(position);

        // Concatenating with "" passes a String; a bare int given to setText would be looked up as
        // a string resource.
        id.setText(item.getId() + "");
        name.setText(item.getName());

        return rowView;
    }
}
