/*
 * Represents an installation variable, found by name instead of created. When nothing is attached,
 * getRealVariable asks the lookup service for installation variables with the stored name and
 * attaches the first, cast to InstallationVariableReference. An empty result leaves the field
 * null, so the next call retries. Registration counts only InstallationVariableReference entities.
 */
package com.ur.urcap.domain.variable;

import com.ur.polyscope.viewfacade.NamedEntity;
import com.ur.urcap.api.domain.variable.ValuePersistedVariable;

import gui.installation.VariableLookupService;
import gui.program.EntityFactory;
import gui.program.Variable;
import gui.program.services.InstallationVariableReference;

import java.util.Collection;

public class ValuePersistedVariableImpl extends PersistedVariableImpl implements ValuePersistedVariable {

	public ValuePersistedVariableImpl(Variable realVariable, EntityFactory entityFactory, VariableLookupService variableLookupService) {
		super(realVariable, entityFactory, variableLookupService);
	}

	public ValuePersistedVariableImpl(String name, EntityFactory entityFactory, VariableLookupService variableLookupService) {
		super(name, entityFactory, variableLookupService);
	}

	@Override
	public Variable createAndSetRealVariable() {
		/*
		 * A value persisted variable is not created here; only an existing
		 * installation variable is returned.
		 */
		return getRealVariable();
	}

	@Override
	public Type getType() {
		return Type.VALUE_PERSISTED;
	}

	@Override
	public Variable getRealVariable() {
		if (super.getRealVariable() != null) {
			return super.getRealVariable();
		} else {
			// Uses the raw field, not getName, because getName calls updateName, which calls back
			// into this method.
			setRealVariableIfInInstallation(variableName);
			return super.getRealVariable();
		}
	}

	@SuppressWarnings("unchecked")
	private void setRealVariableIfInInstallation(String name) {
		Collection<NamedEntity> namedEntities = variableLookupService.getInstallationVariablesByName(name);
		for (NamedEntity namedEntity : namedEntities) {
			// Returns after the first entity, so when several share the name only the first is
			// attached.
			setRealVariable((InstallationVariableReference) namedEntity);
			return;
		}

	}

	@Override
	protected boolean isNamedEntity(NamedEntity namedEntity) {
		return namedEntity instanceof InstallationVariableReference;
	}

}
