// Stand-in for the plug-in API type com.ur.urcap.api.domain.variable.PersistedVariable: only the members this project uses.
package com.ur.urcap.api.domain.variable;

public interface PersistedVariable extends GlobalVariable {

	boolean isResolvable();
}
