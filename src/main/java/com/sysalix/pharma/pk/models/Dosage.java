/*
 * Shared columns for the Adult, Neonatal and Paedriatic dosage entities: an Integer CODE and five
 * strings, kept protected so subclass constructors assign them directly. It carries no table
 * annotation and no id column, so each subclass maps these fields into its own table.
 */
package com.sysalix.pharma.pk.models;

import com.j256.ormlite.field.DatabaseField;

public class Dosage {
	/**
	 * Integer, so an empty CODE reads back as null rather than 0.
	 */
	@DatabaseField
	protected Integer CODE;

	@DatabaseField protected String DOSE;
	@DatabaseField protected String FREQ;
	@DatabaseField
	protected String ROUTE;
	@DatabaseField protected String INSTRUCTION;
	@DatabaseField protected String SINGLE;

	public String getDOSE() {
		return DOSE;
	}

	public void setDOSE(String pDOSE) {
		this.DOSE = pDOSE;
	}

	public String getSINGLE() {
		return SINGLE;
	}

	public void setSINGLE(String pSINGLE) {
		this.SINGLE = pSINGLE;
	}

	public String getFREQ() {
		return FREQ;
	}

	public void setFREQ(String pFREQ) {
		this.FREQ = pFREQ;
	}

	public String getROUTE() {
		return ROUTE;
	}

	public void setROUTE(String pROUTE) {
		this.ROUTE = pROUTE;
	}

	public String getINSTRUCTION() {
		return INSTRUCTION;
	}

	public void setINSTRUCTION(String pINSTRUCTION) {
		this.INSTRUCTION = pINSTRUCTION;
	}

	public Integer getCODE() {
		return CODE;
	}

	public void setCODE(Integer pCODE) {
		this.CODE = pCODE;
	}

}
