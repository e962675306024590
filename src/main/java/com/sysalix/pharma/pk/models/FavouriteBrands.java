package com.sysalix.pharma.pk.models;

import java.sql.Timestamp;

/**
 * A brand marked as a favourite.
 */
public class FavouriteBrands extends SavedEntry {

	public FavouriteBrands() {
	}

	public FavouriteBrands(Long id, String name, Timestamp time) {
		super(id, name, time);
	}
}
