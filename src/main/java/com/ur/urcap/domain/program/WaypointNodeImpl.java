/*
 * Connects the URCap waypoint API to an internal gui.program.WaypointNode, the "real node", by
 * translating configurations in both directions. applyConfig writes a WaypointNodeConfig onto a
 * real node as a position type, blend, motion and position or variable, in metres, radians and
 * seconds. getConfigFromNode reads the node's state back into new value objects. Until a real node
 * exists, setConfig only stores the config, and createRealNode applies the stored config once the
 * node is built; after that, getConfig reads from the node. createRealNode, setConfig and
 * doSetConfig each pass through ProgramUndoRedoAspect by way of a closure that calls a static body
 * method.
 */
package com.ur.urcap.domain.program;

import com.ur.lang.EqualsUtil;
import com.ur.monitor.model.JointPositionVector;
import com.ur.monitor.model.Pose6d;
import com.ur.polyscope.viewfacade.aspects.CompoundProgramChange;
import com.ur.polyscope.visualizer.viewfacade.PositionNodeType;
import com.ur.swing.validation.AutoCorrectionValidator;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.BlendParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.FixedPositionWaypointNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.VariablePositionWaypointNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointBlendParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointMotionParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointNodeConfigFactory;
import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.Position;
import com.ur.urcap.api.domain.value.Rotation;
import com.ur.urcap.api.domain.value.ValueFactoryProvider;
import com.ur.urcap.api.domain.value.jointposition.JointPosition;
import com.ur.urcap.api.domain.value.jointposition.JointPositions;
import com.ur.urcap.api.domain.value.simple.Acceleration;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.AngularAcceleration;
import com.ur.urcap.api.domain.value.simple.AngularSpeed;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;
import com.ur.urcap.api.domain.value.simple.Speed;
import com.ur.urcap.api.domain.value.simple.Time;
import com.ur.urcap.domain.jointposition.JointPositionsImpl;
import com.ur.urcap.domain.program.configurations.waypointnode.FixedPositionDefinedWaypointNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.waypointnode.FixedPositionWaypointNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.waypointnode.JointMotionParametersImpl;
import com.ur.urcap.domain.program.configurations.waypointnode.RelativePositionWaypointNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.waypointnode.TimeMotionParametersImpl;
import com.ur.urcap.domain.program.configurations.waypointnode.ToolMotionParametersImpl;
import com.ur.urcap.domain.program.configurations.waypointnode.VariablePositionDefinedWaypointNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.waypointnode.VariablePositionWaypointNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.waypointnode.WaypointBlendParametersImpl;
import com.ur.urcap.domain.program.configurations.waypointnode.WaypointNodeConfigFactoryImpl;
import com.ur.urcap.domain.value.PoseImpl;
import com.ur.urcap.domain.variable.AbstractVariable;
import com.ur.urcap.domain.variable.VariableFactoryImpl;
import com.ur.view.polyscope.interception.ProgramUndoRedoAspect;

import gui.program.IgnoreProgramChanges;
import gui.program.MotionDefiningNode;
import gui.program.ThrowIfNonCompoundProgramChanges;
import gui.program.WaypointNode;
import gui.program.validation.WaypointNodeValidationStrategyProvider;

import javax.vecmath.Point3d;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * getRealProgramNode returns null until createRealNode has run, so getConfig and doSetConfigBody
 * branch on whether a real node is present.
 */
public class WaypointNodeImpl extends ProgramNodeImpl<WaypointNode> implements com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode {
    /**
     * Built in the constructor from both default configs and handed out by getConfigFactory.
     */
    private final WaypointNodeConfigFactoryImpl waypointNodeConfigFactory;

    /**
     * getVariableConfig uses it to wrap the real node's variable in a URCap variable each time a
     * config is read.
     */
    private VariableFactoryImpl variableFactory;

    /**
     * Last config passed to setConfig, or null if there has been none. createRealNodeBody applies
     * it to a newly created real node. getConfig returns it only while there is no real node.
     */
    private WaypointNodeConfig config;

