/*
 * Lists Drug search results, inflating a drug_item row for each position and filling it with the
 * drug's code and name; the drug's CODE also serves as the row id.
 */
package com.sysalix.pharma.pk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.sysalix.pharma.pk.R;
import com.sysalix.pharma.pk.models.Drug;

import java.util.List;

public class SearchDrugAdapter extends ArrayAdapter<Drug> {

    private Activity activity;
    private List<Drug> DrugItems;
    private LayoutInflater inflater;

    /**
     * Passes brand_item to ArrayAdapter, but getView inflates drug_item itself, so rows show the
     * drug_item layout.
     */
    public SearchDrugAdapter(Activity activity, List<Drug> items) {
        super(activity, R.layout.brand_item, items);
        this.activity = activity;
        this.DrugItems = items;
    }

    @Override
    public long getItemId(int position) {
        return DrugItems.get(position).getCODE();
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.drug_item, parent, false);

        Button dosage = (Button) rowView.findViewById(R.id.dosage_btn);
        Button brand = (Button) rowView.findViewById(R.id.brand_btn);
        TextView bId = (TextView) rowView.findViewById(R.id.bid);
        TextView bName = (TextView) rowView.findViewById(R.id.bname);

        Drug item = DrugItems.get(position);

        // Appending an empty string turns the code into text, so setText displays it as a string
        // rather than reading an int as a resource id.
        bId.setText(item.getCODE()+"" );
        bName.setText(item.getNAME());

        return rowView;
    }
}
