/*
 * Adapts a GUI loop node to the URCap loop-node API by translating between config objects (always,
 * counter, expression) and the real node's type, count, variable, expression and thread-check
 * flag. A config set before the real node exists is held in the config field and applied once
 * createRealNode builds the node. Once the node exists, setConfig writes through immediately and
 * getConfig rebuilds a config from the node. Counter configs and the real node end up sharing one
 * loop-count variable.
 */
package com.ur.urcap.domain.program;

import com.ur.domain.services.NamingService;
import com.ur.polyscope.viewfacade.aspects.CompoundProgramChange;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.CounterLoopNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.ExpressionLoopNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.LoopNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.LoopNodeConfigFactory;
import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;
import com.ur.urcap.api.domain.variable.Variable;
import com.ur.urcap.domain.expression.ExpressionImpl;
import com.ur.urcap.domain.program.configurations.loopnode.AlwaysLoopNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.loopnode.CounterLoopNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.loopnode.ExpressionLoopNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.loopnode.LoopNodeConfigFactoryImpl;
import com.ur.urcap.domain.variable.AbstractVariable;
import com.ur.urcap.domain.variable.VariableFactoryImpl;
import com.ur.view.domain.program.expression.ExpressionBranchNode;

import gui.program.IgnoreProgramChanges;
import gui.program.LoopNode;
import gui.program.ProgramVariable;
import gui.program.ThrowIfNonCompoundProgramChanges;
import gui.program.validation.LoopNodeValidationStrategyProvider;

public class LoopNodeImpl extends ProgramNodeImpl<LoopNode> implements com.ur.urcap.api.domain.program.nodes.builtin.LoopNode {

    private final LoopNodeConfigFactory loopNodeConfigFactory;

    private final LoopNodeConfig defaultLoopNodeConfig;
    

    /**
     * Caches the last config, whether set by the caller or read back from the real node; null
     * until setConfig or getConfig runs.
     */
    private LoopNodeConfig config = null;
    
    private VariableFactoryImpl variableFactory;

	public LoopNodeImpl(LoopNode defaultLoopNode, NamingService namingService, LoopNodeValidationStrategyProvider loopNodeValidationStrategyProvider, VariableFactoryImpl variableFactory) {
		this.variableFactory = variableFactory;
		loopNodeConfigFactory = new LoopNodeConfigFactoryImpl(loopNodeValidationStrategyProvider, namingService, variableFactory);
		// Runs while config is still null, so a counting template gets a fresh variable from the
		// factory rather than a reused one.
		defaultLoopNodeConfig = getActualConfig(defaultLoopNode);
	}
	
