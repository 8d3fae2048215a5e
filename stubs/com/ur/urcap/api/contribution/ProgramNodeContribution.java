// Stand-in for the plug-in API type com.ur.urcap.api.contribution.ProgramNodeContribution: only the members this project uses.
package com.ur.urcap.api.contribution;

import com.ur.urcap.api.domain.script.ScriptWriter;

public interface ProgramNodeContribution {
	void openView();

	void closeView();

	String getTitle();

	boolean isDefined();

	void generateScript(ScriptWriter writer);
}
