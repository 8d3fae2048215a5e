/*
 * Builds the blend, motion and waypoint configuration objects that the WaypointNodeConfigFactory
 * interface hands out. The no-blend, shared-blend and shared-motion choices and the no-argument
 * configurations return shared instances. Every method with @NotNull arguments builds an AspectJ
 * join point from a static part set once in initJoinPoints. It packs itself and its arguments into
 * a closure and passes that to NotNullArgumentAspect. The real work sits in the static do*
 * methods, which the closures call when the aspect proceeds. The motion-parameter bodies pass each
 * value through a ValidatedUnitValue that the constructor builds from the validation provider, and
 * wrap the value that comes back.
 */
package com.ur.urcap.domain.program.configurations.waypointnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.BlendParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.FixedPositionDefinedWaypointNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.FixedPositionWaypointNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.JointMotionParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.TimeMotionParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.ToolMotionParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.VariablePositionDefinedWaypointNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.VariablePositionWaypointNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointBlendParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointMotionParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointNodeConfigFactory;
import com.ur.urcap.api.domain.validation.ErrorHandler;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.blend.Blend;
import com.ur.urcap.api.domain.value.jointposition.JointPositions;
import com.ur.urcap.api.domain.value.simple.Acceleration;
import com.ur.urcap.api.domain.value.simple.AngularAcceleration;
import com.ur.urcap.api.domain.value.simple.AngularSpeed;
import com.ur.urcap.api.domain.value.simple.Speed;
import com.ur.urcap.api.domain.value.simple.Time;
import com.ur.urcap.api.domain.variable.Variable;
import com.ur.urcap.domain.value.ValidatedUnitValue;
import com.ur.view.polyscope.interception.NotNullArgumentAspect;

import gui.program.NotNull;
import gui.program.validation.WaypointNodeValidationStrategyProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Each instance holds only final validators and two default configurations, so all of its create
 * calls share that fixed state.
 */
public class WaypointNodeConfigFactoryImpl implements WaypointNodeConfigFactory {

    // Flags passed to the closure when linking it to its join point
    private static final int CLOSURE_FLAGS = 69648;

    /**
     * These are the static parts describing each intercepted method's signature. Each create
     * method combines its own static part with the call's receiver and arguments in
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart createWaypointBlendParameterJoinPoint;
    private static JoinPoint.StaticPart createTimeMotionParametersJoinPoint;
    private static JoinPoint.StaticPart createJointMotionParametersJoinPoint;
    private static JoinPoint.StaticPart createToolMotionParametersJoinPoint;
    private static JoinPoint.StaticPart createFixedPositionConfigJoinPoint;
    /**
     * These static parts are for the four-argument createFixedPositionConfig and the
     * three-argument createVariablePositionConfig overloads, which share names with the shorter
     * overloads but differ in signature.
     */
    private static JoinPoint.StaticPart createFixedPositionDefinedConfigJoinPoint;
    private static JoinPoint.StaticPart createVariablePositionConfigJoinPoint;
    private static JoinPoint.StaticPart createVariablePositionDefinedConfigJoinPoint;

    static {
        // Runs when the class initializes, so all eight static parts are set before any instance
        // can call a create method.
        initJoinPoints();
    }

    /**
     * This single shared instance carries only its type, and createNoBlendParameters returns this
     * same object on every call.
     */
    public static BlendParameters NO_BLEND = new BlendParameters() {
        @Override
        public ParameterType getType() {
            return ParameterType.NO_BLEND;
        }
    };

    /**
     * Shared instance returned on every createSharedBlendParameters call. It carries only its
     * type.
     */
    public static BlendParameters SHARED_BLEND = new BlendParameters() {
        @Override
        public ParameterType getType() {
            return ParameterType.SHARED_BLEND;
        }
    };

    /**
     * Shared instance returned on every createSharedMotionParameters call. It carries only its
     * type.
     */
    public static WaypointMotionParameters SHARED_MOTION = new WaypointMotionParameters() {

        @Override
        public ParameterType getType() {
            return ParameterType.SHARED_MOTION;
        }
    };

