/*
 * Builds the configuration objects for MoveJ, MoveL and MoveP moves. The constructor turns the
 * provider's limit validators into five validated-value wrappers, each tied to a unit, and keeps
 * the default node. Each create method passes its inputs through the matching wrapper's
 * getValidValue with the caller's error handler, then wraps the returned values in motion
 * parameters and a config object. Default configs are not validated; they are read from the
 * default node through static readers on MoveNodeImpl. All fields are set once in the constructor.
 */
package com.ur.urcap.domain.program.configurations.movenode;

import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.FeatureSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveJMoveNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveLMoveNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveNodeConfigFactory;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveNodeFeature;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MovePMoveNodeConfig;
import com.ur.urcap.api.domain.validation.ErrorHandler;
import com.ur.urcap.api.domain.value.blend.Blend;
import com.ur.urcap.api.domain.value.simple.Acceleration;
import com.ur.urcap.api.domain.value.simple.AngularAcceleration;
import com.ur.urcap.api.domain.value.simple.AngularSpeed;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.value.simple.Speed;
import com.ur.urcap.domain.program.MoveNodeImpl;
import com.ur.urcap.domain.value.ValidatedBlend;
import com.ur.urcap.domain.value.ValidatedUnitValue;

import gui.program.MoveNode;
import gui.program.NotNull;
import gui.program.validation.MoveNodeValidationStrategyProvider;

/**
 * Creates Move node configs. Speeds, accelerations and the MoveP blend are checked against the
 * provider's limits; the defaults are read back from the default node given at construction.
 */
public class MoveNodeConfigFactoryImpl implements MoveNodeConfigFactory {

    /**
     * Each wrapper pairs one validator from the provider with the unit its limits are expressed
     * in; all five are built once and reused by every create call.
     */
    private final ValidatedUnitValue<AngularSpeed, AngularSpeed.Unit> jointSpeedValidatedValue;
    private final ValidatedUnitValue<AngularAcceleration, AngularAcceleration.Unit> jointAccelerationValidatedValue;
    private final ValidatedUnitValue<Speed, Speed.Unit> toolSpeedValidatedValue;
    private final ValidatedUnitValue<Acceleration, Acceleration.Unit> toolAccelerationValidatedValue;
    private final ValidatedBlend blendValidatedValue;
    /**
     * Only the reference is kept, and its motion type is read again on every default-config call
     * rather than at construction.
     */
    private final MoveNode defaultMoveNode;

    /**
     * The provider is used only here; after construction the factory depends on the wrappers
     * alone.
     */
    public MoveNodeConfigFactoryImpl(MoveNodeValidationStrategyProvider provider, MoveNode defaultMoveNode) {
        // Joint speed is validated in degrees per second and joint acceleration in degrees per
        // second squared.
        jointSpeedValidatedValue = new ValidatedUnitValue<AngularSpeed, AngularSpeed.Unit>(provider.getJointSpeedLimitValidatorEnglishDegS(), AngularSpeed.Unit.DEG_S);
        jointAccelerationValidatedValue = new ValidatedUnitValue<AngularAcceleration, AngularAcceleration.Unit>(provider.getJointAccelerationLimitValidator(), AngularAcceleration.Unit.DEG_S2);

        // Tool speed is validated in metres per second, tool acceleration in metres per second
        // squared and the blend radius in metres.
        toolSpeedValidatedValue = new ValidatedUnitValue<Speed, Speed.Unit>(provider.getCartesianJointSpeedLimitValidatorEnglishMeterS(), Speed.Unit.M_S);
        toolAccelerationValidatedValue = new ValidatedUnitValue<Acceleration, Acceleration.Unit>(provider.getCartesianJointAccelerationLimitValidatorEnglishInMeterS2(), Acceleration.Unit.M_S2);
        blendValidatedValue = new ValidatedBlend(provider.getBlendRadiusValidatorEnglishInM(), Length.Unit.M);

        this.defaultMoveNode = defaultMoveNode;
    }

