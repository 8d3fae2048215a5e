/*
 * Wraps a program variable that can be created on demand. createAndSetRealVariable reuses the real
 * variable while it is registered; otherwise it makes a new one under a unique name, copies any
 * initial expression into it and attaches it. isNamedEntity counts an entity as this variable only
 * when it is the very same object as the real variable.
 */
package com.ur.urcap.domain.variable;

import com.ur.domain.services.NamingService;
import com.ur.polyscope.viewfacade.NamedEntity;
import com.ur.urcap.api.domain.value.expression.Expression;
import com.ur.urcap.api.domain.variable.GlobalVariable;
import com.ur.urcap.domain.expression.ExpressionImpl;

import gui.installation.VariableLookupService;
import gui.program.EntityFactory;
import gui.program.Variable;

public class GlobalVariableImpl extends AbstractVariable implements GlobalVariable {

	private Expression initialExpression;

	public GlobalVariableImpl(String suggestedName, EntityFactory entityFactory, VariableLookupService variableLookupService) {
		super(suggestedName, entityFactory, variableLookupService);
	}

	public GlobalVariableImpl(Variable realVariable, EntityFactory entityFactory, VariableLookupService variableLookupService) {
		super(realVariable, entityFactory, variableLookupService);
	}

	public Variable createAndSetRealVariable() {
		if (isRegistered()) {
			return getRealVariable();
		}
		// The naming service may return a name other than the suggested one; once setRealVariable
		// runs, getName reports the name actually used.
		Variable var = createNewVariable(getName());		
		
		if (initialExpression != null) {
			// The cast needs an ExpressionImpl; any other Expression type fails here with a
			// ClassCastException.
			var.getInitializeExpression().setExpression(((ExpressionImpl)initialExpression).getExpressionBranchNode());
		}
		
		setRealVariable(var);
		return var;
	}

	private Variable createNewVariable(String name) {
		NamingService namingService = entityFactory.getNamingService();
		name = namingService.makeUniqueName(Variable.class, name);
		return entityFactory.createVariable(name);
	}

	@Override
	public Type getType() {
		return Type.GLOBAL;
	}

	@Override
	protected boolean isNamedEntity(NamedEntity namedEntity) {
		if (getRealVariable() == namedEntity) {
			return true;
		}
		return false;
	}
	
	/**
	 * Read only by a later createAndSetRealVariable that builds a new variable; an already
	 * attached variable is not changed.
	 */
	public void setInitialExpression(Expression expression) {
		this.initialExpression = expression;
	}

}
