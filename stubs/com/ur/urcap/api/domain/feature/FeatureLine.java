// Stand-in for the plug-in API type com.ur.urcap.api.domain.feature.FeatureLine: only the members this project uses.
package com.ur.urcap.api.domain.feature;

public interface FeatureLine extends Feature {

	FeaturePoint getPoint1();

	FeaturePoint getPoint2();
}
