/*
 * OrmLite entity for a featured brand: BID plus brand and company names, with no id column. It is
 * the element type rest.getFav returns and one of the tables PharmaOpenHelper creates at startup.
 */
package com.sysalix.pharma.pk.models;

import com.j256.ormlite.field.DatabaseField;

public class Featured {
	@DatabaseField
	private long BID;

	@Override
	public String toString() {
		return "Featured{" +
				"BID=" + BID +
				", BNAME='" + BNAME + '\'' +
				", CNAME='" + CNAME + '\'' +
				'}';
	}

	public String getCNAME() {
		return CNAME;
	}

	public void setCNAME(String pCNAME) {
		this.CNAME = pCNAME;
	}

	@DatabaseField
	private String CNAME;

	public long getBID() {
		return BID;
	}

	public void setBID(long pBID) {
		this.BID = pBID;
	}

	public String getBNAME() {
		return BNAME;
	}

	public void setBNAME(String pBNAME) {
		this.BNAME = pBNAME;
	}

	@DatabaseField
	private String BNAME;

}
