// Stand-in for the plug-in API type com.ur.urcap.api.domain.feature.BaseFeature: only the members this project uses.
package com.ur.urcap.api.domain.feature;

public interface BaseFeature extends Feature {
}
