/*
 * Represents a speed with metres per second as its SI unit. It gives the base serializer a table
 * of unit factors and an XML element name, and it can rebuild an instance from text.
 */
package com.ur.urcap.domain.value;

import com.ur.urcap.api.domain.value.simple.Speed;
import com.ur.view.polyscope.persistence.PersistReader;

public class SpeedImpl extends XmlConvertableValueSerializer<SpeedImpl, Speed.Unit> implements Speed {

  /**
   * Each factor is how many of that unit make one m/s: 1 m/s equals 1000 mm/s, or about 39.37
   * in/s.
   */
  private static final double[] CONVERSION_FACTORS = initializeConversionFactors(Unit.MM_S, 1000.0, Unit.IN_S, 39.37007874, Unit.M_S, 1.0);

  private static final String XML_ELEMENT_NAME = "Speed";

  public SpeedImpl(double value, Speed.Unit unit) {
    super(value, unit, Speed.Unit.M_S, XML_ELEMENT_NAME);
  }

  @Override
  public double[] getConversionFactors() {
    return CONVERSION_FACTORS;
  }

  @Override
  public SpeedImpl createNewInstance(String strValue, Speed.Unit unit) {
    return new SpeedImpl(toDouble(strValue), unit);
  }

  @Override
  public String toString() {
    // The suffix is always m/s, whatever unit the value was created in.
    return valueInSi + " m/s";
  }

  public static boolean canRead(String nodeName) {
    return XML_ELEMENT_NAME.equals(nodeName);
  }

  public static SpeedImpl readValue(PersistReader reader) {
    String value = reader.getStringAttribute("value");
    String unit = reader.getStringAttribute("unit");
    // The unit attribute must match a Speed.Unit constant name exactly, since Unit.valueOf
    // resolves it.
    return new SpeedImpl(toDouble(value), Speed.Unit.valueOf(unit));
  }

}
