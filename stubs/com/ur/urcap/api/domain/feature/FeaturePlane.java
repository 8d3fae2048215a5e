// Stand-in for the plug-in API type com.ur.urcap.api.domain.feature.FeaturePlane: only the members this project uses.
package com.ur.urcap.api.domain.feature;

public interface FeaturePlane extends Feature {

	FeaturePoint getPoint1();

	FeaturePoint getPoint2();

	FeaturePoint getPoint3();
}
