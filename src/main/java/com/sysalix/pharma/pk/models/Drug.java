/*
 * OrmLite entity for a drug row: a generated CODE id, the name, ten text sections from OVERVIEW to
 * STORAGE, and a lazy collection of Brand_Drug rows whose DID refers to it. Each column has a
 * plain getter and setter, with the warning text backed by the field WARNINING.
 */
package com.sysalix.pharma.pk.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.Collection;

public class Drug {

	/**
	 * This id is what Brand_Drug stores in its DID column.
	 */
	@DatabaseField(generatedId = true)
	private long CODE;
	@DatabaseField
	private String NAME;
	@DatabaseField
	private String OVERVIEW;
	@DatabaseField
	private String CHARACTERSTICS;
	@DatabaseField
	private String INDICATIONS;
	@DatabaseField
	private String CONTRAINDICATIONS;
	@DatabaseField
	private String INTERACTIONS;
	@DatabaseField
	private String INTERFERENCE;
	@DatabaseField
	private String EFFECTS;

	/**
	 * With no columnName, OrmLite names the column after the field, WARNINING, rather than
	 * PharmaOpenHelper.COLUMN_WARNING; getWARNING and setWARNING wrap it.
	 */
	@DatabaseField
	private String WARNINING;
	@DatabaseField
	private String RISK;
	@DatabaseField
	private String STORAGE;




	/**
	 * Stays null on a Drug built with new; OrmLite supplies it when the row is read through a DAO.
	 */
	@ForeignCollectionField
	Collection<Brand_Drug> brand_drugs;

	@Override
	public String toString() {
		// Leaves out WARNINING, RISK, STORAGE and brand_drugs, so printing a Drug never iterates
		// the lazy collection.
		return "Drug{" +
				"CODE=" + CODE +
				", NAME='" + NAME + '\'' +
				", OVERVIEW='" + OVERVIEW + '\'' +
				", CHARACTERSTICS='" + CHARACTERSTICS + '\'' +
				", INDICATIONS='" + INDICATIONS + '\'' +
				", CONTRAINDICATIONS='" + CONTRAINDICATIONS + '\'' +
				", INTERACTIONS='" + INTERACTIONS + '\'' +
				", INTERFERENCE='" + INTERFERENCE + '\'' +
				", EFFECTS='" + EFFECTS + '\'' +
				'}';
	}

	public long getCODE() {
		return CODE;
	}

	/**
	 * Since CODE is generated on create, a value set here serves lookups or updates of an existing
	 * row.
	 */
	public void setCODE(long pCODE) {
		this.CODE = pCODE;
	}

	public Drug() {
	}



	public String getNAME() {
		return NAME;
	}

	public void setNAME(String pNAME) {
		this.NAME = pNAME;
	}

	public String getOVERVIEW() {
		return OVERVIEW;
	}

	public void setOVERVIEW(String pOVERVIEW) {
		this.OVERVIEW = pOVERVIEW;
	}

	public String getCHARACTERSTICS() {
		return CHARACTERSTICS;
	}

	public void setCHARACTERSTICS(String pCHARACTERSTICS) {
		this.CHARACTERSTICS = pCHARACTERSTICS;
	}

	public String getINDICATIONS() {
		return INDICATIONS;
	}

	public void setINDICATIONS(String pINDICATIONS) {
		this.INDICATIONS = pINDICATIONS;
	}

	public String getCONTRAINDICATIONS() {
		return CONTRAINDICATIONS;
	}

	public void setCONTRAINDICATIONS(String pCONTRAINDICATIONS) {
		this.CONTRAINDICATIONS = pCONTRAINDICATIONS;
	}

	public String getINTERACTIONS() {
		return INTERACTIONS;
	}

	public void setINTERACTIONS(String pINTERACTIONS) {
		this.INTERACTIONS = pINTERACTIONS;
	}

	public String getINTERFERENCE() {
		return INTERFERENCE;
	}

	public void setINTERFERENCE(String pINTERFERENCE) {
		this.INTERFERENCE = pINTERFERENCE;
	}

	public String getEFFECTS() {
		return EFFECTS;
	}

	public void setEFFECTS(String pEFFECTS) {
		this.EFFECTS = pEFFECTS;
	}

	public String getWARNING() {
		return WARNINING;
	}

	public void setWARNING(String pWARNING) {
		this.WARNINING = pWARNING;
	}

	public String getRISK() {
		return RISK;
	}

	public void setRISK(String pRISK) {
		this.RISK = pRISK;
	}

	public String getSTORAGE() {
		return STORAGE;
	}

	public void setSTORAGE(String pSTORAGE) {
		this.STORAGE = pSTORAGE;
	}

	/**
	 * Iterating the returned lazy collection runs a query against the Brand_Drug table.
	 */
	public Collection<Brand_Drug> getBrand_drugs() {
		return brand_drugs;
	}

	public void setBrand_drugs(Collection<Brand_Drug> pBrand_drugs) {
		this.brand_drugs = pBrand_drugs;
	}
}
