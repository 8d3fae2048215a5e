// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointBlendParameters: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode;

import com.ur.urcap.api.domain.value.blend.Blend;

public interface WaypointBlendParameters extends BlendParameters {

	Blend getBlend();
}
