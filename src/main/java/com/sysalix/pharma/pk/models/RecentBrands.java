package com.sysalix.pharma.pk.models;

import java.sql.Timestamp;

/**
 * A brand the user opened, one row per brand.
 */
public class RecentBrands extends SavedEntry {

	public RecentBrands() {
	}

	public RecentBrands(Long id, String name, Timestamp time) {
		super(id, name, time);
	}
}