    /**
     * Each of these pairs a validator from the provider with the unit it works in: seconds for
     * duration, degrees per second and degrees per second squared for joint motion.
     */
    private final ValidatedUnitValue<Time, Time.Unit> durationValidatedValue;
    private final ValidatedUnitValue<AngularSpeed, AngularSpeed.Unit> jointSpeedValidatedValue;
    private final ValidatedUnitValue<AngularAcceleration, AngularAcceleration.Unit> jointAccelerationValidatedValue;
    private final ValidatedUnitValue<Speed, Speed.Unit> toolSpeedValidatedValue;
    private final ValidatedUnitValue<Acceleration, Acceleration.Unit> toolAccelerationValidatedValue;
    /**
     * These are the default configurations handed in at construction. The no-argument
     * createFixedPositionConfig and createVariablePositionConfig return them as they are.
     */
    private final FixedPositionWaypointNodeConfig defaultFixedPositionWaypointNodeConfig;
    private final VariablePositionWaypointNodeConfig defaultVariablePositionWaypointNodeConfig;

    /**
     * Builds all five validated values up front so that every later create call reuses them. The
     * provider itself is not kept.
     */
    public WaypointNodeConfigFactoryImpl(WaypointNodeValidationStrategyProvider provider,
                                         FixedPositionWaypointNodeConfig defaultFixedPositionWaypointNodeConfig,
                                         VariablePositionWaypointNodeConfig defaultVariablePositionWaypointNodeConfig) {

        durationValidatedValue = new ValidatedUnitValue<Time, Time.Unit>(provider.getTimeValidatorEnglishInS(), Time.Unit.S);
        jointSpeedValidatedValue = new ValidatedUnitValue<AngularSpeed, AngularSpeed.Unit>(provider.getJointSpeedLimitValidatorEnglishDegS(), AngularSpeed.Unit.DEG_S);
        jointAccelerationValidatedValue = new ValidatedUnitValue<AngularAcceleration, AngularAcceleration.Unit>(provider.getJointAccelerationLimitValidator(), AngularAcceleration.Unit.DEG_S2);
        
        // Tool speed and acceleration use the provider's Cartesian limit validators, in metres per
        // second and metres per second squared.
        toolSpeedValidatedValue = new ValidatedUnitValue<Speed, Speed.Unit>(provider.getCartesianJointSpeedLimitValidatorEnglishMeterS(), Speed.Unit.M_S);
        toolAccelerationValidatedValue = new ValidatedUnitValue<Acceleration, Acceleration.Unit>(provider.getCartesianJointAccelerationLimitValidatorEnglishInMeterS2(), Acceleration.Unit.M_S2);

        this.defaultFixedPositionWaypointNodeConfig = defaultFixedPositionWaypointNodeConfig;
        this.defaultVariablePositionWaypointNodeConfig = defaultVariablePositionWaypointNodeConfig;
    }

    @Override
    public BlendParameters createNoBlendParameters() {
        // Returns the shared NO_BLEND constant rather than a new object on each call.
        return NO_BLEND;
    }

    @Override
    public BlendParameters createSharedBlendParameters() {
        return SHARED_BLEND;
    }

    // Methods with @NotNull arguments run their body through the NotNullArgumentAspect
    @Override
    public WaypointBlendParameters createWaypointBlendParameter(@NotNull Blend suggestedBlend) {
        // Records this call as a join point from its static part, with this as both the executing
        // object and the target, and the blend as its only argument.
        JoinPoint point = Factory.makeJP(createWaypointBlendParameterJoinPoint, this, this, suggestedBlend);
        // aspectOf returns the aspect instance whose around advice receives the call.
        NotNullArgumentAspect aspect = NotNullArgumentAspect.aspectOf();
        // This order must match the casts in CreateWaypointBlendParameterClosure.run: factory,
        // blend, join point.
        Object[] state = new Object[]{this, suggestedBlend, point};
        // The aspect receives a proceeding join point linked to the closure. The body runs only if
        // the aspect proceeds, and whatever the advice returns is cast to WaypointBlendParameters.
        return (WaypointBlendParameters) aspect.aroundAnnotatedMethod(
                new CreateWaypointBlendParameterClosure(state).linkClosureAndJoinPoint(CLOSURE_FLAGS));
    }

    @Override
    public WaypointMotionParameters createSharedMotionParameters() {
        // Returns the shared SHARED_MOTION constant, so every caller gets the same object.
        return SHARED_MOTION;
    }

