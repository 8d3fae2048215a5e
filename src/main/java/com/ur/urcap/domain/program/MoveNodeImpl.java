/*
 * Connects the public API move-node configuration objects to the GUI MoveNode that actually stores
 * the motion data. A config given before any real node exists is kept in a field and applied later
 * by createRealNode. Once a real node is attached, setConfig writes straight through to it.
 * getConfig then rebuilds a new config from the real node's motion type, speed, acceleration,
 * feature reference and blend radius. Writing converts values to rad/s, rad/s², m/s, m/s² and m,
 * and reading wraps the raw numbers back in those same units, so a round trip keeps the values.
 */
package com.ur.urcap.domain.program;

import com.ur.polyscope.viewfacade.aspects.CompoundProgramChange;
import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.FeatureSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveJMotionParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveJMoveNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveLMoveNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveNodeConfigFactory;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveNodeFeature;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MovePMotionParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MovePMoveNodeConfig;
import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;
import com.ur.urcap.api.domain.value.blend.Blend;
import com.ur.urcap.api.domain.value.simple.Acceleration;
import com.ur.urcap.api.domain.value.simple.AngularAcceleration;
import com.ur.urcap.api.domain.value.simple.AngularSpeed;
import com.ur.urcap.api.domain.value.simple.Speed;
import com.ur.urcap.domain.blend.BlendImpl;
import com.ur.urcap.domain.program.configurations.movenode.MoveJMotionParametersImpl;
import com.ur.urcap.domain.program.configurations.movenode.MoveJMoveNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.movenode.MoveLMotionParametersImpl;
import com.ur.urcap.domain.program.configurations.movenode.MoveLMoveNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.movenode.MoveNodeConfigFactoryImpl;
import com.ur.urcap.domain.program.configurations.movenode.MoveNodeFeatureImpl;
import com.ur.urcap.domain.program.configurations.movenode.MovePMotionParametersImpl;
import com.ur.urcap.domain.program.configurations.movenode.MovePMoveNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.movenode.UnresolvedFeatureSelectionImpl;
import com.ur.urcap.domain.value.AccelerationImpl;
import com.ur.urcap.domain.value.AngularAccelerationImpl;
import com.ur.urcap.domain.value.AngularSpeedImpl;
import com.ur.urcap.domain.value.LengthImpl;
import com.ur.urcap.domain.value.SpeedImpl;
import com.ur.urcap.installation.feature.FeatureImpl;

import gui.program.CircleMoveNode;
import gui.program.IgnoreProgramChanges;
import gui.program.MoveNode;
import gui.program.ThrowIfNonCompoundProgramChanges;
import gui.program.services.GeomFeatureReferenceBase;
import gui.program.services.ProgramReferenceService;
import gui.program.validation.MoveNodeValidationStrategyProvider;

import java.util.Enumeration;

import javax.swing.tree.TreeNode;

import static com.ur.urcap.api.domain.value.simple.Acceleration.Unit.M_S2;
import static com.ur.urcap.api.domain.value.simple.AngularAcceleration.Unit.RAD_S2;
import static com.ur.urcap.api.domain.value.simple.AngularSpeed.Unit.RAD_S;
import static com.ur.urcap.api.domain.value.simple.Length.Unit.M;
import static com.ur.urcap.api.domain.value.simple.Speed.Unit.M_S;
import static gui.program.MotionDefiningNode.MotionType.JOINT_MOVE;
import static gui.program.MotionDefiningNode.MotionType.LINEAR_MOVE;
import static gui.program.MotionDefiningNode.MotionType.PROCESS_MOVE;

/**
 * Implements the API MoveNode on top of ProgramNodeImpl, whose getRealProgramNode returns null
 * until a real GUI node has been set.
 */
