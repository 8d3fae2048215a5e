/*
 * Represents an angular acceleration stored in rad/s², convertible to deg/s² through the factor
 * table read by its base class, and creatable from text or from its persisted XML element.
 */
package com.ur.urcap.domain.value;

import com.ur.urcap.api.domain.value.simple.AngularAcceleration;
import com.ur.view.polyscope.persistence.PersistReader;

public class AngularAccelerationImpl extends XmlConvertableValueSerializer<AngularAccelerationImpl, AngularAcceleration.Unit>
        implements AngularAcceleration {

    /**
     * The table is static and so filled before any constructor runs, which matters because the
     * base constructor already reads it through getConversionFactors to convert the given value.
     */
    private static final double[] CONVERSION_FACTORS = initializeConversionFactors(
            AngularAcceleration.Unit.DEG_S2, 57.29577951,
            AngularAcceleration.Unit.RAD_S2, 1d);

    private static final String XML_ELEMENT_NAME = "AngularAcceleration";

    public AngularAccelerationImpl(Double value, AngularAcceleration.Unit unit) {
        // For example, 180 deg/s² is stored as 180 / 57.29577951 ≈ 3.1416 rad/s².
        super(value, unit, AngularAcceleration.Unit.RAD_S2, XML_ELEMENT_NAME);
    }

    @Override
    public AngularAccelerationImpl createNewInstance(String value, AngularAcceleration.Unit unit) {
        return new AngularAccelerationImpl(toDouble(value), unit);
    }

    @Override
    protected double[] getConversionFactors() {
        return CONVERSION_FACTORS;
    }

    @Override
    public String toString() {
        // Shows the SI value whatever unit was used to construct the instance.
        return valueInSi + " rad/s2";
    }

    // Reading the value back from its persisted XML element.
    public static boolean canRead(String nodeName){
        return XML_ELEMENT_NAME.equals(nodeName);
    }

    public static AngularAccelerationImpl readValue(PersistReader reader) {
        String value = reader.getStringAttribute("value");
        String unit = reader.getStringAttribute("unit");

        // An unrecognized unit name throws IllegalArgumentException before any instance is made.
        AngularAcceleration.Unit actualUnit = AngularAcceleration.Unit.valueOf(unit);
        return new AngularAccelerationImpl(toDouble(value), actualUnit);
    }


}
