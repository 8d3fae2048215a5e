// Stand-in for the plug-in API type com.ur.urcap.api.contribution.InstallationNodeContribution: only the members this project uses.
package com.ur.urcap.api.contribution;

import com.ur.urcap.api.domain.script.ScriptWriter;

public interface InstallationNodeContribution {
	void openView();

	void closeView();

	void generateScript(ScriptWriter writer);
}
