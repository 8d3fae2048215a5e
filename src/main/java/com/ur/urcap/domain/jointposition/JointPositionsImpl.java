/*
 * Holds an ordered array of JointPosition values: six from the public constructor (base, shoulder,
 * elbow and wrist1 to wrist3), or as many as the XML read finds. Exact equality and hashing go
 * over the elements in order, while epsilonEquals compares them one by one within a tolerance. The
 * object writes itself as a JointPositions node with a key attribute and one child per joint keyed
 * "[1]", "[2]" and so on. The static readValue rebuilds the array from those children in document
 * order.
 */
package com.ur.urcap.domain.jointposition;

import com.ur.urcap.api.domain.value.jointposition.JointPosition;
import com.ur.urcap.api.domain.value.jointposition.JointPositions;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;
import com.ur.view.polyscope.persistence.PersistReader;
import com.ur.view.polyscope.persistence.PersistWriter;
import com.ur.view.polyscope.persistence.XmlSerializable;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class JointPositionsImpl implements JointPositions, XmlSerializable {
	
	private static final String XML_ELEMENT_NAME = "JointPositions";
	private static final String JOINT_POSITIONS_KEY = "key";
	
	private final JointPosition[] jointPositions;

	public JointPositionsImpl(SimpleValueFactory valueFactory, double base, double shoulder, double elbow, double wrist1, double wrist2, double wrist3,	Angle.Unit unit) {
		jointPositions = new JointPosition[] {
				new JointPositionImpl(valueFactory, base, unit),
				new JointPositionImpl(valueFactory, shoulder, unit),
				new JointPositionImpl(valueFactory, elbow, unit),
				new JointPositionImpl(valueFactory, wrist1, unit),
				new JointPositionImpl(valueFactory, wrist2, unit),
				new JointPositionImpl(valueFactory, wrist3, unit),};
		
	}

	/**
	 * Stores the array as given; readValue uses it.
	 */
	private JointPositionsImpl(JointPosition[] jointPositions) {
		this.jointPositions = jointPositions;
	}
	
	
	@Override
	public JointPosition[] getAllJointPositions() {
		// A shallow copy: callers can replace entries without changing this object, but the
		// JointPosition objects themselves are shared.
		return jointPositions.clone();
	}
	
	@Override
	public boolean equals(Object obj) {
		  // Accepts any JointPositions implementation and compares the arrays element by element
		  // with equals, so joint order matters.
		  if (obj instanceof JointPositions) {
			  JointPositions other = (JointPositions) obj;
			  EqualsBuilder equalsBuilder = new EqualsBuilder();
			  equalsBuilder.append(getAllJointPositions(), other.getAllJointPositions());
			  return equalsBuilder.isEquals();
		  }
		  return false;
	}
	
	@Override
	public int hashCode() {
		// Hashes the array contents, which matches the element-wise equals above.
		return new HashCodeBuilder().append(jointPositions).toHashCode();
	}

	public boolean epsilonEquals(JointPositions other, double epsilon, Angle.Unit unit) {
		if (other == null)
			return false;
		if (this == other)
			return true;
		
	    JointPosition[] otherJointPositions = other.getAllJointPositions();
	    if (jointPositions == otherJointPositions)
	      return true;
	    if (jointPositions == null)
	      return false;
	    if (otherJointPositions == null)
	      return false;

	    // Arrays with different joint counts are never epsilon-equal.
	    if (jointPositions.length != otherJointPositions.length)
	      return false;

	    for (int i=0; i < jointPositions.length; i++) {
	        JointPosition thisPos = jointPositions[i];
	        JointPosition otherPos = otherJointPositions[i];
	    	
			if (thisPos == null)
				return false;
			if (otherPos == null)
				return false;
			// Every joint must be within epsilon in the given unit. With an epsilon of 0.01 rad,
			// one joint off by 0.02 rad fails the whole comparison, however close the others are.
			if (!thisPos.epsilonEquals(otherPos, epsilon, unit))
				return false;
		}
	    return true;
	}
	
	@Override
	public String toString() {
		// Uses each element's toString, so only remainder angles appear.
		return Arrays.toString(jointPositions);
	}

	@Override
	public void write(PersistWriter writer, String key) {
		writer.startNode(XML_ELEMENT_NAME);
		writer.addAttribute(JOINT_POSITIONS_KEY, key);

		int i = 0;
		// Keys count from 1, so the first joint is written as "[1]"; each element must be
		// XmlSerializable.
		for (JointPosition jp : jointPositions) {
			((XmlSerializable) jp).write(writer, "[" + (++i) + "]");
		}
		writer.endNode();
	}
	
	public static boolean canRead(String nodeName) {
		return XML_ELEMENT_NAME.equals(nodeName);
	}
	
	public static String readKey(PersistReader reader) {
		return reader.getStringAttribute(JOINT_POSITIONS_KEY);
	}
	
	public static JointPositionsImpl readValue(PersistReader reader) {
		ArrayList<JointPositionImpl> list = new ArrayList<>();
		// Reads children until none remain. The "[n]" keys are not checked, so the order in the
		// XML decides the order in the array. JointPositionImpl.readValue leaves the reader on the
		// child node, and moveToParentNode then returns it to this node.
		while (reader.hasMoreNodes()) {
			reader.moveToChildNode();
			list.add(JointPositionImpl.readValue(reader));
			reader.moveToParentNode();
		}
		// The pre-sized array is filled by toArray.
		JointPositionImpl[] posArray = new JointPositionImpl[list.size()];
		posArray = list.toArray(posArray);
		// The count is not checked, so an empty node gives an empty array.
		return new JointPositionsImpl(posArray);
	}

}
