/*
 * Holds a Cartesian point as three Length values, all built through a SimpleValueFactory in one
 * unit. It also keeps a metre copy in a Vector3d, set once at construction, which the deprecated
 * unitless getters read. Exact equality and hashing use the three Length objects, while
 * epsilonEquals compares axis by axis in a unit the caller picks. The XML form is a Position node
 * with a key attribute and three Length children written in X, Y, Z order, and readValue rebuilds
 * the object by reading three children in that same order.
 */
package com.ur.urcap.domain.value;

import com.ur.urcap.api.domain.value.Position;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;
import com.ur.view.polyscope.persistence.PersistReader;
import com.ur.view.polyscope.persistence.PersistWriter;
import com.ur.view.polyscope.persistence.XmlSerializable;

import javax.vecmath.Vector3d;

public class PositionImpl implements Position, XmlSerializable {

  /**
   * Metre copy of the coordinates, filled by the private constructor only after x, y and z are
   * assigned.
   */
  private final Vector3d vector3d;

  private final Length x;
  private final Length y;
  private final Length z;

  /*
   * XMLSerialization Operations
   */

  private static final String XML_ELEMENT_NAME = "Position";

  private static final String POSITION_KEY = "key";

  private static final String POSITION_X = "X";

  private static final String POSITION_Y = "Y";

  private static final String POSITION_Z = "Z";

  /**
   * All three coordinates share the one given unit, e.g. (100, 0, 0) in millimetres gives a
   * position whose getX(Length.Unit.M) is 0.1.
   */
  public PositionImpl(double x, double y, double z, SimpleValueFactory valueFactory, Length.Unit unit) {
    this(valueFactory.createLength(x, unit), valueFactory.createLength(y, unit), valueFactory.createLength(z, unit));
  }

  private PositionImpl(Length x, Length y, Length z) {
    this.x = x;
    this.y = y;
    this.z = z;
    // Must come after the field assignments because getX(M), getY(M) and getZ(M) read x, y and z;
    // on a null field this line would throw.
    this.vector3d = new Vector3d(getX(Length.Unit.M), getY(Length.Unit.M), getZ(Length.Unit.M));
  }

  /**
   * Utility function, use {@link #getX(com.ur.urcap.api.domain.value.simple.Length.Unit)} instead.
   */
  @Override
  @Deprecated
  public double getX() {
    // Returns the metre value cached at construction rather than calling x.getAs again.
    return vector3d.getX();
  }

  /**
   * Utility function, use {@link #getY(com.ur.urcap.api.domain.value.simple.Length.Unit)} instead.
   */
  @Override
  @Deprecated
  public double getY() {
    return vector3d.getY();
  }

  /**
   * Utility function, use {@link #getZ(com.ur.urcap.api.domain.value.simple.Length.Unit)} instead.
   */
  @Override
  @Deprecated
  public double getZ() {
    return vector3d.getZ();
  }

  @Override
  public double getX(Length.Unit unit) {
    return x.getAs(unit);
  }

  @Override
  public double getY(Length.Unit unit) {
    return y.getAs(unit);
  }

  @Override
  public double getZ(Length.Unit unit) {
    return z.getAs(unit);
  }

  /**
   * This comparison method compares position precisely. This may cause problems for values close to zero. Please see {@link #epsilonEquals(Position, double, Length.Unit)}
   *
   * @param o the object to compare to
   * @return true or false depending on the comparison.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means only another PositionImpl can be equal, even if a different
    // Position type holds the same coordinates.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    PositionImpl position = (PositionImpl) o;

    if (x != null ? !x.equals(position.x) : position.x != null) {
      return false;
    }
    if (y != null ? !y.equals(position.y) : position.y != null) {
      return false;
    }
    if (z != null ? !z.equals(position.z) : position.z != null) {
      return false;
    }

    return true;
  }

  /**
   * Tries to fix problems caused by rounding errors.
   *
   * @param other the position to compare this to
   * @param epsilon the allowed error margin
   * @return true or false depending on the epsilon equal test result.
   */
  @Override
  public boolean epsilonEquals(Position other, double epsilon, Length.Unit unit) {
    if (other == null) {
      return false;
    }
    if (this == other) {
      return true;
    }
    // Each axis is tested on its own in the given unit, and a difference exactly equal to epsilon
    // still passes; e.g. with epsilon 0.001 in metres, x values 0.1000 and 0.1008 differ by 0.0008
    // and pass, so the tolerance is a box around the point, not a distance.
    if (Math.abs(getX(unit) - other.getX(unit)) > epsilon) {
      return false;
    }
    if (Math.abs(getY(unit) - other.getY(unit)) > epsilon) {
      return false;
    }
    if (Math.abs(getZ(unit) - other.getZ(unit)) > epsilon) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the same three fields that equals compares, so equal positions produce equal hashes.
    int result = x != null ? x.hashCode() : 0;
    result = 31 * result + (y != null ? y.hashCode() : 0);
    result = 31 * result + (z != null ? z.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("Position{");
    sb.append("x=").append(x);
    sb.append(", y=").append(y);
    sb.append(", z=").append(z);
    sb.append('}');
    return sb.toString();
  }

  /*
   * XMLSerialization Operations
   */

  @Override
  public void write(PersistWriter writer, String key) {
    writer.startNode(XML_ELEMENT_NAME);
    // readKey reads this attribute back under the same literal name "key".
    writer.addAttribute(POSITION_KEY, key);
    ((XmlSerializable) x).write(writer, POSITION_X);
    ((XmlSerializable) y).write(writer, POSITION_Y);
    ((XmlSerializable) z).write(writer, POSITION_Z);
    writer.endNode();
  }

  public static boolean canRead(String nodeName) {
    return XML_ELEMENT_NAME.equals(nodeName);
  }

  public static String readKey(PersistReader reader) {
    return reader.getStringAttribute("key");
  }

  public static PositionImpl readValue(PersistReader reader) {

    Length[] xyz = new Length[3];

    // Children are stored by read order, not by their X, Y, Z keys, so this loop must stay in step
    // with the order write emits.
    for (int i = 0; i < 3; i++) {
      reader.moveToChildNode();
      Length l = LengthImpl.readValue(reader);
      reader.moveToParentNode();
      xyz[i] = l;
    }

    return new PositionImpl(xyz[0], xyz[1], xyz[2]);
  }
}
