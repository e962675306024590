/*
 * Lists every brand that contains the drug whose code arrives in the intent extra "code".
 * Initialization must run first, since it reads the code, gets the helper and creates allForms.
 * Two queries follow: all rows for the drug build allForms, mapping each trimmed brand name to its
 * forms, and a second query grouped by NAME gives one row per name for Brand_DrugAdapter. Tapping
 * a row opens BrandNameActivity.
 */
package com.sysalix.pharma.pk;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalix.pharma.pk.adapter.Brand_DrugAdapter;
import com.sysalix.pharma.pk.models.Brand_Drug;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrandsListActivity extends MainActivity {


    private ListView listView;
    private Brand_DrugAdapter adapter;
    String code;
    /**
     * Starts empty, so the form loop has nothing to walk if the first query throws.
     */
    private List<Brand_Drug> SearchList = new ArrayList<>();
    private HashMap<String, List<String>> allForms;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Initialization();
        loadAd();


        try {
            Dao<Brand_Drug, String> BrandDao = helper.getBrandDrugDao();
            QueryBuilder<Brand_Drug, String> qb = BrandDao.queryBuilder();
            qb.where().eq("DID", code);
            qb.orderBy("NAME", true);
            SearchList = BrandDao.query(qb.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Example: rows named X with forms tablet and syrup give allForms X to [tablet, syrup];
        // both are kept before the grouped query leaves a single X row.
        for(Brand_Drug w: SearchList){
            if(!allForms.containsKey(w.getNAME().trim())){
                List<String> forms=new ArrayList<String>();
                forms.add(w.getForm().trim());
                allForms.put(w.getNAME().trim(),forms);
            }
            else{

                allForms.get(w.getNAME().trim()).add(w.getForm().trim());
            }


        }


        try {
            Dao<Brand_Drug, String> BrandDao = helper.getBrandDrugDao();
            QueryBuilder<Brand_Drug, String> qb = BrandDao.queryBuilder();
            qb.where().eq("DID", code);
            // Grouping by NAME gives one row per brand name, while allForms still holds all of
            // that name's forms.
            qb.groupBy("NAME");
            SearchList = BrandDao.query(qb.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }



        adapter = new Brand_DrugAdapter(this, SearchList, helper, allForms);
        listView.setAdapter(adapter);



        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Passes the adapter's row id for the tapped position.
                startActivityWithId(id, BrandsListActivity.this, BrandNameActivity.class);

            }
        });


    }

    @Override
    protected void Initialization() {
        LinearLayout l = (LinearLayout) inflater.inflate(R.layout.activity_brands_list, null);
        f.addView(l);
        this.getSupportActionBar().setTitle("Available Brands");
        allForms=new HashMap<>();
        listView = (ListView) findViewById(R.id.list);
        TextView tv = (TextView) findViewById(R.id.empty);
        // The empty text view replaces the list when no brand contains the drug.
        listView.setEmptyView(tv);
        intent = getIntent();
        code = intent.getStringExtra("code");
        helper = getHelper();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_brands_list, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            intent = new Intent(this, SearchActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, an existing SearchActivity in the task is reused and
            // the activities above it are closed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);


        }

        return super.onOptionsItemSelected(item);
    }
}
