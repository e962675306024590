/*
 * Fills a brand search list in which each row shows a brand's id, name and company, plus one icon
 * per dosage form. The form rows come from a map built beforehand by formsOf, which runs one
 * Brand_Drug query per brand. getView looks up each brand in that map and turns every form name
 * into a drawable through setFormIcon. The caller shares the brand list and the map, and getView
 * rewrites the map's lists in place.
 */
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
import com.sysalix.pharma.pk.models.Brand;
import com.sysalix.pharma.pk.models.Brand_Drug;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class SearchAdapter extends ArrayAdapter<Brand> {

    private Activity activity;
    private List<Brand> BrandItems;
    private LayoutInflater inflater;
    private PharmaOpenHelper helper;
    /**
     * Keyed by the Brand objects in BrandItems; getView throws a NullPointerException for a brand
     * with no entry, because addAll is given null.
     */
    HashMap<Brand, List<Brand_Drug>> allForms;
    Dao<Brand_Drug, String> dao;
    List<Brand_Drug> forms;

    public SearchAdapter(Activity activity, List<Brand> items, PharmaOpenHelper helper, HashMap<Brand, List<Brand_Drug>> allForms) {
        super(activity, R.layout.brand_item, items);
        this.activity = activity;
        this.BrandItems = items;
        this.helper = helper;
        this.allForms = allForms;
        // If the DAO cannot be obtained, the error is only printed and dao stays null;
        // construction still succeeds.
        try {
            dao = helper.getBrandDrugDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The brand's BID serves as the row id seen by item-click callbacks.
     */
    @Override
    public long getItemId(int position) {
        return BrandItems.get(position).getBID();
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = layoutInflater.inflate(R.layout.brand_item, parent, false);

        TextView bName = (TextView) rowView.findViewById(R.id.bname);
        TextView cName = (TextView) rowView.findViewById(R.id.cname);
        TextView bId = (TextView) rowView.findViewById(R.id.bid);

        Brand item = BrandItems.get(position);

        List<Brand_Drug> forms = allForms.get(item);

        // Drops duplicate rows using Brand_Drug's own equality, then writes the result back into
        // the shared list, so the map keeps the deduplicated rows and their order may change.
        HashSet<Brand_Drug> ss = new HashSet<>();
        ss.addAll(forms);
        forms.clear();
        forms.addAll(ss);

        LinearLayout iconLayout = (LinearLayout) rowView.findViewById(R.id.iconLayout);

        // Adds one icon per remaining form row; the row layout is newly inflated on each call, so
        // icons from earlier calls never pile up.
        for (Brand_Drug b : forms) {

            ImageView icon = new ImageView(activity);
            // Trimming matters because setFormIcon compares whole strings exactly; inner spaces
            // are kept.
            String form = b.getForm().trim();

            setFormIcon(icon, form);
            iconLayout.addView(icon);
        }

        String comp_name = item.getCompany().getName();

        // Names over 28 characters are cut to their first 22 plus "...", so a 30-character name
        // shows as 25 characters, while a 25-character name is left whole.
        if (comp_name.length() > 28) {
            comp_name = comp_name.substring(0, 22) + "...";
        }

        // Assign data
        bId.setText(item.getBID() + "");
        bName.setText(item.getBNAME());
        cName.setText(comp_name);
        return rowView;
    }

    /**
     * Sets the icon of a dosage form that is already trimmed; any form not listed gets the others
     * icon. Brand_DrugAdapter uses it too.
     */
    public static void setFormIcon(ImageView icon, String form) {
        // Each branch is an exact, case-sensitive match, so "tabs" falls through to the others
        // icon, while "Tabs SR" gets the tablet icon.
        if (form.equals("Aerosol") || form.equals("Inhaler") || form.equals("Nebuliser")) {
            icon.setImageResource(R.drawable.inhaler);
        } else if (form.equals("Caps") || form.equals("Caps SR") || form.equals("Rota Caps") || form.equals("Soft Caps")) {
            icon.setImageResource(R.drawable.caps);
        } else if (form.equals("Caplet") || form.equals("Paed Tab") || form.equals("Tab Enteric coated") ||
                form.equals("Tabs") || form.equals("Tabs Chewable") || form.equals("Tabs SL") ||
                form.equals("Tabs SR") || form.equals("Tabs DS") || form.equals("Tabs efr") ||
                form.equals("Vag Tabs") || form.equals("Dragees") || form.equals("Bubble Gum") || form.equals("Lozenges")) {
            icon.setImageResource(R.drawable.tablet);
        } else if (form.equals("Cream") || form.equals("Vag Cream") || form.equals("Oint") || form.equals("Eye Oint") ||
                form.equals("Eye Gel") || form.equals("Gel") || form.equals("Lotion") || form.equals("Tooth Paste")) {
            icon.setImageResource(R.drawable.cream);
        } else if (form.equals("Drops") || form.equals("E and E Drops") || form.equals("Ear Drops") || form.equals("Eye Drops") || form.equals("Nasal Drops")) {
            icon.setImageResource(R.drawable.drops);
        } else if (form.equals("Dry Susp") || form.equals("Susp DS") || form.equals("Eye Susp") || form.equals("Elixir") ||
                form.equals("Susp") || form.equals("Syrup") || form.equals("Soln") ||
                form.equals("Oral Soln") || form.equals("Liquid") || form.equals("Emul") ||
                form.equals("Expc") || form.equals("Linctus") || form.equals("Mixture") ||
                form.equals("Paint") || form.equals("Oil") || form.equals("Tinc") || form.equals("Mouth Wash") || form.equals("Shampoo")) {
            icon.setImageResource(R.drawable.syrup);
        } else if (form.equals("Mouth Spray") || form.equals("Nasal Spray") || form.equals("Spray")) {
            icon.setImageResource(R.drawable.spray);
        } else if (form.equals("Granules") || form.equals("Pellets") || form.equals("Powder") || form.equals("Sachet") || form.equals("Supplement")) {
            icon.setImageResource(R.drawable.granules);
        } else if (form.equals("Inf")) {
            icon.setImageResource(R.drawable.inf);
        } else if (form.equals("Inj") || form.equals("Spinal  Inj") || form.equals("Inj CS")
                || form.equals("Inj IM/IV") || form.equals("Inj SR") || form.equals("Inj-IM") || form.equals("Inj-IV")) {
            icon.setImageResource(R.drawable.injection);
        } else if (form.equals("Balm") || form.equals("Paste") || form.equals("Poultice") || form.equals("Soap")) {
            icon.setImageResource(R.drawable.balm);
        } else if (form.equals("Patches")) {
            icon.setImageResource(R.drawable.patches);
        } else if (form.equals("Enema") || form.equals("Vag Ovule") || form.equals("Vag. Pessaries") || form.equals("Suppositories")) {
            icon.setImageResource(R.drawable.enema);
        } else {
            icon.setImageResource(R.drawable.others);
        }
    }

    /**
     * Builds the map the constructor takes: each brand's Brand_Drug rows, one per form, keyed by
     * that Brand object. Brand has no equals, so the adapter must be given these same objects.
     */
    public static HashMap<Brand, List<Brand_Drug>> formsOf(List<Brand> brands, PharmaOpenHelper helper) throws SQLException {
        // A SQLException from the DAO or from any query propagates to the caller; the constructor,
        // by contrast, only prints it.
        HashMap<Brand, List<Brand_Drug>> allForms = new HashMap<>();
        Dao<Brand_Drug, String> dao = helper.getBrandDrugDao();
        for (Brand brand : brands) {
            QueryBuilder<Brand_Drug, String> qb = dao.queryBuilder();
            // SelectArg binds the BID as a query parameter, and grouping by FORM returns one
            // Brand_Drug row per distinct form, e.g. three rows for one brand whose form is "Tabs"
            // collapse to one.
            qb.where().eq("BID", new SelectArg(brand.getBID()));
            qb.groupBy("FORM");
            // Runs one query per brand, so a list of 50 brands costs 50 queries.
            allForms.put(brand, dao.query(qb.prepare()));
        }
        return allForms;
    }
}
