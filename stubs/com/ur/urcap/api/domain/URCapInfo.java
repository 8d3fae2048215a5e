// Stand-in for the plug-in API type com.ur.urcap.api.domain.URCapInfo: only the members this project uses.
package com.ur.urcap.api.domain;

public interface URCapInfo {

	String getSymbolicName();
}
