// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveJMoveNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode;

public interface MoveJMoveNodeConfig extends MoveNodeConfig {

	MoveJMotionParameters getMotionParameters();
}
