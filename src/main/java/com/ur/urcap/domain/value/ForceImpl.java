/*
 * Represents a force stored in newtons, convertible to pounds-force through the factor table read
 * by its base class, and creatable from text or from its persisted XML element.
 */
package com.ur.urcap.domain.value;

import com.ur.urcap.api.domain.value.simple.Force;
import com.ur.view.polyscope.persistence.PersistReader;

public class ForceImpl extends XmlConvertableValueSerializer<ForceImpl, Force.Unit> implements Force {
    /**
     * Pounds-force per newton, so 10 lbf is stored as 10 / 0.2248 ≈ 44.48 N.
     */
    private static final double[] CONVERSION_FACTORS = initializeConversionFactors(
            Force.Unit.LBF,0.224808942443,
            Force.Unit.N,1d);

    private static final String XML_ELEMENT_NAME = "Force";

    public ForceImpl(double value, Force.Unit unit) {
        super(value, unit, Unit.N, XML_ELEMENT_NAME);
    }

    @Override
    public double[] getConversionFactors() {
        return CONVERSION_FACTORS;
    }

    @Override
    public ForceImpl createNewInstance(String strValue, Unit unit) {
        return new ForceImpl(toDouble(strValue), unit);
    }

    @Override
    public String toString() {
        // Prints the stored newtons regardless of the unit the instance was constructed with.
        return valueInSi + " N";
    }

    // Reading the value back from its persisted XML element.
    public static boolean canRead(String nodeName){
        return XML_ELEMENT_NAME.equals(nodeName);
    }

    public static ForceImpl readValue(PersistReader reader) {
        String value = reader.getStringAttribute("value");
        String unit = reader.getStringAttribute("unit");

        // Unknown unit names throw IllegalArgumentException; value text that does not parse gives
        // 0.
        Force.Unit actualUnit = Force.Unit.valueOf(unit);
        return new ForceImpl(toDouble(value), actualUnit);
    }
}
