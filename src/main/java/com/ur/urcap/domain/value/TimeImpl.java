/*
 * Represents a time with seconds as its SI unit. It supplies the base serializer with its factor
 * table and XML element name, and it can rebuild an instance from text.
 */
package com.ur.urcap.domain.value;

import com.ur.urcap.api.domain.value.simple.Time;
import com.ur.view.polyscope.persistence.PersistReader;

public class TimeImpl extends XmlConvertableValueSerializer<TimeImpl, Time.Unit> implements Time {

  /**
   * Seconds is the only unit listed, with factor 1.0, so no scaling between units can arise.
   */
  private static final double[] CONVERSION_FACTORS = initializeConversionFactors(Unit.S, 1.0);

  private static final String XML_ELEMENT_NAME = "Time";

  public TimeImpl(double value, Time.Unit unit) {
    super(value, unit, Time.Unit.S, XML_ELEMENT_NAME);
  }

  @Override
  public double[] getConversionFactors() {
    return CONVERSION_FACTORS;
  }

  @Override
  public TimeImpl createNewInstance(String strValue, Time.Unit unit) {
    return new TimeImpl(toDouble(strValue), unit);
  }

  @Override
  public String toString() {
    // Prints the SI value with an s suffix.
    return valueInSi + " s";
  }

  public static boolean canRead(String nodeName) {
    return XML_ELEMENT_NAME.equals(nodeName);
  }

  public static TimeImpl readValue(PersistReader reader) {
    String value = reader.getStringAttribute("value");
    String unit = reader.getStringAttribute("unit");

    // The unit attribute must name a Time.Unit constant exactly for valueOf to resolve it.
    return new TimeImpl(toDouble(value), Time.Unit.valueOf(unit));
  }
}
