// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveNodeFeature: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode;

import com.ur.urcap.api.domain.feature.Feature;

public interface MoveNodeFeature extends FeatureSelection {

	Feature getFeature();
}
