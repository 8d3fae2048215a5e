package com.ur.urcap.domain.value;

import com.ur.monitor.model.Pose6d;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.Position;
import com.ur.urcap.api.domain.value.Rotation;
import com.ur.urcap.api.domain.value.ValueFactoryProvider;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;
import com.ur.view.polyscope.persistence.PersistReader;
import com.ur.view.polyscope.persistence.PersistWriter;
import com.ur.view.polyscope.persistence.XmlSerializable;

import javax.vecmath.Vector3d;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Immutable pose made of a position and a rotation. The Pose6d form, always in m and rad, is built
 * on first use and then kept.
 */
public class PoseImpl implements Pose, XmlSerializable {

  private final Position position;

  private final Rotation rotation;

  /**
   * Converted Pose Object, call {@link #getPoseAsPose6d()} to access this in a lazy manner.
   */
  private Pose6d poseAsPose6d;

  /*
   * XMLSerialization Operations
   */

  private static final String XML_ELEMENT_NAME = "Pose";

  private static final String POSE_KEY = "key";

  private static final String POSE_POSITION_KEY = "posePosition";

  private static final String POSE_ROTATION_KEY = "poseRotation";

  public PoseImpl(double x, double y, double z, double rx, double ry, double rz, ValueFactoryProvider valueFactoryProvider, Length.Unit lengthUnit, Angle.Unit angleUnit) {
    this(x, y, z, rx, ry, rz, valueFactoryProvider.getSimpleValueFactory(), lengthUnit, angleUnit);
  }

  public PoseImpl(double x, double y, double z, double rx, double ry, double rz, SimpleValueFactory valueFactory, Length.Unit lengthUnit, Angle.Unit angleUnit) {
    // Components keep the unit they were given. The deprecated no-unit getters still report m and
    // rad, because the components store a metre or radian vector.
    this(new PositionImpl(x, y, z, valueFactory, lengthUnit), new RotationImpl(rx, ry, rz, valueFactory, angleUnit));
  }

  private PoseImpl(PositionImpl position, RotationImpl rotation) {
    this.position = position;
    this.rotation = rotation;
  }

  @Override
  public Position getPosition() {
    return position;
  }

  @Override
  public Rotation getRotation() {
    return rotation;
  }

  /**
   * Returns the Pose as a double array in default units(m and rad).
   *
   * @return the array including {x, y, z, rx, ry, rz}.
   */
  public double[] toArray() {
    // The no-unit getters read the vectors the components built in m and rad, so this holds
    // whatever units the pose was created with.
    return new double[]{position.getX(), position.getY(), position.getZ(), rotation.getRX(), rotation.getRY(), rotation.getRZ()};
  }

  /**
   * Returns the Pose as a double array in given units.
   *
   * @return the array including {x, y, z, rx, ry, rz} in the defined units.
   */
  public double[] toArray(Length.Unit lengthUnit, Angle.Unit angleUnit) {
    return new double[]{position.getX(lengthUnit), position.getY(lengthUnit), position.getZ(lengthUnit), rotation.getRX(angleUnit), rotation.getRY(angleUnit), rotation
        .getRZ(angleUnit)};
  }

  /**
   * This implementation checks if both position and rotation are equal. Please see the warnings in {@link PositionImpl#equals(Object)} and {@link RotationImpl#equals(Object)}.
   */
  @Override
  public boolean equals(Object obj) {
    // Equality is delegated to PositionImpl.equals and RotationImpl.equals, which require an exact
    // class match. A Pose from another implementation is therefore never equal to this one.
    if (obj instanceof Pose) {
      Pose other = (Pose) obj;
      final EqualsBuilder equalsBuilder = new EqualsBuilder();

      equalsBuilder.append(position, other.getPosition());
      equalsBuilder.append(rotation, other.getRotation());

      return equalsBuilder.isEquals();
    }
    return false;
  }

  /**
   * Compares both poses as {@link Pose6d} (m and rad) within the given epsilon.
   */
  public boolean epsilonEquals(Pose other, double epsilon) {
    // Only this side's Pose6d is cached. The other pose is converted to m and rad again on every
    // call.
    return getPoseAsPose6d().epsilonEquals(createPose6d(other.getPosition(), other.getRotation()), epsilon);
  }

