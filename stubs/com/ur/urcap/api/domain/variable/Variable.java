// Stand-in for the plug-in API type com.ur.urcap.api.domain.variable.Variable: only the members this project uses.
package com.ur.urcap.api.domain.variable;

public interface Variable {

	Type getType();

	String getDisplayName();

	enum Type {
		GLOBAL, FEATURE, VALUE_PERSISTED
	}
}
