package com.sysalix.pharma.pk.adapter;

import android.app.Activity;

import com.sysalix.pharma.pk.models.FavouriteDrugs;

import java.util.List;

/**
 * Adapter for FavouriteDrugs entries, in the same favorite_recent_item rows as recent drugs. Each
 * call inflates a new row.
 */
public class FavouriteDrugsAdapter extends SavedEntryAdapter<FavouriteDrugs> {

    public FavouriteDrugsAdapter(Activity activity, List<FavouriteDrugs> items) {
        super(activity, items, true);
    }
}
