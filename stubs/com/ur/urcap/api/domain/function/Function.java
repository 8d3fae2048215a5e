// Stand-in for the plug-in API type com.ur.urcap.api.domain.function.Function: only the members this project uses.
package com.ur.urcap.api.domain.function;

import com.ur.urcap.api.domain.URCapInfo;

import java.util.List;

public interface Function {

	String getName();

	List<String> getArguments();

	URCapInfo getProvidingURCapInfo();
}
