/*
 * Lists every row of the featured table and opens BrandNameActivity for the row tapped. onCreate
 * adds the layout, then Initialization reads the rows and finds the list view, and only after that
 * is the adapter built from the loaded list.
 */
package com.sysalix.pharma.pk;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalix.pharma.pk.adapter.FeaturedAdapter;
import com.sysalix.pharma.pk.models.Featured;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;

import java.sql.SQLException;
import java.util.List;

public class FeaturedActivity extends MainActivity {
    ListView featureList;
    List<Featured> list;
    Dao<Featured, Integer> featuredDao = null;
    FeaturedAdapter featuredAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = (LinearLayout) inflater.inflate(R.layout.activity_featured, null);
        f.addView(body);
        // Initialization must follow addView, because it looks up the list and empty views in the
        // layout just added. It must also come before the adapter is built, because the adapter
        // takes the list that Initialization fills.
        Initialization();

        featuredAdapter = new FeaturedAdapter(this, list);
        featureList.setAdapter(featuredAdapter);

        featureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long item_id) {
                startActivityWithId(item_id,FeaturedActivity.this,BrandNameActivity.class);
            }
        });
    }


    @Override
    protected void Initialization() {
        helper = getHelper();
        try {
            featuredDao = helper.getFeaturedDao();
            // There is no where clause or ordering, so all featured rows come back in no set
            // order; on SQLException, list stays null.
            PreparedQuery<Featured> preparedQuery = featuredDao.queryBuilder().prepare();
            list = featuredDao.query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        featureList = (ListView) findViewById(R.id.listFeatured);
        TextView empty = (TextView) findViewById(R.id.empty);
        // The empty TextView is shown in place of the list when there is no adapter or the adapter
        // holds no rows.
        featureList.setEmptyView(empty);
        getSupportActionBar().setTitle("Featured Brands");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_featured, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