    @Override
    public LoopNode createRealNode(RealNodeFactory realNodeFactory) {
        LoopNode realNode = realNodeFactory.create(this);
        setRealProgramNode(realNode);
        // Replays a config that setConfig stored while no real node existed.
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
	public LoopNodeConfigFactory getConfigFactory() {
		return loopNodeConfigFactory;
	}
	
    @Override
    @ThrowIfNonCompoundProgramChanges
    public synchronized com.ur.urcap.api.domain.program.nodes.builtin.LoopNode setConfig(LoopNodeConfig loopNodeConfig) {
        return doSetConfig(loopNodeConfig);
    }
    
    @CompoundProgramChange
    @IgnoreProgramChanges(NonUIThreadOnly = true)
    private com.ur.urcap.api.domain.program.nodes.builtin.LoopNode doSetConfig(LoopNodeConfig loopNodeConfig) {
        // Stored even without a real node so createRealNode can apply it later; a null config is
        // stored too, and applyConfig then ignores it.
        this.config = loopNodeConfig; 
        LoopNode realNode = getRealProgramNode();
        if (realNode != null) {
            applyConfig(this.config, realNode);
        }
        return this;
    }

    @Override
    public synchronized LoopNodeConfig getConfig() {
        LoopNode realNode = getRealProgramNode();
        if (realNode != null) {
            // The real node is the source of truth once it exists, so each call rebuilds the
            // config and reflects edits made to the node elsewhere.
            config = getActualConfig(realNode);
        } else if (config == null) {
            // Without a real node or an earlier setConfig, the default derived from the template
            // node is returned and cached.
            config = defaultLoopNodeConfig;
        }
        return config;
    }

    private void applyConfig(LoopNodeConfig config, LoopNode realNode) {
    	if (config == null) return;
    	
        switch (config.getConfigType()) {
            case ALWAYS: {
                realNode.setTypeAndCheckCondition(LoopNode.Type.FOREVER);
                break;
            }
            case COUNTER: {
            	setCounterConfigOnRealNode((CounterLoopNodeConfig) config, realNode);
                break;
            }
            case EXPRESSION: {
            	ExpressionLoopNodeConfig expressionLoopNodeConfig = (ExpressionLoopNodeConfig)config;
                realNode.setCheckConditionInSeperateThread(expressionLoopNodeConfig.isEvaluateContinously());
                // Assumes the config's expression is an ExpressionImpl, whose branch node is
                // handed straight to the real node.
                realNode.setExpressionAndType(((ExpressionImpl) expressionLoopNodeConfig.getExpression()).getExpressionBranchNode());
                break;
            }
        }
    }
    
    private void setCounterConfigOnRealNode(CounterLoopNodeConfig counterLoopNodeConfig, LoopNode realProgramNode) {
    	AbstractVariable loopCountVariable = (AbstractVariable) counterLoopNodeConfig.getLoopCountVariable();
        // An unregistered variable adopts the node's own variable, while a registered one that
        // differs (by identity) is pushed onto the node, so both sides refer to the same real
        // variable either way.
        if (!loopCountVariable.isRegistered()) {
        	loopCountVariable.setRealVariable(realProgramNode.getVariable());
        } else if (loopCountVariable.getRealVariable() != realProgramNode.getVariable()){
        	realProgramNode.setVariable(loopCountVariable.getRealVariable());
        }

        realProgramNode.setCountAndType(counterLoopNodeConfig.getLoopCount());
    }
    
    // Reuses the current counter config's variable when it matches the real node's variable
    private Variable getActualVariable(LoopNode realProgramNode) {
    	ProgramVariable realVariable = realProgramNode.getVariable();
    	if (config != null && config instanceof CounterLoopNodeConfig) {
    		CounterLoopNodeConfig counterLoopNodeConfig = (CounterLoopNodeConfig)config;
    		AbstractVariable loopCountVariable = (AbstractVariable) counterLoopNodeConfig.getLoopCountVariable();
    		// Mirrors setCounterConfigOnRealNode: an unregistered config variable is bound to the
    		// node's variable and returned, so repeated getConfig calls keep handing back the same
    		// Variable object.
    		if (!loopCountVariable.isRegistered()) {
        		loopCountVariable.setRealVariable(realVariable);
        		return loopCountVariable;
        	} else if (loopCountVariable.getRealVariable() == realVariable){
        		return loopCountVariable;
        	}
    	} 
    	// Reached when there is no counter config or its registered variable belongs to another
    	// node; each such call wraps the node's variable anew.
    	return variableFactory.createVariable(realVariable);
    }

    private LoopNodeConfig getActualConfig(LoopNode realProgramNode) {
        // FOREVER and any unlisted type both yield an always config.
        switch (realProgramNode.getType()) {
            case FOREVER:
            	return new AlwaysLoopNodeConfigImpl();
            case COUNTING:
            	int count = realProgramNode.getCount();
            	Variable actualVariable = getActualVariable(realProgramNode);
            	return new CounterLoopNodeConfigImpl(count, actualVariable);
            case WHILE:
            	ExpressionBranchNode expression = realProgramNode.getExpression();
            	boolean checkConditionInSeperateThread = realProgramNode.isCheckConditionInSeperateThread();
            	// Builds a new ExpressionImpl around the node's current branch node on each call,
            	// keeping the node's separate-thread check flag.
            	return new ExpressionLoopNodeConfigImpl(new ExpressionImpl(expression), checkConditionInSeperateThread);
            default:
                return new AlwaysLoopNodeConfigImpl();
        }
    }
}
