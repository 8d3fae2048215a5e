// Stand-in for the plug-in API type com.ur.urcap.api.domain.feature.FeaturePoint: only the members this project uses.
package com.ur.urcap.api.domain.feature;

import com.ur.urcap.api.domain.value.Pose;

public interface FeaturePoint extends Feature {

	Pose getPose();
}