public class MoveNodeImpl extends ProgramNodeImpl<MoveNode>
        implements com.ur.urcap.api.domain.program.nodes.builtin.MoveNode {

    /**
     * getConfigFactory always returns this same instance, and getConfig uses its default config
     * when no real node exists.
     */
    private final MoveNodeConfigFactoryImpl moveNodeConfigFactory;
    private final ProgramReferenceService programReferenceService;
    /**
     * Holds the pending or last-read config and stays null until setConfig or getConfig first
     * runs. It only decides the result while no real node exists; after that, getConfig overwrites
     * it from the real node.
     */
    private MoveNodeConfig config = null;

    public MoveNodeImpl(MoveNodeValidationStrategyProvider moveNodeValidationStrategyProvider,
                        ProgramReferenceService programReferenceService, MoveNode defaultRealNode) {
        this.programReferenceService = programReferenceService;
        this.moveNodeConfigFactory = new MoveNodeConfigFactoryImpl(moveNodeValidationStrategyProvider, defaultRealNode);
    }

    @Override
    public MoveNode createRealNode(RealNodeFactory realNodeFactory) throws IllegalArgumentException {
        // The real node is registered before the stored config is applied. If applyConfig throws
        // because of a circle-move child, the node is already set and the exception reaches the
        // caller.
        MoveNode realNode = realNodeFactory.create(this);
        setRealProgramNode(realNode);
        if (config != null) {
            applyConfig(config, realNode);
        }
        return realNode;
    }

    @Override
    void doVisit(int index, int depth, ProgramNodeVisitor visitor) {
        visitor.visit(this, index, depth);
    }

    @Override
    public MoveNodeConfigFactory getConfigFactory() {
        return moveNodeConfigFactory;
    }

    /**
     * Synchronized, like getConfig, so a write and a read of the config field on this instance
     * cannot interleave.
     */
    @Override
    @ThrowIfNonCompoundProgramChanges
    public synchronized com.ur.urcap.api.domain.program.nodes.builtin.MoveNode setConfig(MoveNodeConfig moveNodeConfig)
            throws IllegalArgumentException {
        return doSetConfig(moveNodeConfig);
    }

    @CompoundProgramChange
    @IgnoreProgramChanges(NonUIThreadOnly = true)
    private com.ur.urcap.api.domain.program.nodes.builtin.MoveNode doSetConfig(MoveNodeConfig moveNodeConfig)
            throws IllegalArgumentException {
        // The config is stored even when there is no real node yet, so createRealNode can apply it
        // once one is created.
        this.config = moveNodeConfig;
        MoveNode realNode = getRealProgramNode();
        if (realNode != null) {
            applyConfig(this.config, realNode);
        }
        return this;
    }

    @Override
    public synchronized MoveNodeConfig getConfig() {
        // Without a real node, the factory default is fetched once and then returned on every
        // later call. With a real node, the node is the source of truth, so changes made directly
        // on it show up, and each call builds a new config object.
        MoveNode realNode = getRealProgramNode();
        if (realNode == null) {
            if (this.config == null) {
                this.config = moveNodeConfigFactory.getDefaultMoveConfig();
            }
        } else {
            this.config = getActualConfig();
        }
        return this.config;
    }

    /**
     * A null config changes nothing. For MoveJ and MoveL, the circle-move check runs before any
     * setter, so a rejected config leaves the real node untouched. MoveJ never touches the feature
     * or blend radius, and those keep their earlier values on the real node.
     */
    private void applyConfig(MoveNodeConfig moveNodeConfig, MoveNode realProgramNode) throws IllegalArgumentException {
        if (moveNodeConfig == null) {
            return;
        }
        switch (moveNodeConfig.getConfigType()) {
            case MOVE_J:
                assertCircleMoveOnlyInMoveP(realProgramNode);
                MoveJMoveNodeConfig moveJMoveNodeConfig = (MoveJMoveNodeConfig) moveNodeConfig;
                realProgramNode.setMotionType(JOINT_MOVE);
                // The speed is passed as a plain number in rad/s; for example, a joint speed of
                // 1.05 rad/s becomes setSpeed(1.05).
                realProgramNode.setSpeed(moveJMoveNodeConfig.getMotionParameters().getJointSpeed().getAs(RAD_S));
                realProgramNode.setAcceleration(moveJMoveNodeConfig.getMotionParameters().getJointAcceleration().getAs(RAD_S2));
                break;

            case MOVE_L:
                assertCircleMoveOnlyInMoveP(realProgramNode);
                MoveLMoveNodeConfig moveLMoveNodeConfig = (MoveLMoveNodeConfig) moveNodeConfig;
                realProgramNode.setMotionType(LINEAR_MOVE);
                realProgramNode.setSpeed(moveLMoveNodeConfig.getMotionParameters().getToolSpeed().getAs(M_S));
                realProgramNode.setAcceleration(moveLMoveNodeConfig.getMotionParameters().getToolAcceleration().getAs(M_S2));
                FeatureSelection featureReference = moveLMoveNodeConfig.getFeatureSelection();
                setFeature(featureReference, realProgramNode);
                break;

            // MoveP skips the circle-move check, so circle-move children are allowed only under
            // this motion type.
            case MOVE_P:
                MovePMoveNodeConfig movePMoveNodeConfig = (MovePMoveNodeConfig) moveNodeConfig;
                realProgramNode.setMotionType(PROCESS_MOVE);
                realProgramNode.setSpeed(movePMoveNodeConfig.getMotionParameters().getToolSpeed().getAs(M_S));
                realProgramNode.setAcceleration(movePMoveNodeConfig.getMotionParameters().getToolAcceleration().getAs(M_S2));
                FeatureSelection featureReferenceMoveP = movePMoveNodeConfig.getFeatureSelection();
                setFeature(featureReferenceMoveP, realProgramNode);
                // The blend radius is sent in metres; for example, a 5 mm blend becomes 0.005.
                realProgramNode.setSharedProcessMoveBlendRadius(movePMoveNodeConfig.getMotionParameters().getBlend().getRadiusLength().getAs(M));
                break;
        }
    }

    private void assertCircleMoveOnlyInMoveP(MoveNode moveNode) throws IllegalArgumentException {
        if (hasCircleMoveChild(moveNode)) {
            throw new IllegalArgumentException("This move node contains a circle move which is only allowed under MoveP");
        }
    }

    /**
     * Only the node's direct children are checked. A CircleMoveNode deeper in the subtree is not
     * found.
     */
    private boolean hasCircleMoveChild(MoveNode moveNode) {
        Enumeration children = moveNode.children();
        while (children.hasMoreElements()) {
            TreeNode treeNode = (TreeNode) children.nextElement();
            if (treeNode instanceof CircleMoveNode) { return true; }
        }
        return false;
    }

    /**
     * For an unresolved selection of the UnresolvedFeatureSelectionImpl class, the reference it
     * carries is written back unchanged. Any other unresolved implementation clears the node's
     * reference to null. For resolved selections, the casts to MoveNodeFeature and FeatureImpl
     * require those exact implementations.
     */
    private void setFeature(FeatureSelection moveNodeFeatureSelection, MoveNode realProgramNode) {
        if (moveNodeFeatureSelection.getType() == FeatureSelection.SelectionType.UNRESOLVED_FEATURE) {
            if (moveNodeFeatureSelection instanceof UnresolvedFeatureSelectionImpl) {
                UnresolvedFeatureSelectionImpl unresolvedSelection = (UnresolvedFeatureSelectionImpl) moveNodeFeatureSelection;
                GeomFeatureReferenceBase geomFeatureReference = unresolvedSelection.getGeomFeatureReferenceBase();
                realProgramNode.setFeatureReference(geomFeatureReference);
            } else {
                realProgramNode.setFeatureReference(null);
            }
        } else {
            MoveNodeFeature featureSelection = (MoveNodeFeature) moveNodeFeatureSelection;
            Feature feature = featureSelection.getFeature();
            FeatureImpl selectedFeature = (FeatureImpl) feature;
            GeomFeatureReferenceBase geomFeatureReferenceBase;
            // Variable features and fixed features are looked up through different
            // ProgramReferenceService methods, so the real node receives the matching kind of
            // reference.
            if (selectedFeature.isVariable()) {
                geomFeatureReferenceBase = programReferenceService.getGeomFeatureVariable(selectedFeature.getFeature());
            } else {
                geomFeatureReferenceBase = programReferenceService.getGeomFeatureReference(selectedFeature.getFeature());
            }
            realProgramNode.setFeatureReference(geomFeatureReferenceBase);
        }
    }

    /**
     * Picks the config class from the real node's current motion type. Any motion type outside the
     * three handled ones returns a new MoveJ config from the factory instead of reading the node.
     */
    private MoveNodeConfig getActualConfig() {
        MoveNode realProgramNode = getRealProgramNode();
        switch (realProgramNode.getMotionType()) {
            case JOINT_MOVE:
                return getMoveJMoveNodeConfigFromRealNode(realProgramNode);
            case LINEAR_MOVE:
                return getMoveLMoveNodeConfigFromRealNode(realProgramNode);
            case PROCESS_MOVE:
                return getMovePMoveNodeConfigFromRealNode(realProgramNode);
            default:
                return moveNodeConfigFactory.createMoveJConfig();
        }
    }

    /**
     * Static, so it can build a config from any real node without this wrapper. The raw speed and
     * acceleration are tagged with the same units applyConfig writes in; for example, a stored
     * speed of 1.05 reads back as 1.05 rad/s.
     */
    public static MoveJMoveNodeConfig getMoveJMoveNodeConfigFromRealNode(MoveNode realProgramNode) {
        AngularSpeed angularSpeed = new AngularSpeedImpl(realProgramNode.getSpeed(), RAD_S);
        AngularAcceleration angularAcceleration = new AngularAccelerationImpl(realProgramNode.getAcceleration(), RAD_S2);
        MoveJMotionParameters moveJMotionParameters = new MoveJMotionParametersImpl(angularSpeed, angularAcceleration);
        return new MoveJMoveNodeConfigImpl(moveJMotionParameters);
    }

    /**
     * MoveL has no blend radius, so only speed, acceleration and the feature selection are read
     * from the node.
     */
    public static MoveLMoveNodeConfig getMoveLMoveNodeConfigFromRealNode(MoveNode realProgramNode) {
        Speed speed = new SpeedImpl(realProgramNode.getSpeed(), M_S);
        Acceleration acceleration = new AccelerationImpl(realProgramNode.getAcceleration(), M_S2);
        FeatureSelection featureSelection = getFeatureSelection(realProgramNode);
        MoveLMotionParametersImpl moveLMotionParameters = new MoveLMotionParametersImpl(speed, acceleration);
        return new MoveLMoveNodeConfigImpl(moveLMotionParameters, featureSelection);
    }

    public static MovePMoveNodeConfig getMovePMoveNodeConfigFromRealNode(MoveNode realProgramNode) {
        Speed speed = new SpeedImpl(realProgramNode.getSpeed(), M_S);
        Acceleration acceleration = new AccelerationImpl(realProgramNode.getAcceleration(), M_S2);
        // The shared process-move blend radius is read as a length in metres, which mirrors the
        // write in applyConfig.
        Blend blend = new BlendImpl(new LengthImpl(realProgramNode.getSharedProcessMoveBlendRadius(), M));
        FeatureSelection feature = getFeatureSelection(realProgramNode);
        MovePMotionParameters movePMotionParameters = new MovePMotionParametersImpl(speed, acceleration, blend);
        return new MovePMoveNodeConfigImpl(movePMotionParameters, feature);
    }

    /**
     * When FeatureImpl.wrapFeature returns null, the raw reference is kept inside an
     * UnresolvedFeatureSelectionImpl. setFeature then recognises that class and writes the same
     * reference back, so a read followed by a write does not lose an unwrappable reference.
     */
    private static FeatureSelection getFeatureSelection(MoveNode realProgramNode) {
        GeomFeatureReferenceBase featureReference = realProgramNode.getFeatureReference();
        Feature feature = FeatureImpl.wrapFeature(featureReference);
        if (feature == null) {
            return new UnresolvedFeatureSelectionImpl(featureReference);
        }
        return new MoveNodeFeatureImpl(feature);
    }

}
