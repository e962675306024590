/*
 * Adult dosage entity stored in the "adult" table; all columns come from Dosage, and the
 * six-argument constructor sets each inherited field in turn.
 */
package com.sysalix.pharma.pk.models;

import com.j256.ormlite.table.DatabaseTable;

/**
 * Neonatal and Paedriatic lack this annotation, so OrmLite derives their table names from the
 * class name instead.
 */
@DatabaseTable(tableName = "adult")
public class Adult  extends Dosage{

	public Adult() {
	}

	public Adult(Integer CODE, String DOSE, String FREQ, String ROUTE, String INSTRUCTION, String SINGLE) {
		this.CODE = CODE;
		this.DOSE = DOSE;
		this.FREQ = FREQ;
		this.ROUTE = ROUTE;
		this.INSTRUCTION = INSTRUCTION;
		this.SINGLE = SINGLE;
	}

	@Override
	public String toString() {
		return "Adult{" +
				"CODE='" + CODE + '\'' +
				", DOSE='" + DOSE + '\'' +
				", FREQ='" + FREQ + '\'' +
				", ROUTE='" + ROUTE + '\'' +
				", INSTRUCTION='" + INSTRUCTION + '\'' +
				", SINGLE='" + SINGLE + '\'' +
				'}';
	}
}
