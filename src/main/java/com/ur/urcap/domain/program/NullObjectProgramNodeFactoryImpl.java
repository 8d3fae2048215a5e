/*
 * Supplies inert placeholder program nodes in place of real ones, one per `create` overload. Each
 * overload ignores the node it is given. The URCap overload builds a fresh contribution node
 * backed by an empty model. The waypoint overload defers to an injected provider. The assignment
 * overload returns a node whose setters discard their input. The loop and pallet overloads return
 * bare nodes. The injector builds dependencies into one instance, and only the entity factory is
 * handed to the superclass.
 */
package com.ur.urcap.domain.program;

import com.ur.urcap.domain.variable.VariableFactoryImpl;
import com.ur.view.domain.program.expression.ExpressionBranchNode;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;
import com.ur.view.polyscope.module.urcaps.URCapContribution;

import gui.configuration.ConfigurationSettings;
import gui.installation.VariableLookupService;
import gui.program.AssignmentNode;
import gui.program.ContributableProgramNode;
import gui.program.EntityFactory;
import gui.program.LoopNode;
import gui.program.PalletNode;
import gui.program.TypedProgramNodeModel;
import gui.program.Variable;
import gui.program.WaypointNode;
import gui.program.waypointprovider.NullWaypointProvider;
import gui.tools.localization.TranslationLookup;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NullObjectProgramNodeFactoryImpl extends RealNodeFactoryImpl {

    /**
     * Passed into every placeholder URCap contribution that the inner class builds.
     */
    private final VariableFactoryImpl variableFactory;
    private TranslationLookup translationLookup;
    private ConfigurationSettings configurationSettings;
    private VariableLookupService variableLookupService;
    private ExceptionHandling exceptionHandling;
    /**
     * Source of waypoint placeholders, so this factory never constructs a waypoint itself.
     */
    private final NullWaypointProvider nullWaypointProvider;

    /**
     * Only `entityFactory` reaches `RealNodeFactoryImpl`; the remaining collaborators are kept in
     * this instance.
     */
    @Inject
    public NullObjectProgramNodeFactoryImpl(EntityFactory entityFactory, VariableFactoryImpl variableFactory,
                                            TranslationLookup translationLookup, ConfigurationSettings configurationSettings,
                                            VariableLookupService variableLookupService, ExceptionHandling exceptionHandling,
                                            NullWaypointProvider nullWaypointProvider) {
        super(entityFactory);
        this.variableFactory = variableFactory;
        this.translationLookup = translationLookup;
        this.configurationSettings = configurationSettings;
        this.variableLookupService = variableLookupService;
        this.exceptionHandling = exceptionHandling;
        this.nullWaypointProvider = nullWaypointProvider;
    }

    /**
     * The given URCap node is never read, and each call yields a new placeholder rather than a
     * shared one.
     */
    @Override
    public ContributableProgramNode create(URCapProgramNodeImpl urcapProgramNode) {
        return new NullObjectContributableProgramNode();
    }

    /**
     * The class is non-static so that it can read the enclosing factory's `variableFactory` and
     * `exceptionHandling`; it can only be created through a factory instance.
     */
    public class NullObjectContributableProgramNode extends ContributableProgramNode {
        public NullObjectContributableProgramNode() {
            // A new `TypedProgramNodeModel` per node means two placeholders never share model
            // state.
            super(new URCapContribution(null, null, new TypedProgramNodeModel(), variableFactory, exceptionHandling));
        }
    }

    @Override
    public WaypointNode create(WaypointNodeImpl waypointNode) {
    	// The waypoint argument is unused; what comes back is entirely up to the injected
    	// provider.
    	return nullWaypointProvider.get();
    }

    @Override
    public AssignmentNode create(AssignmentNodeImpl assignmentNode) {
        // Both setters are overridden to do nothing, so callers can configure this node without
        // any effect.
        return new AssignmentNode() {
            @Override
            public void setVariable(Variable variable) {
                // Do nothing
            }

            @Override
            public void setExpression(ExpressionBranchNode expressionBranchNode) {
                // Do nothing
            }
        };
    }

    @Override
    public LoopNode create(LoopNodeImpl loopNode) {
        // A default-constructed loop carrying nothing from `loopNode`.
        return new LoopNode();
    }

    @Override
    public PalletNode create(PalletNodeImpl palletNode) {
        // Both constructor arguments are null.
        return new PalletNode(null, null);
    }

}
