/*
 * Represents an angle stored in radians, convertible to degrees through the factor table read by
 * its base class, and creatable from text or from its persisted XML element.
 */
package com.ur.urcap.domain.value;

import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.view.polyscope.persistence.PersistReader;

public class AngleImpl extends XmlConvertableValueSerializer<AngleImpl, Angle.Unit> implements Angle {

    private static final String XML_ELEMENT_NAME = "Angle";

    /**
     * The degree factor is degrees per radian, so 90 degrees is stored as 90 / 57.2958 ≈ 1.5708
     * rad.
     */
    private static final double[] CONVERSION_FACTORS = initializeConversionFactors(
            Angle.Unit.DEG,57.29577951308232,
            Angle.Unit.RAD,1d);

    public AngleImpl(double value, Angle.Unit unit) {
        super(value, unit, Angle.Unit.RAD, XML_ELEMENT_NAME);
    }

    @Override
    public AngleImpl createNewInstance(String strValue, Unit unit) {
        // Builds a fresh instance from the text; the current instance's value plays no part.
        return new AngleImpl(toDouble(strValue), unit);
    }

    @Override
    public double[] getConversionFactors() {
        return CONVERSION_FACTORS;
    }

    @Override
    public String toString() {
        return valueInSi + " rad";
    }

    // Reading the value back from its persisted XML element.
    public static boolean canRead(String nodeName){
        return XML_ELEMENT_NAME.equals(nodeName);
    }

    public static AngleImpl readValue(PersistReader reader) {
        String value = reader.getStringAttribute("value");
        String unit = reader.getStringAttribute("unit");

        // An unknown unit name throws IllegalArgumentException; value text that does not parse
        // yields 0.
        Angle.Unit actualUnit = Angle.Unit.valueOf(unit);
        return new AngleImpl(toDouble(value), actualUnit);
    }

}