    @Override
    public TimeMotionParameters createTimeMotionParameters(@NotNull Time duration, ErrorHandler<Time> errorHandler) {
        // Both the duration and its handler go into the join point, although only the duration is
        // marked @NotNull.
        JoinPoint point = Factory.makeJP(createTimeMotionParametersJoinPoint, this, this, duration, errorHandler);
        NotNullArgumentAspect aspect = NotNullArgumentAspect.aspectOf();
        // This order is factory, duration, handler, join point, which is the order
        // CreateTimeMotionParametersClosure.run casts.
        Object[] state = new Object[]{this, duration, errorHandler, point};
        return (TimeMotionParameters) aspect.aroundAnnotatedMethod(
                new CreateTimeMotionParametersClosure(state).linkClosureAndJoinPoint(CLOSURE_FLAGS));
    }

    @Override
    public JointMotionParameters createJointMotionParameters(@NotNull AngularSpeed jointSpeed, ErrorHandler<AngularSpeed> jointSpeedErrorHandler,
                                                             @NotNull AngularAcceleration jointAcceleration, ErrorHandler<AngularAcceleration> jointAccelerationErrorHandler) {
        // The four arguments go to Factory.makeJP as one array, while the one- and two-argument
        // methods pass theirs directly.
        Object[] args = new Object[]{jointSpeed, jointSpeedErrorHandler, jointAcceleration, jointAccelerationErrorHandler};
        JoinPoint point = Factory.makeJP(createJointMotionParametersJoinPoint, this, this, args);
        NotNullArgumentAspect aspect = NotNullArgumentAspect.aspectOf();
        // Here state[0] to state[5] are this, jointSpeed, jointSpeedErrorHandler,
        // jointAcceleration, jointAccelerationErrorHandler and point. These are exactly the
        // indices that CreateJointMotionParametersClosure.run casts, so swapping the speed and
        // acceleration pairs would give the casts the wrong types.
        Object[] state = new Object[]{this, jointSpeed, jointSpeedErrorHandler, jointAcceleration, jointAccelerationErrorHandler, point};
        return (JointMotionParameters) aspect.aroundAnnotatedMethod(
                new CreateJointMotionParametersClosure(state).linkClosureAndJoinPoint(CLOSURE_FLAGS));
    }

    @Override
    public ToolMotionParameters createToolMotionParameters(@NotNull Speed toolSpeed, ErrorHandler<Speed> toolSpeedErrorHandler,
                                                             @NotNull Acceleration toolAcceleration, ErrorHandler<Acceleration> toolAccelerationErrorHandler) {
        // As with joint motion, the four arguments go to Factory.makeJP as one array.
        Object[] args = new Object[]{toolSpeed, toolSpeedErrorHandler, toolAcceleration, toolAccelerationErrorHandler};
        JoinPoint point = Factory.makeJP(createToolMotionParametersJoinPoint, this, this, args);
        NotNullArgumentAspect aspect = NotNullArgumentAspect.aspectOf();
        // The layout factory, speed, speed handler, acceleration, acceleration handler, join point
        // must match CreateToolMotionParametersClosure.run.
        Object[] state = new Object[]{this, toolSpeed, toolSpeedErrorHandler, toolAcceleration, toolAccelerationErrorHandler, point};
        return (ToolMotionParameters) aspect.aroundAnnotatedMethod(
                new CreateToolMotionParametersClosure(state).linkClosureAndJoinPoint(CLOSURE_FLAGS));
    }

    @Override
    public FixedPositionWaypointNodeConfig createFixedPositionConfig() {
        // Returns the configuration object given to the constructor, so all callers share that one
        // instance.
        return defaultFixedPositionWaypointNodeConfig;
    }