    /**
     * Solves joint positions for a defined fixed pose in applyFixedPosition.
     */
    private final InverseKinematicProvider inverseKinematicProvider;

    /**
     * Supplies the simple and blend value factories that build every pose, joint, length, speed
     * and time value read from a node.
     */
    private final ValueFactoryProvider valueFactoryProvider;

    /**
     * Read once from the default node. getConfig returns it when there is neither a real node nor
     * a stored config.
     */
    private final WaypointNodeConfig defaultConfig;

    /**
     * Returned by getConfigFromNode for any node type other than FIXED, RELATIVE or VARIABLE, and
     * passed to the config factory.
     */
    private final FixedPositionWaypointNodeConfig defaultFixedPositionConfig;

    private final VariablePositionWaypointNodeConfig defaultVariablePositionConfig;

    /**
     * Snaps a blend radius, given as a string in metres, to its nearest valid value in applyBlend.
     */
    private final AutoCorrectionValidator blendRadiusValidatorEnglishInM;

    /**
     * Each of the three static parts is set once in the static initializer and describes one
     * advised method for Factory.makeJP.
     */
    private static JoinPoint.StaticPart createRealNodeJoinPoint;

    private static JoinPoint.StaticPart setConfigJoinPoint;

    private static JoinPoint.StaticPart doSetConfigJoinPoint;

    /**
     * Constructor for setting up this node with available default configurations.
     *
     * @param defaultWaypointNode A waypoint node to be used for default configuration
     * @param defaultFixedPositionWaypointNode A waypoint node of {@link com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointNodeConfig.ConfigType#FIXED_POSITION}
     *                            to be used for default configuration
     * @param defaultVariablePositionWaypointNode A waypoint node of {@link com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointNodeConfig.ConfigType#VARIABLE_POSITION}
     *     to be used for default configuration
     */
    public WaypointNodeImpl(final WaypointNode defaultWaypointNode,
                            final WaypointNode defaultFixedPositionWaypointNode,
                            final WaypointNode defaultVariablePositionWaypointNode,
                            final WaypointNodeValidationStrategyProvider waypointNodeValidationStrategyProvider,
                            final ValueFactoryProvider valueFactoryProvider,
                            final InverseKinematicProvider inverseKinematicProvider,
                            final VariableFactoryImpl variableFactory) {
        this.valueFactoryProvider = valueFactoryProvider;
        this.inverseKinematicProvider = inverseKinematicProvider;
        this.variableFactory = variableFactory;
        // valueFactoryProvider and variableFactory must already be assigned here, because reading a
        // config from a node builds poses, joint positions and variables through them.
        this.defaultConfig = getConfigFromNode(defaultWaypointNode);
        // These casts rely on the given nodes having type FIXED and VARIABLE, so that
        // getConfigFromNode builds a config of the cast kind.
        this.defaultFixedPositionConfig = (FixedPositionWaypointNodeConfig) getConfigFromNode(defaultFixedPositionWaypointNode);
        this.defaultVariablePositionConfig = (VariablePositionWaypointNodeConfig) getConfigFromNode(defaultVariablePositionWaypointNode);
        blendRadiusValidatorEnglishInM = waypointNodeValidationStrategyProvider.getBlendRadiusValidatorEnglishInM();
        // Created last, because it needs both default configs assigned above.
        waypointNodeConfigFactory = new WaypointNodeConfigFactoryImpl(waypointNodeValidationStrategyProvider, defaultFixedPositionConfig, defaultVariablePositionConfig);
    }

    @Override
    void doVisit(final int sequenceNumber, final int level, final ProgramNodeVisitor nodeVisitor) {
        // Hands this node to the visitor with its sequence number and nesting level.
        nodeVisitor.visit(this, sequenceNumber, level);
    }

    /**
     * The same factory instance is returned on every call.
     */
    public WaypointNodeConfigFactory getConfigFactory() {
        return this.waypointNodeConfigFactory;
    }

