/*
 * Builds Variable API wrappers, for new global variables requested by name and for existing
 * program variables, and reads them back from persisted data. A new name is checked against a
 * pattern before a GlobalVariableImpl is made, and no real variable is created then.
 * createVariable picks the wrapper class from the runtime type of the program variable, and
 * readKeyValue uses it to turn a stored "Variable" node into a key and wrapper pair.
 */
package com.ur.urcap.domain.variable;

import com.ur.urcap.api.domain.value.expression.Expression;
import com.ur.urcap.api.domain.variable.GlobalVariable;
import com.ur.urcap.api.domain.variable.VariableException;
import com.ur.urcap.api.domain.variable.VariableFactory;
import com.ur.urcap.domain.DataModelReader;
import com.ur.view.polyscope.persistence.PersistReader;

import gui.installation.VariableLookupService;
import gui.program.EntityFactory;
import gui.program.Variable;
import gui.program.services.GeomFeatureVariable;
import gui.program.services.InstallationVariableReference;
import gui.tools.Pair;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class VariableFactoryImpl implements VariableFactory, DataModelReader {

	private static final int MAX_VARIABLE_NAME_LENGTH = 15;
	/**
	 * A letter followed by at most 14 letters, digits or underscores, so 1 to 15 characters in
	 * all: "a1_b" passes, while "1ab" or any 16-character name fails.
	 */
	private final Pattern legalName = Pattern.compile("[a-zA-Z][a-zA-Z0-9_]{0," + (MAX_VARIABLE_NAME_LENGTH - 1) + "}");

	private EntityFactory entityFactory;
	private VariableLookupService variableLookupService;

	@Inject
	public VariableFactoryImpl(EntityFactory entityFactory, VariableLookupService variableLookupService) {
		this.entityFactory = entityFactory;
		this.variableLookupService = variableLookupService;
	}

	@Override
	public GlobalVariable createGlobalVariable(String suggestedName) throws VariableException {
		// Null is rejected before matching and reported as "Variable name null is illegal";
		// matches() needs the whole string to fit the pattern.
		if (suggestedName == null || !legalName.matcher(suggestedName).matches()) {
			throw new VariableException(String.format("Variable name %s is illegal", suggestedName));
		}
		return createGlobalVariableImpl(suggestedName);
	}

	@Override
	public GlobalVariable createGlobalVariable(String suggestedName, Expression initialValue) throws VariableException {
		// The cast holds because the one-argument overload returns a GlobalVariableImpl; the
		// expression is only stored until createAndSetRealVariable runs.
		GlobalVariableImpl v = (GlobalVariableImpl) createGlobalVariable(suggestedName);
		v.setInitialExpression(initialValue);
		return v;
	}

	public AbstractVariable createVariable(Variable variable) {
		/*
		 * Installation variables and feature variables get their own wrapper
		 * types; any other variable is wrapped as a global variable.
		 */
		if (variable instanceof InstallationVariableReference) {
			// InstallationVariableReference is tested first, so a variable of both types gets the
			// installation wrapper.
			return new ValuePersistedVariableImpl(variable, entityFactory, variableLookupService);
		} else if (variable instanceof GeomFeatureVariable) {
			return new FeatureVariableImpl(variable, entityFactory, variableLookupService);
		} else {
			return new GlobalVariableImpl(variable, entityFactory, variableLookupService);
		}
	}

	/**
	 * Unlike createGlobalVariable, this does not check the name.
	 */
	public GlobalVariableImpl createGlobalVariableImpl(String suggestedName) {
		return new GlobalVariableImpl(suggestedName, entityFactory, variableLookupService);
	}

	@Override
	public boolean canRead(String nodeName) {
		return AbstractVariable.canRead(nodeName);
	}

	@Override
	public Pair<String, Object> readKeyValue(String nodeName, PersistReader reader) {
		// Any other node name yields null instead of a pair.
		if (AbstractVariable.canRead(nodeName)) {
			String key = AbstractVariable.readKey(reader);
			Variable variable = AbstractVariable.readValue(reader);
			AbstractVariable abstractVariable = createVariable(variable);
			return new Pair<String, Object>(key, abstractVariable);
		}
		return null;
	}

}
