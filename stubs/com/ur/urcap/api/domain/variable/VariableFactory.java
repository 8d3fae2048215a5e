// Stand-in for the plug-in API type com.ur.urcap.api.domain.variable.VariableFactory: only the members this project uses.
package com.ur.urcap.api.domain.variable;

import com.ur.urcap.api.domain.value.expression.Expression;

public interface VariableFactory {

	GlobalVariable createGlobalVariable(String suggestedName) throws VariableException;

	GlobalVariable createGlobalVariable(String suggestedName, Expression initialValue) throws VariableException;
}
