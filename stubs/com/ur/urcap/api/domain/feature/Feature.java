// Stand-in for the plug-in API type com.ur.urcap.api.domain.feature.Feature: only the members this project uses.
package com.ur.urcap.api.domain.feature;

public interface Feature {

	String getName();

	boolean isDefined();
}