    /**
     * A null config leaves the node untouched. Each case casts to an implementation class, so a
     * config type from another implementation fails with ClassCastException.
     */
    private void applyConfig(final WaypointNodeConfig config, final WaypointNode node) {
        if (config == null) return;

        switch (config.getConfigType()) {
            case FIXED_POSITION: {
                applyFixedPosition((FixedPositionWaypointNodeConfigImpl)config, node);
                break;
            }
            case RELATIVE_POSITION: {
                applyRelativePosition((RelativePositionWaypointNodeConfigImpl)config, node);
                break;
            }
            case VARIABLE_POSITION: {
                applyVariablePosition((VariablePositionWaypointNodeConfigImpl)config, node);
                break;
            }
        }
    }

    /**
     * Order is type, blend, motion, then variable; a blend or motion incompatible with the
     * enclosing move throws before any variable is bound.
     */
    private void applyVariablePosition(final VariablePositionWaypointNodeConfigImpl config, final WaypointNode node) {
        node.setType(PositionNodeType.VARIABLE);
        applyBlend(config.getBlendParameters(), node);
        applyMotion(config.getMotionParameters(), node);
        setVariableOnRealNode(node, config);
    }

    /**
     * The node's variable is cleared first, so an undefined variable config leaves the node
     * without one. A defined variable that is not yet registered gets its real variable created
     * before it is bound to the node.
     */
    private synchronized void setVariableOnRealNode(final WaypointNode node, final VariablePositionWaypointNodeConfig config) {
        node.setVariable(null);
        if (config instanceof VariablePositionDefinedWaypointNodeConfigImpl) {
            final AbstractVariable variable = (AbstractVariable) ((VariablePositionDefinedWaypointNodeConfigImpl) config).getVariable();
            if (!variable.isRegistered()) {
                variable.createAndSetRealVariable();
            }
            node.setVariable(variable.getRealVariable());
        }
    }

    /**
     * Writes both ends of the relative move straight from the config's stored poses and joint
     * positions, without inverse kinematics. A null from-joint or to-joint position becomes a
     * default JointPositionVector.
     */
    private void applyRelativePosition(final RelativePositionWaypointNodeConfigImpl config, final WaypointNode node) {
        node.setType(PositionNodeType.RELATIVE);
        applyBlend(config.getBlendParameter(), node);
        applyMotion(config.getWaypointMotionParameters(), node);

        Pose fromPose = config.getFromPose();
        Point3d fromToolPosition = getPosition(fromPose.getPosition());
        Point3d fromToolAxisAngle = getRotation(fromPose.getRotation());
        JointPositionVector fromJointPositionVector = getJointPositionVector(config.getFromQ());
        node.setRelativeFromPosition(fromJointPositionVector, fromToolPosition, fromToolAxisAngle);

        Pose pose = config.getToPose();
        Point3d toolPosition = getPosition(pose.getPosition());
        Point3d toolAxisAngle = getRotation(pose.getRotation());
        JointPositionVector jointPositionVector = getJointPositionVector(config.getToQ());
        node.setPosition(jointPositionVector, toolPosition, toolAxisAngle);
    }

    /**
     * Type, blend and motion are written before the position is resolved, so an early return or an
     * exception below still leaves those three settings on the node.
     */
    private void applyFixedPosition(final FixedPositionWaypointNodeConfigImpl config, final WaypointNode node) {
        node.setType(PositionNodeType.FIXED);
        applyBlend(config.getBlendParameters(), node);
        applyMotion(config.getMotionParameters(), node);

        if (config instanceof FixedPositionDefinedWaypointNodeConfigImpl) {
            FixedPositionDefinedWaypointNodeConfigImpl definedConfig = (FixedPositionDefinedWaypointNodeConfigImpl) config;
            Pose pose = definedConfig.getPose();
            JointPositionVector qNear = getJointPositionVector(definedConfig.getQNear());
            // A defined config whose pose is null or whose near joints are undefined leaves the
            // node's current position unchanged.
            if (pose == null || qNear.isUndefined()) return;
            Point3d toolPosition = getPosition(pose.getPosition());
            Point3d toolAxisAngle = getRotation(pose.getRotation());

            // qNear seeds the solver, which works against the node's own TCP reference; a null
            // result means no joint solution reaches the pose.
            JointPositionVector inverseKinematics = inverseKinematicProvider.getInverseKinematics(toolPosition, toolAxisAngle, qNear, node.getTCPReference());
            if (inverseKinematics != null) {
                node.setPosition(inverseKinematics, toolPosition, toolAxisAngle);
            } else {
                throw new IllegalArgumentException("Inverse kinematics could not find a solution.");
            }
        } else {
            // An undefined fixed config resets the node to a default joint vector and zero tool
            // position and rotation.
            node.setPosition(new JointPositionVector(), new Point3d(), new Point3d());
        }
    }

