/*
 * Specializes SavedEntryAdapter for RecentBrands items, passing false as the third constructor
 * argument where RecentDrugsAdapter passes true.
 */
package com.sysalix.pharma.pk.adapter;

import android.app.Activity;

import com.sysalix.pharma.pk.models.RecentBrands;

import java.util.List;

public class RecentBrandsAdapter extends SavedEntryAdapter<RecentBrands> {

    public RecentBrandsAdapter(Activity activity, List<RecentBrands> items) {
        super(activity, items, false);
    }
}
