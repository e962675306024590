/*
 * OrmLite entity joining a Drug and a Brand through the DID and BID foreign-key columns, carrying
 * the product's own string columns such as name, category, form, packing, trade and retail price
 * and MG. Both foreign objects are auto-refreshed whenever a row is read. Several columns have two
 * accessor pairs that differ only in casing and touch the same field, so either spelling reads or
 * writes identical data.
 */
package com.sysalix.pharma.pk.models;

import com.j256.ormlite.field.DatabaseField;

public class Brand_Drug {
	/**
	 * The DID column stores the Drug's generated CODE; foreignAutoRefresh issues an extra query to
	 * load the full Drug.
	 */
	@DatabaseField(columnName = "DID", foreign = true, foreignAutoRefresh = true)
	Drug drug;
	/**
	 * The BID column stores the Brand's BID, and the refreshed Brand in turn loads its Company.
	 */
	@DatabaseField(columnName = "BID", foreign = true, foreignAutoRefresh = true)
	Brand brand;

	public Drug getDrug() {
		return drug;
	}

	public void setDrug(Drug pDrug) {
		this.drug = pDrug;
	}

	public Brand getBrand() {
		return brand;
	}

	public void setBrand(Brand pBrand) {
		this.brand = pBrand;
	}

	@Override
	public String toString() {
		// Nests Drug and Brand toString output, and Brand prints its Company, so one line can
		// become long.
		return "Brand_Drug{" +
				"drug=" + drug +
				", brand=" + brand +
				", NAME='" + NAME + '\'' +
				", DUMB='" + DUMB + '\'' +
				", ID='" + ID + '\'' +
				", CATEGORY='" + CATEGORY + '\'' +
				", FORM='" + FORM + '\'' +
				", PACKING='" + PACKING + '\'' +
				", TRADEPRICE='" + TRADEPRICE + '\'' +
				", RETIALPRICE='" + RETIALPRICE + '\'' +
				", MG='" + MG + '\'' +
				'}';
	}

	public String getID() {
		return ID;
	}

	public void setID(String pID) {
		this.ID = pID;
	}

	public Brand_Drug() {

	}

	public String getDUMB() {
		return DUMB;
	}

	public void setDUMB(String pDUMB) {
		this.DUMB = pDUMB;
	}

	/**
	 * getName and getNAME, like the other lower/upper-case pairs below, return the same NAME
	 * field.
	 */
	public String getName() {
		return NAME;
	}

	public void setName(String pNAME) {
		this.NAME = pNAME;
	}

	public String getCategory() {
		return CATEGORY;
	}

	public void setCategory(String pCATEGORY) {
		this.CATEGORY = pCATEGORY;
	}

	public String getForm() {
		return FORM;
	}

	public void setForm(String pFORM) {
		this.FORM = pFORM;
	}

	public String getPacking() {
		return PACKING;
	}

	public void setPacking(String pPACKING) {
		this.PACKING = pPACKING;
	}

	public String getTradeprice() {
		return TRADEPRICE;
	}

	public void setTradeprice(String pTRADEPRICE) {
		this.TRADEPRICE = pTRADEPRICE;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String nAME) {
		NAME = nAME;
	}

	public String getCATEGORY() {
		return CATEGORY;
	}

	public void setCATEGORY(String cATEGORY) {
		CATEGORY = cATEGORY;
	}

	public String getFORM() {
		return FORM;
	}

	public void setFORM(String fORM) {
		FORM = fORM;
	}

	public String getPACKING() {
		return PACKING;
	}

	public void setPACKING(String pACKING) {
		PACKING = pACKING;
	}

	public String getTRADEPRICE() {
		return TRADEPRICE;
	}

	public void setTRADEPRICE(String tRADEPRICE) {
		TRADEPRICE = tRADEPRICE;
	}

	public String getRETIALPRICE() {
		return RETIALPRICE;
	}

	public void setRETIALPRICE(String rETIALPRICE) {
		RETIALPRICE = rETIALPRICE;
	}

	@DatabaseField
	private String DUMB;
	@DatabaseField
	private String ID;
	@DatabaseField
	private String NAME;
	@DatabaseField
	private String CATEGORY;
	@DatabaseField
	private String FORM;
	@DatabaseField
	private String PACKING;
	@DatabaseField
	private String TRADEPRICE;

	public String getMG() {
		return MG;
	}

	public void setMG(String MG) {
		this.MG = MG;
	}

	@DatabaseField
	private String RETIALPRICE;
	@DatabaseField
	private String MG;

	/**
	 * Same field as getMG and setMG.
	 */
	public String getMg() {
		return MG;
	}

	public void setMg(String mg) {
		MG = mg;
	}
}