    private Point3d getPosition(final Position position) {
        // Converts the position to metres, e.g. 250 mm becomes x = 0.25.
        return new Point3d(position.getX(Length.Unit.M), position.getY(Length.Unit.M), position.getZ(Length.Unit.M));
    }

    private Point3d getRotation(final Rotation rotation) {
        // Packs the three rotation-vector components, in radians, into a Point3d; 90 degrees about
        // Z gives (0, 0, 1.5708).
        return new Point3d(rotation.getRX(Angle.Unit.RAD), rotation.getRY(Angle.Unit.RAD), rotation.getRZ(Angle.Unit.RAD));
    }

    private JointPositionVector getJointPositionVector(final JointPositions positions) {
        // A null input yields a default-constructed vector, the same value applyFixedPosition
        // checks with isUndefined.
        if (positions == null) return new JointPositionVector();

        double joints[] = new double[6];
        int i = 0;
        // Joints are copied in iteration order, in radians, into a six-slot array.
        for (final JointPosition jointPosition : positions.getAllJointPositions()) {
            joints[i++] = jointPosition.getPosition(Angle.Unit.RAD);
        }
        return new JointPositionVector(joints);
    }

    private void applyBlend(final BlendParameters blendParameters, final WaypointNode node) {
        // Checked before any setter runs, so an incompatible blend type throws with the node still
        // unchanged.
        verifyCompatibleBlend(blendParameters.getType(), node.getMotionDefiningNode());
        switch (blendParameters.getType()) {
            case NO_BLEND: {
                node.setStopPoint(true);
                node.setConfiguredBlend(WaypointNode.BlendType.NO_BLEND);
                break;
            }
            case SHARED_BLEND: {
                // SHARED_BLEND sets only the shared flag and leaves the node's stop-point setting
                // as it was.
                node.setUseSharedBlendParameter(true);
                node.setConfiguredBlend(WaypointNode.BlendType.SHARED_BLEND);
                break;
            }
            case WAYPOINT_BLEND: {
                node.setStopPoint(false);
                node.setUseSharedBlendParameter(false);
                final WaypointBlendParameters waypointBlendParameters = (WaypointBlendParameters) blendParameters;
                final double blend = waypointBlendParameters.getBlend().getRadiusLength().getAs(Length.Unit.M);
                // The radius goes through the validator's string form. For example, 0.02 m becomes
                // "0.02", is replaced by the validator's nearest valid value, and is parsed back
                // to a double before it is stored.
                final double validBlend = Double.parseDouble(blendRadiusValidatorEnglishInM.getNearestValidValue(String.valueOf(blend)));
                node.setBlendRadius(validBlend);
                node.setConfiguredBlend(WaypointNode.BlendType.BLEND_WITH_RADIUS);
                break;
            }
        }
    }