    /**
     * The config of the default node, read back in the units of its motion type. Any other
     * motion type gives the default MoveJ config.
     */
    public MoveNodeConfig getDefaultMoveConfig() {
        // The branch is chosen per call, so a LINEAR_MOVE default node gives a MoveL config and a
        // PROCESS_MOVE default node gives a MoveP config.
        switch (defaultMoveNode.getMotionType()) {
            case LINEAR_MOVE:
                return MoveNodeImpl.getMoveLMoveNodeConfigFromRealNode(defaultMoveNode);
            case PROCESS_MOVE:
                return MoveNodeImpl.getMovePMoveNodeConfigFromRealNode(defaultMoveNode);
            default:
                // Joint moves and any other motion type fall through to here.
                return createMoveJConfig();
        }
    }

    /**
     * A new MoveJ config with the default node's speed and acceleration.
     */
    public MoveJMoveNodeConfig createMoveJConfig() {
        // The speed and acceleration are read from the default node as they stand and do not go
        // through the validated-value wrappers.
        return MoveNodeImpl.getMoveJMoveNodeConfigFromRealNode(defaultMoveNode);
    }

    @Override
    public MoveJMoveNodeConfig createMoveJConfig(@NotNull AngularSpeed jointSpeed, ErrorHandler<AngularSpeed> jointSpeedErrorHandler,
                                                 @NotNull AngularAcceleration jointAcceleration, ErrorHandler<AngularAcceleration> jointAccelerationErrorHandler) {
        // Joint speed is validated before joint acceleration, each with its own handler, and the
        // values returned by the wrappers are what go into the config.
        AngularSpeed validJointSpeed = jointSpeedValidatedValue.getValidValue(jointSpeed, jointSpeedErrorHandler);
        AngularAcceleration validJointAcceleration = jointAccelerationValidatedValue.getValidValue(jointAcceleration, jointAccelerationErrorHandler);
        // The two validated values are wrapped first as motion parameters and then as the config.
        return new MoveJMoveNodeConfigImpl(new MoveJMotionParametersImpl(validJointSpeed, validJointAcceleration));
    }

    @Override
    public MoveLMoveNodeConfig createMoveLConfig(@NotNull Speed toolSpeed, ErrorHandler<Speed> toolSpeedErrorHandler,
                                                 @NotNull Acceleration toolAcceleration, ErrorHandler<Acceleration> toolAccelerationErrorHandler,
                                                 @NotNull FeatureSelection featureSelection) {
        // MoveL and MoveP share the same tool speed and acceleration wrappers, so both move types
        // are checked against the same limits.
        Speed validToolSpeed = toolSpeedValidatedValue.getValidValue(toolSpeed, toolSpeedErrorHandler);
        Acceleration validToolAcceleration = toolAccelerationValidatedValue.getValidValue(toolAcceleration, toolAccelerationErrorHandler);
        // The feature selection goes into the config unchanged.
        return new MoveLMoveNodeConfigImpl(new MoveLMotionParametersImpl(validToolSpeed, validToolAcceleration), featureSelection);
    }

    @Override
    public MovePMoveNodeConfig createMovePConfig(@NotNull Speed toolSpeed, ErrorHandler<Speed> toolSpeedErrorHandler,
                                                 @NotNull Acceleration toolAcceleration, ErrorHandler<Acceleration> toolAccelerationErrorHandler,
                                                 @NotNull Blend blend, ErrorHandler<Blend> blendErrorHandler,
                                                 @NotNull FeatureSelection featureSelection) {
        // Speed, acceleration and blend are validated separately, each with its own handler, in
        // that order.
        Speed validToolSpeed = toolSpeedValidatedValue.getValidValue(toolSpeed, toolSpeedErrorHandler);
        Acceleration validToolAcceleration = toolAccelerationValidatedValue.getValidValue(toolAcceleration, toolAccelerationErrorHandler);
        // The blend goes through its own wrapper, which checks the blend radius in metres.
        Blend validBlend = blendValidatedValue.getValidValue(blend, blendErrorHandler);
        // The feature selection is passed through unchanged, next to the three validated values.
        return new MovePMoveNodeConfigImpl(new MovePMotionParametersImpl(validToolSpeed, validToolAcceleration, validBlend), featureSelection);
    }

    @Override
    public MoveNodeFeature createFeatureSelection(@NotNull Feature feature) {
        // The feature is wrapped without any check in this factory.
        return new MoveNodeFeatureImpl(feature);
    }
}
