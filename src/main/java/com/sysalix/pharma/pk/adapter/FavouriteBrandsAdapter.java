package com.sysalix.pharma.pk.adapter;

import android.app.Activity;

import com.sysalix.pharma.pk.models.FavouriteBrands;

import java.util.List;

/**
 * Adapter for FavouriteBrands entries in the same favorite_recent_item rows as recent brands. Each
 * call inflates a new row.
 */
public class FavouriteBrandsAdapter extends SavedEntryAdapter<FavouriteBrands> {

    public FavouriteBrandsAdapter(Activity activity, List<FavouriteBrands> items) {
        super(activity, items, false);
    }
}
