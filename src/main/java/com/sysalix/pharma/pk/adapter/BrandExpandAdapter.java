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
 * A brand's forms: one group per form in the order of forms, one child per strength combination
 * (DUMB) of that form with its strengths, packing and prices.
 */
public class BrandExpandAdapter extends GroupExpandAdapter {

    private HashMap<String, List<String>> b_mgs;

    public BrandExpandAdapter(Context context, List<String> forms, HashMap<String, List<Brand_Drug>> mg_price, HashMap<String, List<String>> b_mgs) {
        super(context, forms, mg_price);
        this.b_mgs = b_mgs;
    }

    /**
     * The strings under a DUMB grow row by row, so the last one names the whole combination.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.brand_child, parent, false);
        Brand_Drug item = (Brand_Drug) getChild(groupPosition, childPosition);
        List<String> mgs = b_mgs.get(item.getDUMB().trim());
        ((TextView) rowView.findViewById(R.id.child_name)).setText(context.getString(R.string.brand_pack_price,
                mgs.get(mgs.size() - 1), item.getPacking(), item.getTradeprice(), item.getRETIALPRICE()));
        return rowView;
    }
}