    /**
     * Public and static so other code can check compatibility without a node instance. A null move
     * node, or any motion type other than the three listed, passes unchecked. Joint and linear
     * moves accept NO_BLEND or WAYPOINT_BLEND, and process moves accept SHARED_BLEND or
     * WAYPOINT_BLEND; for example, SHARED_BLEND under LINEAR_MOVE throws IllegalArgumentException.
     */
    public static void verifyCompatibleBlend(final BlendParameters.ParameterType parameterType, final MotionDefiningNode motionDefiningNode) {
        if (motionDefiningNode == null) return;

        MotionDefiningNode.MotionType motionType = motionDefiningNode.getMotionType();
        switch (motionType) {
            case JOINT_MOVE:
            case LINEAR_MOVE: {
                if (!EqualsUtil.equalsOneOf(parameterType,
                        BlendParameters.ParameterType.NO_BLEND, BlendParameters.ParameterType.WAYPOINT_BLEND)) {
                    throw new IllegalArgumentException("Move node motion type " + motionType
                            + " incompatible with blend parameters type " + parameterType);
                }
                break;
            }
            case PROCESS_MOVE: {
                if (!EqualsUtil.equalsOneOf(parameterType,
                        BlendParameters.ParameterType.SHARED_BLEND, BlendParameters.ParameterType.WAYPOINT_BLEND)) {
                    throw new IllegalArgumentException("Move node motion type " + motionType
                            + " incompatible with blend parameters type " + parameterType);
                }
                break;
            }
        }
    }

    /**
     * Each explicit case clears the shared flag and sets whether a next-motion time is specified.
     * TIME_MOTION stores seconds with that flag true, while JOINT_MOTION and TOOL_MOTION store
     * speed and acceleration with it false. SHARED_MOTION sets only the shared flag and motion
     * type, so stored speeds, times and the time flag stay as they were.
     */
    private void applyMotion(final WaypointMotionParameters motionParameters, final WaypointNode node) {
        verifyCompatibleMotion(motionParameters.getType(), node.getMotionDefiningNode());
        switch (motionParameters.getType()) {
            case TIME_MOTION: {
                final Time time = ((TimeMotionParametersImpl) motionParameters).getTime();
                node.setNextMotionTime(time.getAs(Time.Unit.S));
                node.setUsingSharedParameters(false);
                node.setSpecifyNextMotionTime(true);
                node.setConfiguredWaypointMotionType(WaypointNode.WaypointMotionType.TIME_MOTION);
                break;
            }
            case JOINT_MOTION: {
                final JointMotionParametersImpl jointMotionParameters = (JointMotionParametersImpl) motionParameters;
                node.setJointSpeed(jointMotionParameters.getJointSpeed().getAs(AngularSpeed.Unit.RAD_S));
                node.setJointAcceleration(jointMotionParameters.getJointAcceleration().getAs(AngularAcceleration.Unit.RAD_S2));
                node.setUsingSharedParameters(false);
                node.setSpecifyNextMotionTime(false);
                node.setConfiguredWaypointMotionType(WaypointNode.WaypointMotionType.JOINT_MOTION);
                break;
            }
            case TOOL_MOTION: {
                final ToolMotionParametersImpl toolMotionParameters = (ToolMotionParametersImpl) motionParameters;
                node.setCartesianSpeed(toolMotionParameters.getToolSpeed().getAs(Speed.Unit.M_S));
                node.setCartesianAcceleration(toolMotionParameters.getToolAcceleration().getAs(Acceleration.Unit.M_S2));
                node.setUsingSharedParameters(false);
                node.setSpecifyNextMotionTime(false);
                node.setConfiguredWaypointMotionType(WaypointNode.WaypointMotionType.TOOL_MOTION);
                break;
            }
            case SHARED_MOTION: {
                node.setUsingSharedParameters(true);
                node.setConfiguredWaypointMotionType(WaypointNode.WaypointMotionType.SHARED_MOTION);
                break;
            }
        }
    }

