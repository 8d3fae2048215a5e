// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MovePMoveNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode;

public interface MovePMoveNodeConfig extends MoveNodeConfig {

	MovePMotionParameters getMotionParameters();

	FeatureSelection getFeatureSelection();
}
