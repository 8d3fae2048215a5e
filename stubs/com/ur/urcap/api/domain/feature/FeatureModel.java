// Stand-in for the plug-in API type com.ur.urcap.api.domain.feature.FeatureModel: only the members this project uses.
package com.ur.urcap.api.domain.feature;

public interface FeatureModel {}
