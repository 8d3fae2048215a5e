// Stand-in for the plug-in API type com.ur.urcap.api.domain.feature.ToolFeature: only the members this project uses.
package com.ur.urcap.api.domain.feature;

public interface ToolFeature extends Feature {
}
