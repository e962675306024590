/*
 * Shows the user's favourite brands and favourite drugs in two stacked lists, with a pair of
 * buttons to switch between them, and lets the user clear either table. onCreate reads both tables
 * through loadLists, binds the adapters and opens on the drug list. showDrug and showBrand swap
 * which list is visible and track the current one in check. Tapping a row opens the matching
 * detail screen, and any resume after the first relaunches the activity so the lists match the
 * tables again. The clear item opens Recycle_dialog only when either list was non-empty, and
 * onPositiveClick deletes the ticked tables and relaunches.
 */
package com.sysalix.pharma.pk;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sysalix.pharma.pk.adapter.FavouriteBrandsAdapter;
import com.sysalix.pharma.pk.adapter.FavouriteDrugsAdapter;
import com.sysalix.pharma.pk.adapter.SavedEntryAdapter;
import com.sysalix.pharma.pk.dialog.Recycle_dialog;
import com.sysalix.pharma.pk.interfaces.SurveyDialogInterface;
import com.sysalix.pharma.pk.models.FavouriteBrands;
import com.sysalix.pharma.pk.models.FavouriteDrugs;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FavoritesActivity extends MainActivity implements SurveyDialogInterface {
    private ListView listView;
    private ListView listViewDrugs;
    /**
     * Both start as empty lists so onCreateOptionsMenu can call isEmpty even if a query in
     * loadLists fails.
     */
    private List<FavouriteBrands> brandsList = new ArrayList<>();
    private List<FavouriteDrugs> drugsList = new ArrayList<>();
    Dao<FavouriteBrands, Integer> dao;
    Dao<FavouriteDrugs, Integer> drugsDao;
    SavedEntryAdapter<?> brandsAdapter;
    SavedEntryAdapter<?> drugsAdapter;
    CheckBox brandChk;
    CheckBox drugChk;
    Button brandbtn;
    Button drugbtn;
    /**
     * Set in onCreateOptionsMenu, true when both lists are empty; onOptionsItemSelected reads it
     * to skip the dialog, so the menu must have been created before any item is chosen.
     */
    Boolean IsClear;
    /**
     * Holds 1 while the drug list shows, as set in onCreate, and 0 while the brand list shows;
     * showDrug acts only at 0 and showBrand only at 1, so tapping the already active button does
     * nothing.
     */
    int check;
    DialogFragment recycleFrag;

    @Override
    protected void Initialization() {
    }

    /**
     * Fills brandsAdapter and drugsAdapter from the favourite tables, newest first. RecentActivity
     * fills them from the recent tables instead.
     */
    protected void loadLists() {
        // Each table is read in its own try block, so a failed brand query still lets the drugs
        // load; the failing side keeps its previous list and gets no new adapter.
        try {
            dao = helper.getFavouriteBrandsDao();
            QueryBuilder<FavouriteBrands, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy("time", false);
            PreparedQuery<FavouriteBrands> preparedQuery = queryBuilder.prepare();
            brandsList = dao.query(preparedQuery);

            brandsAdapter = new FavouriteBrandsAdapter(this, brandsList);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        try {
            drugsDao = helper.getFavouriteDrugsDao();
            QueryBuilder<FavouriteDrugs, Integer> queryBuilder = drugsDao.queryBuilder();
            queryBuilder.orderBy("time", false);
            PreparedQuery<FavouriteDrugs> preparedQuery = queryBuilder.prepare();
            drugsList = drugsDao.query(preparedQuery);

            drugsAdapter = new FavouriteDrugsAdapter(this, drugsList);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recycleFrag = new Recycle_dialog();
        // The findViewById calls below find the list views only once this layout has been added.
        LinearLayout body = (LinearLayout) inflater.inflate(R.layout.activity_favorites_recent_list, null);
        f.addView(body);
        getSupportActionBar().setTitle("Favourtie Brands and Drugs");
        helper = getHelper();
        listView = (ListView) findViewById(R.id.listFavBrand);
        listViewDrugs = (ListView) findViewById(R.id.listFavDrug);
        // Start on the drug list: check is 1, the drug button is styled as selected and the brand
        // list is hidden.
        check = 1;
        loadAd();

        loadLists();

        // listView holds the brands and listViewDrugs the drugs, as showBrand and showDrug show
        // them; the click handlers below follow the same pairing.
        listView.setAdapter(brandsAdapter);
        listViewDrugs.setAdapter(drugsAdapter);

        drugbtn = (Button) findViewById(R.id.FavToggleDrug);
        brandbtn = (Button) findViewById(R.id.FavToggleBrand);
        drugbtn.setBackgroundResource(R.drawable.left_btn_clicked);
        drugbtn.setTextColor(Color.parseColor("#ffffff"));
        listView.setVisibility(View.GONE);

        // item_id is the row id the adapter reports for the tapped row, not its position in the
        // list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long item_id) {
                startActivityWithId(item_id,FavoritesActivity.this,BrandNameActivity.class);
            }
        });

        listViewDrugs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long item_id) {
                startActivityWithId(item_id,FavoritesActivity.this,GenericDrugNameActivity.class);
            }
        });

        // Marks the intent so the onResume that follows creation can be told apart from later
        // resumes.
        getIntent().setAction("Created");
    }

    @Override
    protected void onResume() {
        String action = getIntent().getAction();
        // Prevent endless loop by adding a unique action, don't restart if action is present
        if(action !=null && action.equals("Created")){
            // With the mark cleared, the next resume, such as a return from a detail screen, takes
            // the restart branch.
            getIntent().setAction(null);
        }
        // Otherwise, restart the activity so the lists are reloaded
        else {
            // The new intent has no action and the new instance's onCreate sets the mark again, so
            // each return restarts once instead of looping.
            Intent in = new Intent(this, getClass());
            startActivity(in);
            finish();
        }
        super.onResume();
    }

    /**
     * Runs showlist on the given view and, whatever view is passed, hidebrand on the brand list;
     * changing visibility is left to the caller.
     */
    public void show_list(final Context context, final View view) {
        Animation slide_down = AnimationUtils.loadAnimation(context,
                R.anim.showlist);
        Animation slide_down_brand = AnimationUtils.loadAnimation(context,
                R.anim.hidebrand);


        view.startAnimation(slide_down);
        listView.startAnimation(slide_down_brand);
    }

    /**
     * Mirror of show_list: hidelist on the given view and showbrand on the brand list.
     */
    public void hide_list(final Context context, final View view) {
        Animation slide_up = AnimationUtils.loadAnimation(context,
                R.anim.hidelist);

        Animation slide_down_brand = AnimationUtils.loadAnimation(context,
                R.anim.showbrand);


        view.startAnimation(slide_up);
        listView.startAnimation(slide_down_brand);
    }


    /**
     * Acts only while brands show: swaps the button styles, animates, shows the drug list, hides
     * the brand list and sets check to 1.
     */
    public void showDrug(View view){
         if(check==0) {
             drugbtn.setBackgroundResource(R.drawable.left_btn_clicked);
             brandbtn.setBackgroundResource(R.drawable.right_btn);
             drugbtn.setTextColor(Color.parseColor("#ffffff"));
             brandbtn.setTextColor(Color.parseColor("#ff3c7cc3"));
             show_list(FavoritesActivity.this, listViewDrugs);
             listViewDrugs.setVisibility(View.VISIBLE);
             listView.setVisibility(View.GONE);
             check = 1;
         }
    }
    public void showBrand(View view){
        if(check==1) {
            drugbtn.setBackgroundResource(R.drawable.left_btn);
            brandbtn.setBackgroundResource(R.drawable.right_btn_clicked);
            drugbtn.setTextColor(Color.parseColor("#ff3c7cc3"));
            brandbtn.setTextColor(Color.parseColor("#ffffff"));
             hide_list(FavoritesActivity.this, listViewDrugs);
             check = 0;
            listViewDrugs.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_favorites_recent_list, menu);
        // Both lists empty gives the plain icon and sets IsClear to true; otherwise the active
        // icon is used. The lists are read once per instance, so the icon reflects the last load.
        if(brandsList.isEmpty() && drugsList.isEmpty()) {
            menu.getItem(0).setIcon(R.drawable.recycle);
            IsClear = true;
        }
            else{
            menu.getItem(0).setIcon(R.drawable.recycle_active);
            IsClear = false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // With nothing to clear, the dialog is not shown; either way the item is still passed to
        // super.
        if (id == R.id.action_clear && !IsClear) {
            recycleFrag.show(getFragmentManager(), "Recycle");

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPositiveClick(DialogFragment dialog, View view) {
        brandChk = (CheckBox) view.findViewById(R.id.BrandCheckBox);
        drugChk = (CheckBox) view.findViewById(R.id.DrugCheckBox);

        // A DeleteBuilder with no where clause deletes every row, so a ticked box empties that
        // whole table; both builders use the DAOs assigned in loadLists.
        DeleteBuilder<FavouriteDrugs, Integer> deleteBuilder = drugsDao.deleteBuilder();
        DeleteBuilder<FavouriteBrands, Integer> deleteBuilder1 = dao.deleteBuilder();
        try {
            if(drugChk.isChecked()) {
                deleteBuilder.delete();
            }
            if(brandChk.isChecked()) {
                deleteBuilder1.delete();
            }
        // Relaunches with the same intent so the lists and the menu icon are rebuilt. With no box
        // ticked nothing is deleted but the relaunch still runs, while an SQLException skips it.
        Intent in = getIntent();
        finish();
        startActivity(in);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onNegativeClick(DialogFragment dialog, View view) {
        return;
    }

}
