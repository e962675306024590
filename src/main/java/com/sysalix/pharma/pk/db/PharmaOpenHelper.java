/*
 * Opens the bundled "pharma" SQLite database through SQLiteAssetHelper and hands out OrmLite DAOs
 * for the model classes. The constructor forces an asset overwrite on version changes, then
 * creates the favourite, recent and featured tables if they are missing. Every getter fills its
 * own DAO field on first call through the private getDao, which asks DaoManager for a cached DAO
 * before building one. All DAOs share the single AndroidConnectionSource wrapped around this
 * helper.
 */
package com.sysalix.pharma.pk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sysalix.pharma.pk.models.Adult;
import com.sysalix.pharma.pk.models.Brand;
import com.sysalix.pharma.pk.models.Brand_Drug;
import com.sysalix.pharma.pk.models.Company;
import com.sysalix.pharma.pk.models.Drug;
import com.sysalix.pharma.pk.models.FavouriteBrands;
import com.sysalix.pharma.pk.models.FavouriteDrugs;
import com.sysalix.pharma.pk.models.Featured;
import com.sysalix.pharma.pk.models.Neonatal;
import com.sysalix.pharma.pk.models.Paedriatic;
import com.sysalix.pharma.pk.models.RecentBrands;
import com.sysalix.pharma.pk.models.RecentDrugs;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.sql.SQLException;

public class PharmaOpenHelper extends SQLiteAssetHelper {

	private static final String DATABASE_NAME = "pharma";
	/**
	 * An installed database with a lower version than this is replaced by the asset copy, because
	 * the constructor calls setForcedUpgrade.
	 */
	private static final int DATABASE_VERSION = 8;

	/**
	 * Field initialisers run after super() returns and before the constructor body, so this is
	 * ready when the tables are created below; it opens its database through this helper.
	 */
	protected AndroidConnectionSource connectionSource = new AndroidConnectionSource(this);
	private Dao<Brand, Integer> BrandDao = null;
	/**
	 * Keyed by String, whereas every other DAO here uses an Integer key.
	 */
	private Dao<Brand_Drug, String> BrandDrugDao = null;
	private Dao<Company, Integer> CompanyDao = null;
	/**
	 * Brand uses COLUMN_CID to name its company foreign-key column.
	 */
	public static final String TABLE_BRAND = "BRAND";
	public static final String COLUMN_BNAME = "BNAME";
	public static final String COLUMN_bID = "BID";
	public static final String COLUMN_ID = "ID";
	public static final String COLUMN_CID = "CID";

	public static final String TABLE_COMPANY = "COMPANY";
	public static final String COLUMN_NAME = "NAME";
	public static final String COLUMN_PHONE = "PHONE";
	public static final String COLUMN_ADDRESS = "ADDRESS";
	public static final String COLUMN_FAX = "FAX";


	public static final String TABLE_DRUG = "DRUG";
	public static final String COLUMN_OVERVIEW = "OVERVIEW";
	public static final String COLUMN_CHARACTERSTICS = "CHARACTERSTICS";
	public static final String COLUMN_INDICATIONS = "INDICATIONS";
	public static final String COLUMN_CONTRAINDICATIONS = "CONTRAINDICATIONS";
	public static final String COLUMN_INTERACTIONS = "INTERACTIONS";
	public static final String COLUMN_INTERFERENCE = "INTERFERENCE";
	public static final String COLUMN_EFFECTS = "EFFECTS";
	public static final String COLUMN_STORAGE = "STORAGE";
	public static final String COLUMN_WARNING = "WARNING";
	public static final String COLUMN_RISK = "RISK";
	/**
	 * DAO cache fields stay null until their getter's first call.
	 */
	private Dao<Drug, Integer> DrugDao = null;
	private Dao<FavouriteDrugs, Integer> FavouriteDrugsDao = null;
	private Dao<FavouriteBrands, Integer> FavouriteBrandsDao = null;
	private Dao<RecentDrugs, Integer> RecentDrugsDao = null;
	private Dao<RecentBrands, Integer> RecentBrandsDao = null;
	private Dao<Featured, Integer> FeaturedDao = null;

	private Dao<Adult, Integer> AdultDao = null;
	private Dao<Neonatal, Integer> NeonatalDao = null;
	private Dao<Paedriatic, Integer> PaedriaticDao = null;

