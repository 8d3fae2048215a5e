/*
 * Represents a geometry feature used as a variable, found by name instead of created. When nothing
 * is attached, getRealVariable asks the lookup service for geometry features with the stored name
 * and attaches the first whose variable is a GeomFeatureVariable; later calls return the cached
 * one. createAndSetRealVariable only returns what that lookup found.
 */
package com.ur.urcap.domain.variable;

import com.ur.polyscope.viewfacade.NamedEntity;
import com.ur.urcap.api.domain.variable.FeatureVariable;
import com.ur.util.Optional;

import gui.installation.VariableLookupService;
import gui.program.EntityFactory;
import gui.program.Variable;
import gui.program.services.GeomFeatureReferenceBase;
import gui.program.services.GeomFeatureVariable;

import java.util.Collection;

public class FeatureVariableImpl extends PersistedVariableImpl implements FeatureVariable {

	public FeatureVariableImpl(Variable realVariable, EntityFactory entityFactory, VariableLookupService variableLookupService) {
		super(realVariable, entityFactory, variableLookupService);
	}

	public FeatureVariableImpl(String name, EntityFactory entityFactory, VariableLookupService variableLookupService) {
		super(name, entityFactory, variableLookupService);
	}

	@Override
	public String getDisplayName() {
		if (getRealVariable() != null) {
			// The display name is built from the real variable's name through the feature-name and
			// suffix helpers; before a variable is found, the raw stored name is shown.
			String featureName = GeomFeatureReferenceBase.getFeatureClassName(getName());
			return GeomFeatureVariable.addVarSuffix(featureName);
		}
		return variableName;
	}

	@Override
	public Variable createAndSetRealVariable() {
		return getRealVariable();
	}

	@Override
	public Type getType() {
		return Type.FEATURE;
	}

	@Override
	public Variable getRealVariable() {
		if (super.getRealVariable() != null) {
			return super.getRealVariable();
		} else {
			// Uses the stored variableName, not getName, because getName calls updateName, which
			// calls back into this method.
			setRealVariableIfFeatureAndIsVariable(variableName);
			return super.getRealVariable();
		}
	}

	@SuppressWarnings("unchecked")
	private void setRealVariableIfFeatureAndIsVariable(String name) {
		Collection<NamedEntity> namedEntities = variableLookupService.getAllGeomFeaturesByName(name);
		for (NamedEntity namedEntity : namedEntities) {
			Optional<Variable> variableOptional = variableLookupService.getVariableFromNamedEntity(namedEntity);
			// Entities without a variable, or with another kind of variable, are skipped; if none
			// match, the field stays null and the lookup repeats on the next call.
			if (variableOptional.isPresent() && variableOptional.get() instanceof GeomFeatureVariable) {
				setRealVariable(variableOptional.get());
				return;
			}
		}
	}

	@Override
	protected boolean isNamedEntity(NamedEntity namedEntity) {
		// Registration counts only GeomFeatureVariable entities.
		return namedEntity instanceof GeomFeatureVariable;
	}

}
