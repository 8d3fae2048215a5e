/*
 * Represents a torque with newton-metres as its SI unit. It gives the base serializer a factor
 * table and an XML element name, and it can rebuild an instance from text.
 */
package com.ur.urcap.domain.value;

import com.ur.urcap.api.domain.value.simple.Torque;
import com.ur.view.polyscope.persistence.PersistReader;

public class TorqueImpl extends XmlConvertableValueSerializer<TorqueImpl, Torque.Unit> implements Torque {

  /**
   * One N*m is about 0.7376 lbf*ft, which gives the LBFT factor, while NM has factor 1.0.
   */
  private static final double[] CONVERSION_FACTORS = initializeConversionFactors(Unit.LBFT, 0.73756212117, Unit.NM, 1.0);

  private static final String XML_ELEMENT_NAME = "Torque";

  public TorqueImpl(double value, Torque.Unit unit) {
    super(value, unit, Torque.Unit.NM, XML_ELEMENT_NAME);
  }

  @Override
  public double[] getConversionFactors() {
    return CONVERSION_FACTORS;
  }

  @Override
  public TorqueImpl createNewInstance(String strValue, Torque.Unit unit) {
    return new TorqueImpl(toDouble(strValue), unit);
  }

  @Override
  public String toString() {
    // The suffix is fixed at N*m regardless of the unit used at creation.
    return valueInSi + " N*m";
  }

  public static boolean canRead(String nodeName) {
    return XML_ELEMENT_NAME.equals(nodeName);
  }

  public static TorqueImpl readValue(PersistReader reader) {
    String value = reader.getStringAttribute("value");
    String unit = reader.getStringAttribute("unit");
    // The unit attribute must match a Torque.Unit constant name exactly, or valueOf cannot resolve
    // it.
    return new TorqueImpl(toDouble(value), Torque.Unit.valueOf(unit));
  }

}
