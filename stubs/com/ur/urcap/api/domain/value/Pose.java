// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.Pose: only the members this project uses.
package com.ur.urcap.api.domain.value;

public interface Pose {

	Position getPosition();

	Rotation getRotation();
}