    /**
     * Same null and unlisted-type rules as verifyCompatibleBlend. JOINT_MOVE accepts time, joint
     * or shared motion, LINEAR_MOVE accepts time, tool or shared motion, and PROCESS_MOVE accepts
     * only tool or shared motion. For example, TIME_MOTION under PROCESS_MOVE throws
     * IllegalArgumentException.
     */
    public static void verifyCompatibleMotion(final WaypointMotionParameters.ParameterType parameterType, final MotionDefiningNode motionDefiningNode) {
        if (motionDefiningNode == null) return;

        MotionDefiningNode.MotionType motionType = motionDefiningNode.getMotionType();
        switch (motionType) {
            case JOINT_MOVE: {
                if (!EqualsUtil.equalsOneOf(parameterType,
                        WaypointMotionParameters.ParameterType.TIME_MOTION,
                        WaypointMotionParameters.ParameterType.JOINT_MOTION, WaypointMotionParameters.ParameterType.SHARED_MOTION)) {
                    throw new IllegalArgumentException("Move node motion type " + motionType
                            + " incompatible with motion parameters type " + parameterType);
                }
                break;
            }
            case LINEAR_MOVE: {
                if (!EqualsUtil.equalsOneOf(parameterType,
                        WaypointMotionParameters.ParameterType.TIME_MOTION,
                        WaypointMotionParameters.ParameterType.TOOL_MOTION, WaypointMotionParameters.ParameterType.SHARED_MOTION)) {
                    throw new IllegalArgumentException("Move node motion type " + motionType
                            + " incompatible with motion parameters type " + parameterType);
                }
                break;
            }
            case PROCESS_MOVE: {
                if (!EqualsUtil.equalsOneOf(parameterType,
                        WaypointMotionParameters.ParameterType.TOOL_MOTION,
                        WaypointMotionParameters.ParameterType.SHARED_MOTION)) {
                    throw new IllegalArgumentException("Move node motion type " + motionType
                            + " incompatible with motion parameters type " + parameterType);
                }
                break;
            }
        }
    }

    /**
     * Precedence is real node, then stored config, then the default. With a real node, each call
     * builds new config objects from the node's current state, so any stored config is ignored.
     */
    public synchronized WaypointNodeConfig getConfig() {
        WaypointNode realNode = getRealProgramNode();
        if (realNode != null) {
            return getConfigFromNode(realNode);
        } else if (config == null) {
            return defaultConfig;
        }
        return config;
    }

    /**
     * Any node type other than FIXED, RELATIVE or VARIABLE falls through to the default
     * fixed-position config.
     */
    private WaypointNodeConfig getConfigFromNode(final WaypointNode node) {
        switch (node.getType()) {
            case FIXED: return getFixedConfig(node);
            case RELATIVE: return getRelativeConfig(node);
            case VARIABLE: return getVariableConfig(node);
        }
        return defaultFixedPositionConfig;
    }

    private WaypointNodeConfig getFixedConfig(final WaypointNode node) {
        // Counts as defined only when the pose exists and the joints are defined, the same
        // condition applyFixedPosition checks before writing a position.
        if (node.getPose() != null && !node.getJointPositionVector().isUndefined()) {
            return new FixedPositionDefinedWaypointNodeConfigImpl(getPose(node.getPose()), getJointPositions(node.getJointPositionVector()), getBlendParameters(node), getWaypointMotionParameters(node));
        } else {
            return new FixedPositionWaypointNodeConfigImpl(getBlendParameters(node), getWaypointMotionParameters(node));
        }
    }

    private WaypointNodeConfig getRelativeConfig(final WaypointNode node) {
        // The from-pose is rebuilt from the relative tool position and axis angle. Undefined joint
        // vectors become null joint positions, and a null to-pose stays null.
        return new RelativePositionWaypointNodeConfigImpl(
                getPose(new Pose6d(node.getRelativeFromToolPosition(), node.getRelativeFromToolAxisAngle())),
                getJointPositions(node.getRelativeFromJointPositionVector()),
                getPose(node.getPose()), getJointPositions(node.getJointPositionVector()),
                getBlendParameters(node), getWaypointMotionParameters(node));
    }

    private WaypointNodeConfig getVariableConfig(final WaypointNode node) {
        // Without a bound variable the config is the undefined variable kind; otherwise a new
        // URCap variable wraps the node's variable on every read.
        if (node.getVariable() == null) {
            return new VariablePositionWaypointNodeConfigImpl(getBlendParameters(node), getWaypointMotionParameters(node));
        } else {
            return new VariablePositionDefinedWaypointNodeConfigImpl(
                    variableFactory.createVariable(node.getVariable()), getBlendParameters(node), getWaypointMotionParameters(node));
        }

    }

