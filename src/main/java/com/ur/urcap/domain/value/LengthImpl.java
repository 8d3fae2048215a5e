/*
 * Represents a length stored in metres, convertible to millimetres or inches through the factor
 * table read by its base class, and creatable from text or from its persisted XML element.
 */
package com.ur.urcap.domain.value;

import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.view.polyscope.persistence.PersistReader;

public class LengthImpl extends XmlConvertableValueSerializer<LengthImpl, Length.Unit> implements Length {

    /**
     * Units per metre: 250 mm is stored as 0.25 m, and getAs(IN) then gives 0.25 × 39.370079 ≈
     * 9.84 in.
     */
    private static final double[] CONVERSION_FACTORS = initializeConversionFactors(
            Length.Unit.IN,39.370079,
            Length.Unit.MM,1000d,
            Length.Unit.M,1d);

    private static final String XML_ELEMENT_NAME = "Length";

    public LengthImpl(double value, Length.Unit unit) {
        super(value, unit, Unit.M, XML_ELEMENT_NAME);
    }

    @Override
    public double[] getConversionFactors() {
        return CONVERSION_FACTORS;
    }

    @Override
    public LengthImpl createNewInstance(String strValue, Unit unit) {
        return new LengthImpl(toDouble(strValue), unit);
    }

    @Override
    public String toString() {
        // Prints the metre value, so the example above prints 0.25 m even though it was built in
        // millimetres.
        return valueInSi + " m";
    }

    // Reading the value back from its persisted XML element.
    public static boolean canRead(String nodeName){
        return XML_ELEMENT_NAME.equals(nodeName);
    }

    public static LengthImpl readValue(PersistReader reader) {
        String value = reader.getStringAttribute("value");
        String unit = reader.getStringAttribute("unit");

        // Unknown unit names throw IllegalArgumentException before any instance is built.
        Length.Unit actualUnit = Length.Unit.valueOf(unit);
        return new LengthImpl(toDouble(value), actualUnit);
    }

}
