/*
 * Holds one joint's position as an Angle and, at construction, splits it into whole revolutions
 * plus a remainder angle in radians. Equality, hashing and epsilonEquals use the full position,
 * while toString shows only the remainder. The object writes itself as a JointPosition XML node
 * with a key attribute and a nested angle, and the static canRead, readKey and readValue methods
 * rebuild it from such a node.
 */
package com.ur.urcap.domain.jointposition;

import com.ur.urcap.api.domain.value.jointposition.JointPosition;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;
import com.ur.urcap.domain.value.AngleImpl;
import com.ur.view.polyscope.persistence.PersistReader;
import com.ur.view.polyscope.persistence.PersistWriter;
import com.ur.view.polyscope.persistence.XmlSerializable;

public class JointPositionImpl implements JointPosition, XmlSerializable {
	
	private static final String XML_ELEMENT_NAME = "JointPosition";
	private static final String JOINT_POSITION_KEY = "key";
	private static final String JOINT_POSITION_ANGLE_KEY = "pos";
	
	private final Angle position;
	
	private Angle angle;
	private long revolutions;
	
	public JointPositionImpl(SimpleValueFactory valueFactory, double position, Angle.Unit unit) {
		this(valueFactory.createAngle(position, unit));
	}
	
	private JointPositionImpl(Angle position) {
		this.position = position;
		setAngleAndRevolution();
	}
	
	// Splits the position into whole revolutions and an angle in [0, 2*PI)
	private void setAngleAndRevolution() {
		double _2PI = 2* Math.PI;
		// Java's % keeps the sign of the dividend, so a negative position gives a negative
		// remainder, which is corrected below.
		double angleRemainder = this.position.getAs(Angle.Unit.RAD) % _2PI;

		// The cast truncates toward zero. For example, -π/2 rad gives remainder -π/2 and
		// revolutions 0, and the correction makes them 3π/2 and -1, since -2π + 3π/2 = -π/2. For
		// 5π the result is remainder π and revolutions 2.
		this.revolutions = (long) (this.position.getAs(Angle.Unit.RAD)/_2PI);
		if(angleRemainder < 0) {
			angleRemainder += _2PI;
			--revolutions;
		}
		// The remainder is built as an AngleImpl directly, not through the value factory.
		this.angle = new AngleImpl(angleRemainder, Angle.Unit.RAD);
	}
	
	@Override
	public double getPosition(Angle.Unit unit) {
		return this.position.getAs(unit);
	}

	public long getRevolutions() {
		return this.revolutions;
	}

	public double getAngle(Angle.Unit unit) {
		return this.angle.getAs(unit);
	}
	
	@Override
	public boolean epsilonEquals(JointPosition other, double epsilon, Angle.Unit unit) {
		if (other == null)
			return false;
		if (this == other)
			return true;
		
		// A difference of exactly epsilon still counts as equal; only a strictly larger one fails.
		if(Math.abs(this.getPosition(unit) - other.getPosition(unit)) > epsilon) {
			return false;
		}
		return true;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		JointPositionImpl that = (JointPositionImpl) o;

		// Depends entirely on the Angle's own equals.
		return position != null ? position.equals(that.position) : that.position == null;

	}

	@Override
	public int hashCode() {
		return position != null ? position.hashCode() : 0;
	}
	
	@Override
	public String toString() {
		// Shows only the remainder, so 2π + 1 rad and 1 rad print the same text.
		return String.format("%f rad", this.angle.getAs(Angle.Unit.RAD));
	}

	@Override
	public void write(PersistWriter writer, String key) {
		writer.startNode(XML_ELEMENT_NAME);
		writer.addAttribute(JOINT_POSITION_KEY, key);
		((XmlSerializable) this.position).write(writer, JOINT_POSITION_ANGLE_KEY);
		writer.endNode();
	}

	public static boolean canRead(String nodeName) {
		return XML_ELEMENT_NAME.equals(nodeName);
	}

	public static String readKey(PersistReader reader) {
		return reader.getStringAttribute(JOINT_POSITION_KEY);
	}

	public static JointPositionImpl readValue(PersistReader reader) {
		// Expects the reader on a JointPosition node. It steps into the child angle and back, so
		// the reader ends where it started; the key attribute is read separately by readKey.
		reader.moveToChildNode();
		AngleImpl angle = AngleImpl.readValue(reader);
		reader.moveToParentNode();
		// The private constructor recomputes revolutions and remainder from the angle that was
		// read.
		return new JointPositionImpl(angle);
	}

}
