package com.sysalix.pharma.pk.models;

import java.sql.Timestamp;

/**
 * A drug the user opened, one row per drug.
 */
public class RecentDrugs extends SavedEntry {

	public RecentDrugs() {
	}

	public RecentDrugs(Long id, String name, Timestamp time) {
		super(id, name, time);
	}
}
