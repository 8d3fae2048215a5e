/*
 * Represents a linear acceleration stored in m/s² and converts it to mm/s² or in/s² through the
 * factor table read by its base class. Instances are built from a number and unit, from text, or
 * from a persisted XML element named by XML_ELEMENT_NAME.
 */
package com.ur.urcap.domain.value;

import com.ur.urcap.api.domain.value.simple.Acceleration;
import com.ur.view.polyscope.persistence.PersistReader;

public class AccelerationImpl extends XmlConvertableValueSerializer<AccelerationImpl, Acceleration.Unit>
        implements Acceleration {

    private static final String XML_ELEMENT_NAME = "Acceleration";

    /**
     * Each factor is units per m/s², so 500 mm/s² is stored as 500 / 1000 = 0.5 and read back in
     * inches as 0.5 × 39.37 ≈ 19.69.
     */
    private static final double[] CONVERSION_FACTORS = initializeConversionFactors(Acceleration.Unit.MM_S2, 1000d,
            Acceleration.Unit.IN_S2, 39.37007874d, Acceleration.Unit.M_S2, 1d);

    public AccelerationImpl(Double value, Acceleration.Unit unit) {
        super(value, unit, Acceleration.Unit.M_S2, XML_ELEMENT_NAME);
    }

    @Override
    public AccelerationImpl createNewInstance(String value, Acceleration.Unit unit) {
        return new AccelerationImpl(toDouble(value), unit);
    }

    @Override
    protected double[] getConversionFactors() {
        return CONVERSION_FACTORS;
    }

    @Override
    public String toString() {
        // Prints the stored SI value regardless of the unit used to construct the instance.
        return valueInSi + " m/s2";
    }

    // Reading the value back from its persisted XML element.
    public static boolean canRead(String nodeName){
        return XML_ELEMENT_NAME.equals(nodeName);
    }

    public static AccelerationImpl readValue(PersistReader reader) {
        String value = reader.getStringAttribute("value");
        String unit = reader.getStringAttribute("unit");

        Acceleration.Unit actualUnit = Acceleration.Unit.valueOf(unit);
        return new AccelerationImpl(toDouble(value), actualUnit);
    }
}
