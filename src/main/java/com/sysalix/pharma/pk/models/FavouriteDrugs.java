package com.sysalix.pharma.pk.models;

import java.sql.Timestamp;

/**
 * A drug marked as a favourite.
 */
public class FavouriteDrugs extends SavedEntry {

	public FavouriteDrugs() {
	}

	public FavouriteDrugs(Long id, String name, Timestamp time) {
		super(id, name, time);
	}
}