    @Override
    public FixedPositionWaypointNodeConfig createFixedPositionConfig(@NotNull BlendParameters blendParameters, @NotNull WaypointMotionParameters waypointMotionParameters) {
        // Uses the static part for the two-argument overload, and both arguments are marked
        // @NotNull.
        JoinPoint point = Factory.makeJP(createFixedPositionConfigJoinPoint, this, this, blendParameters, waypointMotionParameters);
        NotNullArgumentAspect aspect = NotNullArgumentAspect.aspectOf();
        // The order factory, blend, motion, join point matches
        // CreateFixedPositionConfigClosure.run.
        Object[] state = new Object[]{this, blendParameters, waypointMotionParameters, point};
        return (FixedPositionWaypointNodeConfig) aspect.aroundAnnotatedMethod(
                new CreateFixedPositionConfigClosure(state).linkClosureAndJoinPoint(CLOSURE_FLAGS));
    }

    @Override
    public FixedPositionDefinedWaypointNodeConfig createFixedPositionConfig(@NotNull Pose poseIncludingTcp, @NotNull JointPositions qNear, @NotNull BlendParameters blendParameters,
                                                                            @NotNull WaypointMotionParameters waypointMotionParameters) {
        Object[] args = new Object[]{poseIncludingTcp, qNear, blendParameters, waypointMotionParameters};
        // Uses createFixedPositionDefinedConfigJoinPoint, not the two-argument overload's static
        // part, so the join point carries this overload's four-parameter signature.
        JoinPoint point = Factory.makeJP(createFixedPositionDefinedConfigJoinPoint, this, this, args);
        NotNullArgumentAspect aspect = NotNullArgumentAspect.aspectOf();
        // The pose comes before qNear here, matching the casts at state[1] and state[2] in
        // CreateFixedPositionDefinedConfigClosure.run.
        Object[] state = new Object[]{this, poseIncludingTcp, qNear, blendParameters, waypointMotionParameters, point};
        return (FixedPositionDefinedWaypointNodeConfig) aspect.aroundAnnotatedMethod(
                new CreateFixedPositionDefinedConfigClosure(state).linkClosureAndJoinPoint(CLOSURE_FLAGS));
    }

    @Override
    public VariablePositionWaypointNodeConfig createVariablePositionConfig() {
        // Returns the configuration object given to the constructor, shared by all callers.
        return defaultVariablePositionWaypointNodeConfig;
    }

    @Override
    public VariablePositionWaypointNodeConfig createVariablePositionConfig(@NotNull BlendParameters blendParameters,
                                                                           @NotNull WaypointMotionParameters waypointMotionParameters) {
        JoinPoint point = Factory.makeJP(createVariablePositionConfigJoinPoint, this, this, blendParameters, waypointMotionParameters);
        NotNullArgumentAspect aspect = NotNullArgumentAspect.aspectOf();
        // The order factory, blend, motion, join point matches
        // CreateVariablePositionConfigClosure.run.
        Object[] state = new Object[]{this, blendParameters, waypointMotionParameters, point};
        return (VariablePositionWaypointNodeConfig) aspect.aroundAnnotatedMethod(
                new CreateVariablePositionConfigClosure(state).linkClosureAndJoinPoint(CLOSURE_FLAGS));
    }

    @Override
    public VariablePositionDefinedWaypointNodeConfig createVariablePositionConfig(@NotNull Variable variable,
                                                                                  @NotNull BlendParameters blendParameters, @NotNull WaypointMotionParameters waypointMotionParameters) {
        Object[] args = new Object[]{variable, blendParameters, waypointMotionParameters};
        // Uses the static part for the three-argument overload, whose signature begins with the
        // Variable parameter.
        JoinPoint point = Factory.makeJP(createVariablePositionDefinedConfigJoinPoint, this, this, args);
        NotNullArgumentAspect aspect = NotNullArgumentAspect.aspectOf();
        // The variable sits at state[1], ahead of the blend and motion parameters, as
        // CreateVariablePositionDefinedConfigClosure.run expects.
        Object[] state = new Object[]{this, variable, blendParameters, waypointMotionParameters, point};
        return (VariablePositionDefinedWaypointNodeConfig) aspect.aroundAnnotatedMethod(
                new CreateVariablePositionDefinedConfigClosure(state).linkClosureAndJoinPoint(CLOSURE_FLAGS));
    }

    /**
     * These do* methods are the method bodies that the closures call when the aspect proceeds.
     * They are static and take the factory as a parameter, because the closure holds the factory
     * in its state array rather than as a receiver.
     */
    static final WaypointBlendParameters doCreateWaypointBlendParameter(WaypointNodeConfigFactoryImpl factory,
            Blend suggestedBlend, JoinPoint point) {
        return new WaypointBlendParametersImpl(suggestedBlend);
    }

