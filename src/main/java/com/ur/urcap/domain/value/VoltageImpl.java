/*
 * Holds a voltage whose only unit is the volt, and restores one from the value and unit attributes
 * of a persisted node.
 */
package com.ur.urcap.domain.value;

import com.ur.urcap.api.domain.value.simple.Voltage;
import com.ur.view.polyscope.persistence.PersistReader;

public class VoltageImpl extends XmlConvertableValueSerializer<VoltageImpl, Voltage.Unit> implements
		Voltage {

	/**
	 * Built from V with a factor of 1.0, since V is the only unit.
	 */
	private static final double[] CONVERSION_FACTORS = initializeConversionFactors(Voltage.Unit.V, 1.0);
	private static final String XML_ELEMENT_NAME = "Voltage";

	public VoltageImpl(double value, Voltage.Unit unit) {
		super(value, unit, Voltage.Unit.V, XML_ELEMENT_NAME);
	}


	@Override
	public VoltageImpl createNewInstance(String value, Voltage.Unit unit) {
		return new VoltageImpl(toDouble(value), unit);
	}

	@Override
	public double[] getConversionFactors() {
		return CONVERSION_FACTORS;
	}

	@Override
	public String toString() {
		// Prints valueInSi with a fixed V suffix.
		return valueInSi + " V";
	}

	public static boolean canRead(String nodeName){
		return XML_ELEMENT_NAME.equals(nodeName);
	}


	/**
	 * Reads back the attributes that write stores. Voltage.Unit.valueOf throws if the unit text
	 * names no constant.
	 */
	public static VoltageImpl readValue(PersistReader reader){
		String value = reader.getStringAttribute(DATA_VALUE);
		String unit = reader.getStringAttribute(DATA_UNIT);
		return new VoltageImpl(toDouble(value), Voltage.Unit.valueOf(unit));
	}
}