    /**
     * Converts a Pose6d to metres and radians; a null pose gives null, not a zero pose.
     */
    private PoseImpl getPose(final Pose6d pose) {
        if (pose != null) {
            return new PoseImpl(pose.getX(), pose.getY(), pose.getZ(), pose.getRX(), pose.getRY(), pose.getRZ(),
                    valueFactoryProvider, Length.Unit.M, Angle.Unit.RAD);
        }
        return null;
    }

    private JointPositions getJointPositions(final JointPositionVector jointPositionVector) {
        // An undefined vector maps to null, the inverse of getJointPositionVector's
        // null-to-default rule.
        if (jointPositionVector.isUndefined()) return null;

        double[] joints = jointPositionVector.getJoints();

        // Reads exactly indexes 0 to 5, in radians.
        return new JointPositionsImpl(valueFactoryProvider.getSimpleValueFactory(),
                joints[0], joints[1], joints[2], joints[3], joints[4], joints[5],
                Angle.Unit.RAD);
    }

    /**
     * Shared and no-blend settings map to the factory's shared constants. A radius blend builds a
     * new value from the node's radius in metres, and any other blend type returns null.
     */
    private BlendParameters getBlendParameters(WaypointNode node) {
        switch (node.getBlendType()) {
            case SHARED_BLEND: {
                return WaypointNodeConfigFactoryImpl.SHARED_BLEND;
            }
            case NO_BLEND: {
                return WaypointNodeConfigFactoryImpl.NO_BLEND;
            }
            case BLEND_WITH_RADIUS: {
                return new WaypointBlendParametersImpl(
                        valueFactoryProvider.getBlendFactory().createBlend(
                                valueFactoryProvider.getSimpleValueFactory().createLength(node.getBlendRadius(), Length.Unit.M)));
            }
        }
        return null;
    }

    private WaypointMotionParameters getWaypointMotionParameters(final WaypointNode node) {
        // Looked up once and used by each of the motion-building cases below.
        SimpleValueFactory valueFactory = valueFactoryProvider.getSimpleValueFactory();
        // Shared motion returns the factory constant; tool, joint and time motion build new values
        // in metres, radians and seconds from the node; any other type returns null.
        switch (node.getWaypointMotionType()) {
            case SHARED_MOTION: {
                return WaypointNodeConfigFactoryImpl.SHARED_MOTION;
            }
            case TOOL_MOTION: {
                return new ToolMotionParametersImpl(
                        valueFactory.createSpeed(node.getCartesianSpeed(), Speed.Unit.M_S),
                        valueFactory.createAcceleration(node.getCartesianAcceleration(), Acceleration.Unit.M_S2));
            }
            case JOINT_MOTION: {
                return new JointMotionParametersImpl(
                        valueFactory.createAngularSpeed(node.getJointSpeed(), AngularSpeed.Unit.RAD_S),
                        valueFactory.createAngularAcceleration(node.getJointAcceleration(), AngularAcceleration.Unit.RAD_S2));
            }
            case TIME_MOTION: {
                return new TimeMotionParametersImpl(
                        valueFactory.createTime(node.getNextMotionTime(), Time.Unit.S));
            }
        }
        return null;
    }

    // Runs the body through the undo/redo aspect.
    @IgnoreProgramChanges
    @Override
    public WaypointNode createRealNode(final RealNodeFactory realNodeFactory) {
        // The join point carries this node as both this and target, plus the factory argument. The
        // state array order must match the indexes read in CreateRealNodeClosure.run.
        final JoinPoint joinPoint = Factory.makeJP(createRealNodeJoinPoint, this, this, realNodeFactory);
        final ProgramUndoRedoAspect aspect = ProgramUndoRedoAspect.aspectOf();
        final Object[] state = new Object[]{this, realNodeFactory, joinPoint};
        return (WaypointNode) aspect.aroundAnnotatedMethod(
                new CreateRealNodeClosure(state).linkClosureAndJoinPoint(69648));
    }