	public PharmaOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// With no argument SQLiteAssetHelper takes the current DATABASE_VERSION, so an older
		// installed file is overwritten by the asset copy instead of going through upgrade
		// scripts.
		setForcedUpgrade();
		try {
			// These run on whichever file is open after that copy; existing tables are left as
			// they are and missing ones are created empty.
			TableUtils.createTableIfNotExists(connectionSource, FavouriteDrugs.class);
			TableUtils.createTableIfNotExists(connectionSource, FavouriteBrands.class);
			TableUtils.createTableIfNotExists(connectionSource, RecentDrugs.class);
			TableUtils.createTableIfNotExists(connectionSource, RecentBrands.class);
			TableUtils.createTableIfNotExists(connectionSource, Featured.class);
		} catch (SQLException e) {
			// The error is only logged, so construction still succeeds.
			Log.e("Pharma OpenHelper", "Can't create database table", e);
			e.printStackTrace();
		}

	}

	/**
	 * Each getter caches its DAO in a field on first use and returns that same instance
	 * afterwards; an SQLException from creation propagates to the caller.
	 */
	public Dao<Featured, Integer> getFeaturedDao() throws SQLException {
		if (FeaturedDao == null) {
			FeaturedDao = getDao(Featured.class);
		}
		return FeaturedDao;
	}
	public Dao<Brand, Integer> getBrandDao() throws SQLException {
		if (BrandDao == null) {
			BrandDao = getDao(Brand.class);
		}
		return BrandDao;
	}

	 public Dao<RecentDrugs, Integer> getRecentDrugsDao() throws SQLException {
		if (RecentDrugsDao == null) {
			RecentDrugsDao = getDao(RecentDrugs.class);
		}
		return RecentDrugsDao;
	}
	 public Dao<RecentBrands, Integer> getRecentBrandsDao() throws SQLException {
		if (RecentBrandsDao == null) {
			RecentBrandsDao = getDao(RecentBrands.class);
		}
		return RecentBrandsDao;
	}

	public Dao<FavouriteDrugs, Integer> getFavouriteDrugsDao() throws SQLException {
		if (FavouriteDrugsDao == null) {
			FavouriteDrugsDao = getDao(FavouriteDrugs.class);
		}
		return FavouriteDrugsDao;
	}
	 public Dao<FavouriteBrands, Integer> getFavouriteBrandsDao() throws SQLException {
		if (FavouriteBrandsDao == null) {
			FavouriteBrandsDao = getDao(FavouriteBrands.class);
		}
		return FavouriteBrandsDao;
	}

	public Dao<Brand_Drug, String> getBrandDrugDao() throws SQLException {
		if (BrandDrugDao == null) {
			BrandDrugDao = getDao(Brand_Drug.class);
		}
		return BrandDrugDao;
	}

	public Dao<Company, Integer> getCompanyDao() throws SQLException {
		if (CompanyDao == null) {
			CompanyDao = getDao(Company.class);
		}
		return CompanyDao;
	}

	public Dao<Drug, Integer> getDrugDao() throws SQLException {
		if (DrugDao == null) {
			DrugDao = getDao(Drug.class);
		}
		return DrugDao;
	}

	public Dao<Adult, Integer> getAdultDao() throws SQLException {
		if (AdultDao == null) {
			AdultDao = getDao(Adult.class);
		}
		return AdultDao;
	}

	public Dao<Neonatal, Integer> getNeonatalDao() throws SQLException {
		if (NeonatalDao == null) {
			NeonatalDao = getDao(Neonatal.class);
		}
		return NeonatalDao;
	}

	public Dao<Paedriatic, Integer> getPaedriaticDao() throws SQLException {
		if (PaedriaticDao == null) {
			PaedriaticDao = getDao(Paedriatic.class);
		}
		return PaedriaticDao;
	}

	// Reuses a cached DAO if one exists, otherwise creates it from the table config when available.
	private <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {

		// DaoManager keeps a process-wide cache keyed by connection source and class, so a DAO
		// already made for this source and class is reused.
		Dao dao = DaoManager.lookupDao(connectionSource, clazz);
		if (dao == null) {
			// Builds the config from the class annotations through Android-specific lookups; a
			// null result makes createDao read the annotations itself.
			DatabaseTableConfig<T> config = DatabaseTableConfigUtil.fromClass(connectionSource, clazz);
			if (config == null) {
				dao = DaoManager.createDao(this.connectionSource, clazz);
			} else {
				dao = DaoManager.createDao(this.connectionSource, config);
			}
		}
		// Unchecked cast: the caller's declared key type, such as Integer for Brand, is not
		// verified here.
		return (D) dao;
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only logs, then lets SQLiteAssetHelper run its own upgrade handling; nothing in this
		// class alters tables on upgrade.
		Log.e("upgrade DB","done");
		super.onUpgrade(db, oldVersion, newVersion);

	}
}
