/*
 * Represents an angular speed stored in rad/s, convertible to deg/s through the factor table read
 * by its base class, and creatable from text or from its persisted XML element.
 */
package com.ur.urcap.domain.value;

import com.ur.urcap.api.domain.value.simple.AngularSpeed;
import com.ur.view.polyscope.persistence.PersistReader;

public class AngularSpeedImpl extends XmlConvertableValueSerializer<AngularSpeedImpl, AngularSpeed.Unit> implements AngularSpeed {

    /**
     * Degrees per radian: getAs(DEG_S) on a stored 1 rad/s gives 57.2958, and 360 deg/s is stored
     * as about 6.2832 rad/s.
     */
    private static final double[] CONVERSION_FACTORS = initializeConversionFactors(
            AngularSpeed.Unit.DEG_S, 57.29577951308232,
            AngularSpeed.Unit.RAD_S, 1d);

    private static final String XML_ELEMENT_NAME = "AngularSpeed";

    public AngularSpeedImpl(double value, AngularSpeed.Unit unit) {
        super(value, unit, AngularSpeed.Unit.RAD_S, XML_ELEMENT_NAME);
    }

    @Override
    public double[] getConversionFactors() {
        return CONVERSION_FACTORS;
    }

    @Override
    public AngularSpeedImpl createNewInstance(String strValue, Unit unit) {
        return new AngularSpeedImpl(toDouble(strValue), unit);
    }

    @Override
    public String toString() {
        // Ignores the construction unit and prints the SI value.
        return valueInSi + " rad/s";
    }

    // Reading the value back from its persisted XML element.
    public static boolean canRead(String nodeName){
        return XML_ELEMENT_NAME.equals(nodeName);
    }

    public static AngularSpeedImpl readValue(PersistReader reader) {
        String value = reader.getStringAttribute("value");
        String unit = reader.getStringAttribute("unit");

        // Unit.valueOf throws IllegalArgumentException for an unknown name.
        AngularSpeed.Unit actualUnit = AngularSpeed.Unit.valueOf(unit);
        return new AngularSpeedImpl(toDouble(value), actualUnit);
    }
}
