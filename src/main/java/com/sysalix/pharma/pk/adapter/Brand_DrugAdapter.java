package com.sysalix.pharma.pk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysalix.pharma.pk.R;
import com.sysalix.pharma.pk.db.PharmaOpenHelper;
import com.sysalix.pharma.pk.models.Brand_Drug;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Brand rows for the brands of a drug and the alternative brands of a brand. Each row shows the
 * BID, the brand name, the company name and one icon for each distinct form in allForms.
 */
public class Brand_DrugAdapter extends ArrayAdapter<Brand_Drug> {

    private Activity activity;
    private List<Brand_Drug> BrandItems;
    private HashMap<String, List<String>> allForms;

    /**
     * allForms maps a brand name to its forms. The helper is not needed: the rows already hold
     * their brand and company.
     */
    public Brand_DrugAdapter(Activity activity, List<Brand_Drug> items, PharmaOpenHelper helper, HashMap<String, List<String>> allForms) {
        super(activity, R.layout.brand_item, items);
        this.activity = activity;
        this.BrandItems = items;
        this.allForms = allForms;
    }

    /**
     * The row id is the brand's BID, so a tap can open the brand.
     */
    @Override
    public long getItemId(int position) {
        return BrandItems.get(position).getBrand().getBID();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = layoutInflater.inflate(R.layout.brand_item, parent, false);

        TextView bName = (TextView) rowView.findViewById(R.id.bname);
        TextView cName = (TextView) rowView.findViewById(R.id.cname);
        TextView bId = (TextView) rowView.findViewById(R.id.bid);
        LinearLayout iconLayout = (LinearLayout) rowView.findViewById(R.id.iconLayout);

        Brand_Drug item = BrandItems.get(position);

        // BrandsListActivity keys allForms by the trimmed name, AlternativeBrandsActivity's
        // several-drug branch by the name as stored. A form listed once per strength gets one
        // icon, in the order first seen.
        List<String> forms = allForms.get(item.getNAME().trim());
        if (forms == null) {
            forms = allForms.get(item.getNAME());
        }
        if (forms != null) {
            LinkedHashSet<String> distinct = new LinkedHashSet<>();
            for (String form : forms) {
                distinct.add(form.trim());
            }
            for (String form : distinct) {
                ImageView icon = new ImageView(activity);
                SearchAdapter.setFormIcon(icon, form);
                iconLayout.addView(icon);
            }
        }

        bId.setText(item.getBrand().getBID() + "");
        bName.setText(item.getNAME());
        cName.setText(item.getBrand().getCompany().getName());
        return rowView;
    }
}
