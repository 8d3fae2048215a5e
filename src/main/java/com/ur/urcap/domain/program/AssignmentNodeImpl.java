package com.ur.urcap.domain.program;

import com.ur.polyscope.viewfacade.aspects.CompoundProgramChange;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.assignmentnode.AssignmentNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.assignmentnode.AssignmentNodeConfigFactory;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.assignmentnode.ExpressionAssignmentNodeConfig;
import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;
import com.ur.urcap.api.domain.variable.Variable;
import com.ur.urcap.domain.expression.ExpressionImpl;
import com.ur.urcap.domain.program.configurations.assignmentnode.AssignmentNodeConfigFactoryImpl;
import com.ur.urcap.domain.program.configurations.assignmentnode.ExpressionAssignmentNodeConfigImpl;
import com.ur.urcap.domain.variable.AbstractVariable;
import com.ur.urcap.domain.variable.VariableFactoryImpl;

import gui.program.AssignmentNode;
import gui.program.EntityFactory;
import gui.program.IgnoreProgramChanges;
import gui.program.ThrowIfNonCompoundProgramChanges;

public class AssignmentNodeImpl extends ProgramNodeImpl<AssignmentNode> implements com.ur.urcap.api.domain.program.nodes.builtin.AssignmentNode {

    private final AssignmentNodeConfigFactory assignmentNodeConfigFactory = new AssignmentNodeConfigFactoryImpl();

    private final EntityFactory entityFactory;

    private final VariableFactoryImpl variableFactory;

    private final AssignmentNodeConfig defaultAssignmentNodeConfig;

    private AssignmentNodeConfig config = null;

    public AssignmentNodeImpl(EntityFactory entityFactory, AssignmentNode defaultAssignmentNode, VariableFactoryImpl variableFactory) {
        this.entityFactory = entityFactory;
        this.variableFactory = variableFactory;
        // Runs while config is still null, so the default node's variable is wrapped anew.
        defaultAssignmentNodeConfig = getActualConfig(defaultAssignmentNode);
    }

    @Override
    public AssignmentNode createRealNode(RealNodeFactory realNodeFactory) {
        AssignmentNode realNode = realNodeFactory.create(this);
        setRealProgramNode(realNode);
        // A config set before the real node existed is applied here; without it the new node keeps
        // the variable from realNodeFactory.
        if (config != null) {
            applyConfig(config, realNode);
        }
        return getRealProgramNode();
    }

    @Override
    void doVisit(int index, int depth, ProgramNodeVisitor visitor) {
        visitor.visit(this, index, depth);
    }

    @Override
    public AssignmentNodeConfigFactory getConfigFactory() {
        return assignmentNodeConfigFactory;
    }

    @Override
    @ThrowIfNonCompoundProgramChanges
    public synchronized com.ur.urcap.api.domain.program.nodes.builtin.AssignmentNode setConfig(AssignmentNodeConfig assignmentNodeConfig) {
        return doSetConfig(assignmentNodeConfig);
    }

    @CompoundProgramChange
    @IgnoreProgramChanges(NonUIThreadOnly = true)
    private com.ur.urcap.api.domain.program.nodes.builtin.AssignmentNode doSetConfig(AssignmentNodeConfig assignmentNodeConfig) {
        // Stored even when there is no real node yet, so createRealNode can apply it later.
        this.config = assignmentNodeConfig;
        AssignmentNode realNode = getRealProgramNode();
        if (realNode != null) {
            applyConfig(this.config, realNode);
        }
        return this;
    }

    @Override
    public synchronized AssignmentNodeConfig getConfig() {
        AssignmentNode realNode = getRealProgramNode();
        if (realNode != null) {
            // The real node is the source of truth once it exists, so the config is rebuilt on
            // every call and picks up edits made directly on the node.
            config = getActualConfig(realNode);
        } else if (config == null) {
            config = defaultAssignmentNodeConfig;
        }
        return config;
    }

    private void applyConfig(AssignmentNodeConfig config, AssignmentNode realNode) {
        // A null config leaves the real node unchanged.
        if (config == null) return;

        switch (config.getConfigType()) {
            case EXPRESSION: {
                ExpressionAssignmentNodeConfig expressionAssignmentNodeConfig = (ExpressionAssignmentNodeConfig) config;
                // Only variables of type AbstractVariable are accepted; a variable not yet in the
                // program gets its real variable created here, a registered one is reused.
                AbstractVariable variable = (AbstractVariable) expressionAssignmentNodeConfig.getVariable();
                realNode.setVariable(variable.createAndSetRealVariable());
                // Only expressions of type ExpressionImpl are accepted; any other implementation
                // throws ClassCastException.
                realNode.setExpression(((ExpressionImpl) expressionAssignmentNodeConfig.getExpression()).getExpressionBranchNode());
                break;
            }
        }
    }

    /**
     * Reuses the current config's variable when it is bound to the real node's variable;
     * otherwise the node's variable is wrapped anew. A node without a variable gives null.
     */
    private Variable getActualVariable(AssignmentNode realProgramNode) {
        gui.program.Variable realVariable = realProgramNode.getVariable();
        if (realVariable == null) {
            return null;
        }
        if (config instanceof ExpressionAssignmentNodeConfig) {
            Variable variable = ((ExpressionAssignmentNodeConfig) config).getVariable();
            if (variable instanceof AbstractVariable && ((AbstractVariable) variable).getRealVariable() == realVariable) {
                return variable;
            }
        }
        return variableFactory.createVariable(realVariable);
    }

    private AssignmentNodeConfig getActualConfig(AssignmentNode realProgramNode) {
        return new ExpressionAssignmentNodeConfigImpl(getActualVariable(realProgramNode), new ExpressionImpl(realProgramNode.getExpression()));
    }
}
