/*
 * OrmLite entity for a brand row: a generated BID, the Company referenced by the CID column, the
 * brand name, and the Brand_Drug rows that point back through BID. _id has no @DatabaseField, so
 * it lives only in memory and is never saved.
 */
package com.sysalix.pharma.pk.models;

import com.sysalix.pharma.pk.db.PharmaOpenHelper;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.Collection;

public class Brand {
	@DatabaseField(generatedId = true)
	private long BID;
	/**
	 * foreignAutoRefresh loads the whole Company with each Brand read, costing an extra query per
	 * row.
	 */
	@DatabaseField(columnName = PharmaOpenHelper.COLUMN_CID,foreign = true, foreignAutoRefresh = true)
	private Company company;
	@DatabaseField
	private String BNAME;
	@ForeignCollectionField
	Collection<Brand_Drug> brand_drugs;

	public String get_id() {
		return _id;
	}
	 private String _id;

	public void set_id(String pID) {
		this._id = pID;
	}

	@Override
	public String toString() {
		return "Brand{" +
				"BID=" + BID +
				", company=" + company +
				", BNAME='" + BNAME + '\'' +
				'}';
	}

	public Brand() {
	}

	public long getBID() {
		return BID;
	}

	public void setBID(long bID) {
		BID = bID;
	}

	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}

	public String getBNAME() {
		return BNAME;
	}

	public void setBNAME(String bNAME) {
		BNAME = bNAME;
	}

}
