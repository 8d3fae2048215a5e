// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.DigitalOutput: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode;

import com.ur.urcap.api.domain.io.IO;

public interface DigitalOutput extends DigitalOutputSelection {

	IO getOutput();
}
