// Stand-in for the plug-in API type com.ur.urcap.api.domain.ProgramAPI: only the members this project uses.
package com.ur.urcap.api.domain;

public interface ProgramAPI {}
