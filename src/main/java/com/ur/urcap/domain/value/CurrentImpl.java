/*
 * Represents an electric current stored in amperes, convertible to milliamperes through the factor
 * table read by its base class, and creatable from text or from its persisted XML element.
 */
package com.ur.urcap.domain.value;

import com.ur.urcap.api.domain.value.simple.Current;
import com.ur.view.polyscope.persistence.PersistReader;

public class CurrentImpl extends XmlConvertableValueSerializer<CurrentImpl, Current.Unit> implements Current {

    /**
     * Milliamperes per ampere: 250 mA is stored as 0.25 A, and getAs(mA) returns 250 again.
     */
    private static final double[] CONVERSION_FACTORS = initializeConversionFactors(Current.Unit.A,1d, Current.Unit.mA,1000);
    private static final String XML_ELEMENT_NAME = "Current";

    public CurrentImpl(double value, Current.Unit unit) {
        super(value, unit, Current.Unit.A, XML_ELEMENT_NAME);
    }

    @Override
    public CurrentImpl createNewInstance(String value, Unit unit) {
        // Unparsable text yields a zero current rather than an exception.
        return new CurrentImpl(toDouble(value), unit);
    }

    @Override
    public double[] getConversionFactors() {
        return CONVERSION_FACTORS;
    }

    @Override
    public String toString() {
        return valueInSi + " A";
    }

    // Reading the value back from its persisted XML element.
    public static boolean canRead(String nodeName){
        return XML_ELEMENT_NAME.equals(nodeName);
    }

    public static CurrentImpl readValue(PersistReader reader) {
        String value = reader.getStringAttribute("value");
        String unit = reader.getStringAttribute("unit");

        // Unknown unit names throw IllegalArgumentException.
        Current.Unit currentUnit = Unit.valueOf(unit);

        return new CurrentImpl(toDouble(value), currentUnit);
    }

}
