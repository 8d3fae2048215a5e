/*
 * A global variable that counts as resolvable exactly when it is registered, that is, when a real
 * variable exists and the lookup service holds an accepted entity under its name.
 */
package com.ur.urcap.domain.variable;

import com.ur.urcap.api.domain.variable.PersistedVariable;

import gui.installation.VariableLookupService;
import gui.program.EntityFactory;
import gui.program.Variable;

public class PersistedVariableImpl extends GlobalVariableImpl implements PersistedVariable {

	public PersistedVariableImpl(Variable realVariable, EntityFactory entityFactory, VariableLookupService variableLookupService) {
		super(realVariable, entityFactory, variableLookupService);
	}

	public PersistedVariableImpl(String variableName, EntityFactory entityFactory, VariableLookupService variableLookupService) {
		super(variableName, entityFactory, variableLookupService);
	}

	@Override
	public boolean isResolvable() {
		return isRegistered();
	}
}
