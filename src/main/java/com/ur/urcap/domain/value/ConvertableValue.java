/*
 * Base for physical quantities held as one SI double, with per-unit factors that each subclass
 * supplies as an array indexed by enum ordinal. The constructor divides the given value by its
 * unit's factor to store SI, and getAs multiplies by the target unit's factor to read it back.
 * Equality and hashing work on the value rounded to float.
 */
package com.ur.urcap.domain.value;

import java.text.DecimalFormat;

public abstract class ConvertableValue<V, U extends Enum<U>> implements NumberValue<V, U> {

    private static final int MAXIMUM_FRACTION_DIGITS = 8;

    protected double valueInSi;

    /**
     * Arguments alternate unit constant and Number factor; the array is sized by the enum's
     * constant count and filled by ordinal, so unlisted units hold 0 and a constant from a
     * different enum class throws IllegalArgumentException.
     */
    static double[] initializeConversionFactors(Object... args) {

        Class clazz = args[0].getClass();
        double[] constants = new double[clazz.getEnumConstants().length];
        for (int i = 0; i <= args.length - 2; i = i + 2) {
            Enum en = (Enum) args[i];
            if (en.getClass() != clazz) {
                throw new IllegalArgumentException("The " + en + " is not a " + clazz);
            }
            constants[en.ordinal()] = ((Number) args[i + 1]).doubleValue();
        }

        return constants;
    }

    /**
     * getFromSiToUnit calls the subclass's getConversionFactors during super construction, before
     * subclass instance fields are set, which works because each subclass shown keeps its table in
     * a static field.
     */
    public ConvertableValue(Double value, U unit) {
        this.valueInSi = unConvert(value, getFromSiToUnit(unit));
    }

    private static double convert(double measureInSi, double fromSiToUnit) {
        return (measureInSi * fromSiToUnit);
    }

    private static double unConvert(double measureInUnit, double fromSiToUnit) {
        return (measureInUnit / fromSiToUnit);
    }

    public double doubleValue() {
        return this.valueInSi;
    }

    public double getAs(U unit) {
        return convert(valueInSi, getFromSiToUnit(unit));
    }

    protected double getFromSiToUnit(U unit) {
        return getConversionFactors()[unit.ordinal()];
    }

    /**
     * For example 0.5 becomes 0.5f × 101 = 50.5 and then 50; values whose floats match hash alike,
     * which keeps hashCode consistent with equals.
     */
    public int hashCode() {
        // From the float value, as equals compares floats.
        return (int) ((float) valueInSi * 101);
    }

    public boolean equals(Object obj) {
        if (obj != null && getClass().equals(obj.getClass())) {
            return equalFloats((V)obj);
        }
        return false;
    }
    /**
     * Two values differing only beyond float precision, such as 0.1 and 0.1 + 1e-12, compare
     * equal.
     */
    private boolean equalFloats(V o) {
        float otherFloat = (float) ((ConvertableValue) o).doubleValue();
        float thisFloat = (float)valueInSi;
        if (thisFloat == otherFloat) {
            return true;
        }
        return false;
    }

    /**
     * Stores the argument directly as the SI value with no unit conversion and returns this same
     * instance.
     */
    public V setValue(double value) {
        this.valueInSi = value;
        return (V) this;
    }

    @Override
    public abstract V createNewInstance(String value, U unit);

    /**
     * Unparsable text prints a stack trace and returns 0; null makes parseDouble throw
     * NullPointerException, which this catch does not handle.
     */
    public static double toDouble(String strValue) {
        double value = 0;
        try {
            value = Double.parseDouble(strValue);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    protected abstract double[] getConversionFactors();

    @Override
    public String toString() {
        // With at most eight fraction digits, 1.123456789 prints as 1.12345679; each subclass
        // shown replaces this with its own SI-unit text.
        DecimalFormat df = new DecimalFormat("#");
        df.setMaximumFractionDigits(MAXIMUM_FRACTION_DIGITS);
        return df.format(valueInSi);
    }
}
