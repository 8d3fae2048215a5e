// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.AnalogInput: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode;

import com.ur.urcap.api.domain.io.AnalogIO;

public interface AnalogInput extends AnalogInputSelection {

	AnalogIO getInput();
}
