/*
 * Specializes SavedEntryAdapter for RecentDrugs items, passing true as the third argument where
 * RecentBrandsAdapter passes false.
 */
package com.sysalix.pharma.pk.adapter;

import android.app.Activity;

import com.sysalix.pharma.pk.models.RecentDrugs;

import java.util.List;

public class RecentDrugsAdapter extends SavedEntryAdapter<RecentDrugs> {

    public RecentDrugsAdapter(Activity activity, List<RecentDrugs> items) {
        super(activity, items, true);
    }
}
