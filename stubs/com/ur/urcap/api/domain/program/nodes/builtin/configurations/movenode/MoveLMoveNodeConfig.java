// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveLMoveNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode;

public interface MoveLMoveNodeConfig extends MoveNodeConfig {

	MoveLMotionParameters getMotionParameters();

	FeatureSelection getFeatureSelection();
}