    /**
     * Passes the duration and the caller's handler to the seconds-based validated value, and
     * builds the result from the value getValidValue returns rather than from the input.
     */
    static final TimeMotionParameters doCreateTimeMotionParameters(WaypointNodeConfigFactoryImpl factory,
            Time duration, ErrorHandler<Time> errorHandler, JoinPoint point) {
        Time validDuration = factory.durationValidatedValue.getValidValue(duration, errorHandler);
        return new TimeMotionParametersImpl(validDuration);
    }

    static final JointMotionParameters doCreateJointMotionParameters(WaypointNodeConfigFactoryImpl factory,
            AngularSpeed jointSpeed, ErrorHandler<AngularSpeed> jointSpeedErrorHandler, AngularAcceleration jointAcceleration,
            ErrorHandler<AngularAcceleration> jointAccelerationErrorHandler, JoinPoint point) {
        // Validates speed and acceleration one after the other, each with its own validated value
        // and handler, and builds the result from the two returned values.
        AngularSpeed validJointSpeed = factory.jointSpeedValidatedValue.getValidValue(jointSpeed, jointSpeedErrorHandler);
        AngularAcceleration validJointAcceleration = factory.jointAccelerationValidatedValue.getValidValue(jointAcceleration, jointAccelerationErrorHandler);
        return new JointMotionParametersImpl(validJointSpeed, validJointAcceleration);
    }

    static final ToolMotionParameters doCreateToolMotionParameters(WaypointNodeConfigFactoryImpl factory,
            Speed toolSpeed, ErrorHandler<Speed> toolSpeedErrorHandler, Acceleration toolAcceleration,
            ErrorHandler<Acceleration> toolAccelerationErrorHandler, JoinPoint point) {
        // Uses the Cartesian validated values set up in the constructor, each paired with its own
        // handler.
        Speed validToolSpeed = factory.toolSpeedValidatedValue.getValidValue(toolSpeed, toolSpeedErrorHandler);
        Acceleration validToolAcceleration = factory.toolAccelerationValidatedValue.getValidValue(toolAcceleration,toolAccelerationErrorHandler);
        return new ToolMotionParametersImpl(validToolSpeed, validToolAcceleration);
    }

    static final FixedPositionWaypointNodeConfig doCreateFixedPositionConfig(WaypointNodeConfigFactoryImpl factory,
            BlendParameters blendParameters, WaypointMotionParameters waypointMotionParameters, JoinPoint point) {
        // No validation happens in the configuration bodies: the blend and motion parameters pass
        // straight into the new configuration object.
        return new FixedPositionWaypointNodeConfigImpl(blendParameters, waypointMotionParameters);
    }

    static final FixedPositionDefinedWaypointNodeConfig doCreateFixedPositionDefinedConfig(WaypointNodeConfigFactoryImpl factory,
            Pose poseIncludingTcp, JointPositions qNear, BlendParameters blendParameters,
            WaypointMotionParameters waypointMotionParameters, JoinPoint point) {
        // The pose and qNear go into the new configuration unchanged, together with the blend and
        // motion parameters.
        return new FixedPositionDefinedWaypointNodeConfigImpl(poseIncludingTcp, qNear, blendParameters, waypointMotionParameters);
    }

    static final VariablePositionWaypointNodeConfig doCreateVariablePositionConfig(WaypointNodeConfigFactoryImpl factory,
            BlendParameters blendParameters, WaypointMotionParameters waypointMotionParameters, JoinPoint point) {
        return new VariablePositionWaypointNodeConfigImpl(blendParameters, waypointMotionParameters);
    }

    static final VariablePositionDefinedWaypointNodeConfig doCreateVariablePositionDefinedConfig(WaypointNodeConfigFactoryImpl factory,
            Variable variable, BlendParameters blendParameters, WaypointMotionParameters waypointMotionParameters,
            JoinPoint point) {
        // The variable goes into the new configuration along with the blend and motion parameters,
        // without any checks.
        return new VariablePositionDefinedWaypointNodeConfigImpl(variable, blendParameters, waypointMotionParameters);
    }

