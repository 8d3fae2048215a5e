// Stand-in for the plug-in API type com.ur.urcap.api.domain.SystemAPI: only the members this project uses.
package com.ur.urcap.api.domain;

public interface SystemAPI {}
