// Stand-in for the plug-in API type com.ur.urcap.api.domain.function.Function: only the members this project uses.
package com.ur.urcap.api.domain.function;

public interface Function {}
