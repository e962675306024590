/*
 * Paedriatic dosage entity reusing Dosage's columns; without a @DatabaseTable name OrmLite derives
 * its table name from the class name, and the six-argument constructor sets every inherited field.
 */
package com.sysalix.pharma.pk.models;

public class Paedriatic  extends Dosage{

	public Paedriatic() {
	}

	public Paedriatic(Integer CODE, String DOSE, String FREQ, String ROUTE, String INSTRUCTION, String SINGLE) {
		this.CODE = CODE;
		this.DOSE = DOSE;
		this.FREQ = FREQ;
		this.ROUTE = ROUTE;
		this.INSTRUCTION = INSTRUCTION;
		this.SINGLE = SINGLE;
	}

	@Override
	public String toString() {
		return "Paedriatic{" +
				"CODE='" + CODE + '\'' +
				", DOSE='" + DOSE + '\'' +
				", FREQ='" + FREQ + '\'' +
				", ROUTE='" + ROUTE + '\'' +
				", INSTRUCTION='" + INSTRUCTION + '\'' +
				", SINGLE='" + SINGLE + '\'' +
				'}';
	}
}
