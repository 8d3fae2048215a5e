/*
 * Hands out the value factories injected at construction and turns persisted nodes back into typed
 * values. Reading takes two steps: canRead tests a node name against each readable value type, and
 * readKeyValue then takes the first matching type and has it read both the stored key and the
 * value from the reader. The two methods check the same fifteen types. A type added to one and not
 * the other would make readKeyValue return null for a name that canRead accepted.
 */
package com.ur.urcap.domain.value;

import com.ur.urcap.api.domain.value.PoseFactory;
import com.ur.urcap.api.domain.value.ValueFactoryProvider;
import com.ur.urcap.api.domain.value.blend.BlendFactory;
import com.ur.urcap.api.domain.value.expression.ExpressionBuilder;
import com.ur.urcap.api.domain.value.jointposition.JointPositionFactory;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;
import com.ur.urcap.domain.DataModelReader;
import com.ur.urcap.domain.jointposition.JointPositionsImpl;
import com.ur.view.polyscope.persistence.PersistReader;

import gui.tools.Pair;

import javax.inject.Inject;
import javax.inject.Provider;

public class ValueFactoryProviderImpl implements ValueFactoryProvider, DataModelReader {


	private final PoseFactory poseFactory;
	private final SimpleValueFactory valueFactory;
	/**
	 * A provider is kept rather than a builder, so each createExpressionBuilder call gets its
	 * builder from the provider at that moment.
	 */
	private final Provider<ExpressionBuilder> expressionBuilderProvider;
	private final BlendFactory blendFactory;

	/**
	 * The injection framework supplies every dependency. Each one is stored as given, and none is
	 * checked for null.
	 */
	@Inject
	public ValueFactoryProviderImpl(SimpleValueFactory valueFactory,
									Provider<ExpressionBuilder> expressionBuilderProvider,
									BlendFactory blendFactory,
									JointPositionFactory jointPositionFactory,
									PoseFactory poseFactory) {
		this.valueFactory = valueFactory;
		this.expressionBuilderProvider = expressionBuilderProvider;
		this.blendFactory = blendFactory;
		this.jointPositionFactory = jointPositionFactory;
		this.poseFactory = poseFactory;

	}

	@Override
	public boolean canRead(String nodeName) {
		// Stops at the first type whose element name matches. The order of types here matches the
		// order in readKeyValue.
		return AccelerationImpl.canRead(nodeName) ||
			   AngleImpl.canRead(nodeName) ||
			   AngularAccelerationImpl.canRead(nodeName) ||
			   AngularSpeedImpl.canRead(nodeName) ||
			   CurrentImpl.canRead(nodeName) ||
			   ForceImpl.canRead(nodeName) ||
			   LengthImpl.canRead(nodeName) ||
			   SpeedImpl.canRead(nodeName) ||
			   TimeImpl.canRead(nodeName) ||
			   TorqueImpl.canRead(nodeName) ||
			   VoltageImpl.canRead(nodeName) ||
			   PoseImpl.canRead(nodeName) ||
			   PositionImpl.canRead(nodeName) ||
			   RotationImpl.canRead(nodeName) ||
			   JointPositionsImpl.canRead(nodeName);
	}

	@Override
	public Pair<String, Object> readKeyValue(String nodeName, PersistReader reader) {
		// Java evaluates constructor arguments left to right, so readKey reads the node's key
		// attribute before readValue builds the value from the same reader. If two types ever
		// accepted one name, the earlier branch would win.
		if(AccelerationImpl.canRead(nodeName)){
			return new Pair<String, Object>(
					AccelerationImpl.readKey(reader),
					AccelerationImpl.readValue(reader));
		}
		else if(AngleImpl.canRead(nodeName)){
			return new Pair<String, Object>(
					AngleImpl.readKey(reader),
					AngleImpl.readValue(reader));
		}
		else if(AngularAccelerationImpl.canRead(nodeName)){
			return new Pair<String, Object>(
					AngularAccelerationImpl.readKey(reader),
					AngularAccelerationImpl.readValue(reader));
		}
		else if(AngularSpeedImpl.canRead(nodeName)){
			return new Pair<String, Object>(
					AngularSpeedImpl.readKey(reader),
					AngularSpeedImpl.readValue(reader));
		}
		else if(CurrentImpl.canRead(nodeName)){
			return new Pair<String, Object>(
					CurrentImpl.readKey(reader),
					CurrentImpl.readValue(reader));
		}
		else if(ForceImpl.canRead(nodeName)){
			return new Pair<String, Object>(
					ForceImpl.readKey(reader),
					ForceImpl.readValue(reader));
		}
		else if(LengthImpl.canRead(nodeName)){
			return new Pair<String, Object>(
					LengthImpl.readKey(reader),
					LengthImpl.readValue(reader));
		}
		else if(SpeedImpl.canRead(nodeName)){
			return new Pair<String, Object>(
					SpeedImpl.readKey(reader),
					SpeedImpl.readValue(reader));
		}
		else if(TimeImpl.canRead(nodeName)){
			return new Pair<String, Object>(
					TimeImpl.readKey(reader),
					TimeImpl.readValue(reader));
		}
		else if(TorqueImpl.canRead(nodeName)){
			return new Pair<String, Object>(
					TorqueImpl.readKey(reader),
					TorqueImpl.readValue(reader));
		}
		else if(VoltageImpl.canRead(nodeName)){
			return new Pair<String, Object>(
					VoltageImpl.readKey(reader),
					VoltageImpl.readValue(reader));
		}
		else if(PoseImpl.canRead(nodeName)){
			return new Pair<String, Object>(
					PoseImpl.readKey(reader),
					PoseImpl.readValue(reader));
		}
		else if(PositionImpl.canRead(nodeName)){
			return new Pair<String, Object>(
					PositionImpl.readKey(reader),
					PositionImpl.readValue(reader));
		}
		else if(RotationImpl.canRead(nodeName)){
			return new Pair<String, Object>(
					RotationImpl.readKey(reader),
					RotationImpl.readValue(reader));
		}
		else if(JointPositionsImpl.canRead(nodeName)){
			return new Pair<String, Object>(
					JointPositionsImpl.readKey(reader),
					JointPositionsImpl.readValue(reader));
		}

		// Reached only when no type accepts the node name. A caller that checked canRead first
		// never gets here, because both methods test the same types.
		return null;

	}

	public PoseFactory getPoseFactory() {
		return poseFactory;
	}

	@Override
	public SimpleValueFactory getSimpleValueFactory() {
		return valueFactory;
	}

	/**
	 * The builder comes fresh from the provider on each call. Callers should not rely on sharing
	 * one instance between calls.
	 */
	public ExpressionBuilder createExpressionBuilder() {
		return expressionBuilderProvider.get();
	}

	@Override
	public BlendFactory getBlendFactory() {
		return blendFactory;
	}

	/**
	 * Declared after the methods, but like the other factories it is assigned once, in the
	 * constructor.
	 */
	private final JointPositionFactory jointPositionFactory;

	public JointPositionFactory getJointPositionFactory() {
		return jointPositionFactory;
	}

}
