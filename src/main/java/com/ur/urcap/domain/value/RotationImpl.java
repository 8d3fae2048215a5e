/*
 * Holds a rotation as three Angle values, built through a SimpleValueFactory in one unit, with a
 * radian copy in a Vector3d that the deprecated unitless getters return. Exact equality and
 * hashing use the Angle fields, and epsilonEquals checks each component separately in a unit the
 * caller picks. Writing produces a Rotation node with a key attribute and RX, RY, RZ Angle
 * children, and readValue reads three children back in that order to rebuild the object.
 */
package com.ur.urcap.domain.value;

import com.ur.urcap.api.domain.value.Rotation;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;
import com.ur.view.polyscope.persistence.PersistReader;
import com.ur.view.polyscope.persistence.PersistWriter;
import com.ur.view.polyscope.persistence.XmlSerializable;

import javax.vecmath.Vector3d;

public class RotationImpl implements Rotation, XmlSerializable {

  /*
   * XMLSerialization Operations
   */
  private static final String XML_ELEMENT = "Rotation";

  private static final String ROTATION_KEY = "key";

  private static final String ROTATION_X = "RX";

  private static final String ROTATION_Y = "RY";

  private static final String ROTATION_Z = "RZ";

  /**
   * Radian copy of rx, ry and rz, computed once in the private constructor after those fields are
   * set.
   */
  private final Vector3d vector3d;

  private final Angle rx, ry, rz;

  /**
   * One unit applies to all three components, e.g. (180, 0, 0) in degrees gives
   * getRX(Angle.Unit.RAD) of about 3.1416.
   */
  public RotationImpl(double rx, double ry, double rz, SimpleValueFactory valueFactory, Angle.Unit unit) {
    this(valueFactory.createAngle(rx, unit), valueFactory.createAngle(ry, unit), valueFactory.createAngle(rz, unit));
  }

  private RotationImpl(Angle rx, Angle ry, Angle rz) {
    this.rx = rx;
    this.ry = ry;
    this.rz = rz;
    // Depends on rx, ry and rz being assigned first, since the RAD getters read them.
    this.vector3d = new Vector3d(getRX(Angle.Unit.RAD), getRY(Angle.Unit.RAD), getRZ(Angle.Unit.RAD));
  }

  /**
   * Utility function, use {@link #getRX(com.ur.urcap.api.domain.value.simple.Angle.Unit)} instead.
   */
  @Deprecated
  @Override
  public double getRX() {
    // Reads the radian value cached at construction, not a fresh rx.getAs call.
    return vector3d.getX();
  }

  /**
   * Utility function, use {@link #getRY(com.ur.urcap.api.domain.value.simple.Angle.Unit)} instead.
   */
  @Deprecated
  @Override
  public double getRY() {
    return vector3d.getY();
  }

  /**
   * Utility function, use {@link #getRZ(com.ur.urcap.api.domain.value.simple.Angle.Unit)} instead.
   */
  @Deprecated
  @Override
  public double getRZ() {
    return vector3d.getZ();
  }

  @Override
  public double getRX(Angle.Unit unit) {
    return rx.getAs(unit);
  }

  @Override
  public double getRY(Angle.Unit unit) {
    return ry.getAs(unit);
  }

  @Override
  public double getRZ(Angle.Unit unit) {
    return rz.getAs(unit);
  }

  /**
   * This comparison method compares rotation precisely. This may cause problems for values close to zero. Please see {@link #epsilonEquals(Rotation, double, Angle.Unit)}
   *
   * @param o the object to compare to
   * @return true or false depending on the comparison.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass check limits equality to RotationImpl instances, so another Rotation type with
    // the same angles is not equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    RotationImpl rotation = (RotationImpl) o;

    if (rx != null ? !rx.equals(rotation.rx) : rotation.rx != null) {
      return false;
    }
    if (ry != null ? !ry.equals(rotation.ry) : rotation.ry != null) {
      return false;
    }
    if (rz != null ? !rz.equals(rotation.rz) : rotation.rz != null) {
      return false;
    }

    return true;
  }

  /**
   * Tries to fix problems caused by rounding errors.
   *
   * @param other   the rotation to compare this to
   * @param epsilon the allowed error margin
   * @return true or false dependent on the outcome of the comparison
   */
  @Override
  public boolean epsilonEquals(Rotation other, double epsilon, Angle.Unit unit) {
    if (other == null) {
      return false;
    }
    if (this == other) {
      return true;
    }
    // Components are checked one by one in the given unit and a gap equal to epsilon passes; e.g.
    // with epsilon 0.01 rad, rx of 1.570 and 1.578 differ by 0.008 and pass.
    if (Math.abs(getRX(unit) - other.getRX(unit)) > epsilon) {
      return false;
    }
    if (Math.abs(getRY(unit) - other.getRY(unit)) > epsilon) {
      return false;
    }
    if (Math.abs(getRZ(unit) - other.getRZ(unit)) > epsilon) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals so equal rotations hash alike.
    int result = rx != null ? rx.hashCode() : 0;
    result = 31 * result + (ry != null ? ry.hashCode() : 0);
    result = 31 * result + (rz != null ? rz.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("Rotation{");
    sb.append("rx=").append(rx);
    sb.append(", ry=").append(ry);
    sb.append(", rz=").append(rz);
    sb.append('}');
    return sb.toString();
  }

  /*
   * XMLSerialization Operations
   */

  @Override
  public void write(PersistWriter writer, String key) {
    writer.startNode(XML_ELEMENT);
    // The key attribute is read back by readKey under the literal "key".
    writer.addAttribute(ROTATION_KEY, key);
    ((XmlSerializable) rx).write(writer, ROTATION_X);
    ((XmlSerializable) ry).write(writer, ROTATION_Y);
    ((XmlSerializable) rz).write(writer, ROTATION_Z);
    writer.endNode();
  }

  public static boolean canRead(String nodeName) {
    return XML_ELEMENT.equals(nodeName);
  }

  public static String readKey(PersistReader reader) {
    return reader.getStringAttribute("key");
  }

  public static RotationImpl readValue(PersistReader reader) {

    Angle[] xyz = new Angle[3];
    // Assigns angles strictly in read order, ignoring the RX, RY, RZ keys, so it must match the
    // order write uses.
    for (int i = 0; i < 3; i++) {
      reader.moveToChildNode();
      Angle value = AngleImpl.readValue(reader);
      reader.moveToParentNode();

      xyz[i] = value;
    }

    return new RotationImpl(xyz[0], xyz[1], xyz[2]);
  }

}