    /**
     * Creates one Factory tied to this class's source file name and builds a method-execution
     * static part for each of the eight intercepted methods. Each signature lists parameter types
     * and parameter names as colon-separated strings whose entries pair up by position, and the
     * exception list is empty.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("WaypointNodeConfigFactoryImpl.java", WaypointNodeConfigFactoryImpl.class);
        createWaypointBlendParameterJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createWaypointBlendParameter",
                "com.ur.urcap.domain.program.configurations.waypointnode.WaypointNodeConfigFactoryImpl",
                "com.ur.urcap.api.domain.value.blend.Blend", "suggestedBlend", "",
                "com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointBlendParameters"),
                67);
        // The ErrorHandler parameter type appears without its generic argument, matching its
        // erased form.
        createTimeMotionParametersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createTimeMotionParameters",
                "com.ur.urcap.domain.program.configurations.waypointnode.WaypointNodeConfigFactoryImpl",
                "com.ur.urcap.api.domain.value.simple.Time:com.ur.urcap.api.domain.validation.ErrorHandler",
                "duration:errorHandler", "",
                "com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.TimeMotionParameters"), 77);
        createJointMotionParametersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createJointMotionParameters",
                "com.ur.urcap.domain.program.configurations.waypointnode.WaypointNodeConfigFactoryImpl",
                "com.ur.urcap.api.domain.value.simple.AngularSpeed:com.ur.urcap.api.domain.validation.ErrorHandler:com.ur.urcap.api.domain.value.simple.AngularAcceleration:com.ur.urcap.api.domain.validation.ErrorHandler",
                "jointSpeed:jointSpeedErrorHandler:jointAcceleration:jointAccelerationErrorHandler", "",
                "com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.JointMotionParameters"), 83);
        createToolMotionParametersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createToolMotionParameters",
                "com.ur.urcap.domain.program.configurations.waypointnode.WaypointNodeConfigFactoryImpl",
                "com.ur.urcap.api.domain.value.simple.Speed:com.ur.urcap.api.domain.validation.ErrorHandler:com.ur.urcap.api.domain.value.simple.Acceleration:com.ur.urcap.api.domain.validation.ErrorHandler",
                "toolSpeed:toolSpeedErrorHandler:toolAcceleration:toolAccelerationErrorHandler", "",
                "com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.ToolMotionParameters"), 93);
        createFixedPositionConfigJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createFixedPositionConfig",
                "com.ur.urcap.domain.program.configurations.waypointnode.WaypointNodeConfigFactoryImpl",
                "com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.BlendParameters:com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointMotionParameters",
                "blendParameters:waypointMotionParameters", "",
                "com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.FixedPositionWaypointNodeConfig"),
                108);
        // This uses the same method name as the two-argument overload, and only the four-type
        // parameter list tells the two static parts apart.
        createFixedPositionDefinedConfigJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createFixedPositionConfig",
                "com.ur.urcap.domain.program.configurations.waypointnode.WaypointNodeConfigFactoryImpl",
                "com.ur.urcap.api.domain.value.Pose:com.ur.urcap.api.domain.value.jointposition.JointPositions:com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.BlendParameters:com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointMotionParameters",
                "poseIncludingTcp:qNear:blendParameters:waypointMotionParameters", "",
                "com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.FixedPositionDefinedWaypointNodeConfig"),
                114);
        createVariablePositionConfigJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createVariablePositionConfig",
                "com.ur.urcap.domain.program.configurations.waypointnode.WaypointNodeConfigFactoryImpl",
                "com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.BlendParameters:com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointMotionParameters",
                "blendParameters:waypointMotionParameters", "",
                "com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.VariablePositionWaypointNodeConfig"),
                127);
        // This shares its name with the two-argument createVariablePositionConfig, and the leading
        // Variable type sets its signature apart.
        createVariablePositionDefinedConfigJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createVariablePositionConfig",
                "com.ur.urcap.domain.program.configurations.waypointnode.WaypointNodeConfigFactoryImpl",
                "com.ur.urcap.api.domain.variable.Variable:com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.BlendParameters:com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointMotionParameters",
                "variable:blendParameters:waypointMotionParameters", "",
                "com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.VariablePositionDefinedWaypointNodeConfig"),
                133);
    }
}
