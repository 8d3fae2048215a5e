// Stand-in for the plug-in API type com.ur.urcap.api.contribution.program.CreationContext: only the members this project uses.
package com.ur.urcap.api.contribution.program;

public interface CreationContext {
	enum NodeCreationType {
		NEW, LOAD
	}

	NodeCreationType getNodeCreationType();
}
