// Stand-in for the plug-in API type com.ur.urcap.api.domain.variable.ValuePersistedVariable: only the members this project uses.
package com.ur.urcap.api.domain.variable;

public interface ValuePersistedVariable extends PersistedVariable {
}
