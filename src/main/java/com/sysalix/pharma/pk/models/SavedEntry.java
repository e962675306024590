package com.sysalix.pharma.pk.models;

import com.j256.ormlite.field.DatabaseField;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Columns shared by the favourite and recent tables that PharmaOpenHelper creates on the device.
 * Each subclass is its own table, named after the class in lowercase.
 */
public abstract class SavedEntry {
	/**
	 * The drug's CODE or the brand's BID. It is the id field, so Dao.delete finds the row by it.
	 */
	@DatabaseField(id = true)
	private Long id;
	@DatabaseField
	private String name;
	/**
	 * When the row was saved; lists order on this column. A Date, since ORMLite reads the column
	 * back as one.
	 */
	@DatabaseField
	private Date time;

	/**
	 * ORMLite builds rows through the subclasses' no-argument constructors.
	 */
	SavedEntry() {
	}

	SavedEntry(Long id, String name, Timestamp time) {
		this.id = id;
		this.name = name;
		this.time = time;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
