package com.sysalix.pharma.pk;

import android.os.Bundle;
import android.view.Menu;

import com.sysalix.pharma.pk.adapter.RecentBrandsAdapter;
import com.sysalix.pharma.pk.adapter.RecentDrugsAdapter;

import java.sql.SQLException;

/**
 * The favourites screen showing the brands and drugs last opened instead, newest first.
 * BrandNameActivity and GenericDrugNameActivity record the visits; there is nothing to clear here.
 */
public class RecentActivity extends FavoritesActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.recent_title);
    }

    @Override
    protected void loadLists() {
        try {
            brandsAdapter = new RecentBrandsAdapter(this,
                    helper.getRecentBrandsDao().queryBuilder().orderBy("time", false).query());
            drugsAdapter = new RecentDrugsAdapter(this,
                    helper.getRecentDrugsDao().queryBuilder().orderBy("time", false).query());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * No menu, so the recycle action of the favourites screen is not offered.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }
}
