// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.AnalogOutput: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode;

import com.ur.urcap.api.domain.io.AnalogIO;

public interface AnalogOutput extends AnalogOutputSelection {

	AnalogIO getOutput();
}