  /**
   * This implementation checks if both position and rotation are epsilon equal. Please see the warnings in {@link PositionImpl#epsilonEquals(Position, double, Length.Unit)} and {@link RotationImpl#epsilonEquals(Rotation, double, Angle.Unit)}.
   */
  public boolean epsilonEquals(Pose other, double lengthEpsilon, Length.Unit lengthUnit, double angleEpsilon, Angle.Unit angleUnit) {
    // Position is checked before rotation. Each epsilon applies per component in its own unit, so
    // lengthEpsilon 1 in MM lets each of x, y and z differ by up to 1 mm.
    if (other == null) {
      return false;
    } else if (this == other) {
      return true;
    } else if (!getPosition().epsilonEquals(other.getPosition(), lengthEpsilon, lengthUnit)) {
      return false;
    } else if (!getRotation().epsilonEquals(other.getRotation(), angleEpsilon, angleUnit)) {
      return false;
    }
    return true;
  }

  public Pose6d getPoseAsPose6d() {
    // All fields the cache derives from are final, so once built it never needs rebuilding.
    if (poseAsPose6d == null) {
      poseAsPose6d = createPose6d(getPosition(), getRotation());
    }
    return poseAsPose6d;
  }

  private Pose6d createPose6d(Position position, Rotation rotation) {
    Vector3d p = new Vector3d(position.getX(Length.Unit.M), position.getY(Length.Unit.M), position.getZ(Length.Unit.M));
    Vector3d r = new Vector3d(rotation.getRX(Angle.Unit.RAD), rotation.getRY(Angle.Unit.RAD), rotation.getRZ(Angle.Unit.RAD));
    return new Pose6d(p, r);
  }

  @Override
  public String toString() {
    // Output has the form p[x,y,z,rx,ry,rz], always in m and rad whatever the creation units.
    StringBuilder builder = new StringBuilder("p[");
    builder.append(position.getX(Length.Unit.M));
    builder.append(",");
    builder.append(position.getY(Length.Unit.M));
    builder.append(",");
    builder.append(position.getZ(Length.Unit.M));
    builder.append(",");
    builder.append(rotation.getRX(Angle.Unit.RAD));
    builder.append(",");
    builder.append(rotation.getRY(Angle.Unit.RAD));
    builder.append(",");
    builder.append(rotation.getRZ(Angle.Unit.RAD));
    builder.append("]");

    return builder.toString();
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares.
    return new HashCodeBuilder().append(position).append(rotation).toHashCode();
  }


  /*
   * XMLSerialization Operations.
   */

  @Override
  public void write(PersistWriter writer, String key) {
    // Writes a Pose node with a key attribute, then the position child, then the rotation child.
    // readValue depends on this order. The casts hold because the private constructor only accepts
    // PositionImpl and RotationImpl.
    writer.startNode(XML_ELEMENT_NAME);
    writer.addAttribute(POSE_KEY, key);
    ((XmlSerializable) getPosition()).write(writer, POSE_POSITION_KEY);
    ((XmlSerializable) getRotation()).write(writer, POSE_ROTATION_KEY);
    writer.endNode();
  }

  public static boolean canRead(String nodeName) {
    return XML_ELEMENT_NAME.equals(nodeName);
  }

  public static String readKey(PersistReader reader) {
    // The literal must stay equal to POSE_KEY, the name write uses for the attribute.
    return reader.getStringAttribute("key");
  }

  public static PoseImpl readValue(PersistReader reader) {

    // Children are read by position, not by key. The first is taken as the position and the second
    // as the rotation.
    reader.moveToChildNode();
    PositionImpl posePosition = PositionImpl.readValue(reader);
    reader.moveToParentNode();

    reader.moveToChildNode();
    RotationImpl poseRotation = RotationImpl.readValue(reader);
    reader.moveToParentNode();

    return new PoseImpl(posePosition, poseRotation);
  }
}
