// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.ExpressionOutput: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode;

import com.ur.urcap.api.domain.io.IO;

public interface ExpressionOutput extends ExpressionOutputSelection {

	IO getOutput();
}