    // Runs the body through the undo/redo aspect.
    @ThrowIfNonCompoundProgramChanges
    public synchronized com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode setConfig(final WaypointNodeConfig config) {
        final JoinPoint joinPoint = Factory.makeJP(setConfigJoinPoint, this, this, config);
        final ProgramUndoRedoAspect aspect = ProgramUndoRedoAspect.aspectOf();
        final Object[] state = new Object[]{this, config, joinPoint};
        return (com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode) aspect.aroundAnnotatedMethod(
                new WaypointSetConfigClosure(state).linkClosureAndJoinPoint(69648));
    }

    // Runs the body through the undo/redo aspect.
    @CompoundProgramChange
    @IgnoreProgramChanges(NonUIThreadOnly = true)
    private com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode doSetConfig(final WaypointNodeConfig waypointConfig) {
        final JoinPoint joinPoint = Factory.makeJP(doSetConfigJoinPoint, this, this, waypointConfig);
        final ProgramUndoRedoAspect aspect = ProgramUndoRedoAspect.aspectOf();
        final Object[] state = new Object[]{this, waypointConfig, joinPoint};
        return (com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode) aspect.aroundAnnotatedMethod(
                new WaypointDoSetConfigClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final WaypointNode createRealNodeBody(
            final WaypointNodeImpl instance, final RealNodeFactory realNodeFactory,
            final JoinPoint joinPoint) {
        // The real node is registered before the config is applied and is then read back, so the
        // config is written to the registered node.
        instance.setRealProgramNode(realNodeFactory.create(instance));
        WaypointNode node = instance.getRealProgramNode();
        // A config set before the real node existed is applied here; without a stored config the
        // node keeps the settings the factory gave it.
        if (instance.config != null) {
            instance.applyConfig(instance.config, node);
        }
        return node;
    }

    static final com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode setConfigBody(
            final WaypointNodeImpl instance, final WaypointNodeConfig config,
            final JoinPoint joinPoint) {
        // Delegates so the actual work runs through doSetConfig's own aspect call.
        return instance.doSetConfig(config);
    }

    static final com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode doSetConfigBody(
            final WaypointNodeImpl instance, final WaypointNodeConfig waypointConfig,
            final JoinPoint joinPoint) {
        // Without a real node, nothing is applied and the config is only stored, to be applied
        // later by createRealNodeBody.
        WaypointNode node = instance.getRealProgramNode();
        if (node != null) {
            instance.applyConfig(waypointConfig, node);
        }
        // Stored only after applyConfig returns, so an incompatible blend or motion, or a failed
        // inverse kinematics solution, leaves the previous config in place.
        instance.config = waypointConfig;
        return instance;
    }

    /**
     * Builds one method-execution static part for each advised method. Each signature gives the
     * method name, declaring type, parameter type and name, and return type, and these must match
     * the methods above.
     */
    private static void initJoinPointStaticParts() {
        Factory factory = new Factory("WaypointNodeImpl.java", WaypointNodeImpl.class);
        createRealNodeJoinPoint = factory
                .makeSJP(
                        "method-execution",
                        factory
                                .makeMethodSig(
                                        "1",
                                        "createRealNode",
                                        "com.ur.urcap.domain.program.WaypointNodeImpl",
                                        "com.ur.urcap.domain.program.RealNodeFactory",
                                        "realNodeFactory",
                                        "",
                                        "gui.program.WaypointNode"), 72);
        setConfigJoinPoint = factory
                .makeSJP(
                        "method-execution",
                        factory
                                .makeMethodSig(
                                        "21",
                                        "setConfig",
                                        "com.ur.urcap.domain.program.WaypointNodeImpl",
                                        "com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointNodeConfig",
                                        "config",
                                        "",
                                        "com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode"),
                        93);
        doSetConfigJoinPoint = factory
                .makeSJP(
                        "method-execution",
                        factory
                                .makeMethodSig(
                                        "2",
                                        "doSetConfig",
                                        "com.ur.urcap.domain.program.WaypointNodeImpl",
                                        "com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointNodeConfig",
                                        "config",
                                        "",
                                        "com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode"),
                        99);
    }

    static {
        // Runs once when the class loads, so the static parts exist before any instance calls an
        // advised method.
        initJoinPointStaticParts();
    }
}
