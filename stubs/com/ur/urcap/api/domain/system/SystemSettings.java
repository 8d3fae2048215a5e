// Stand-in for the plug-in API type com.ur.urcap.api.domain.system.SystemSettings: only the members this project uses.
package com.ur.urcap.api.domain.system;

public interface SystemSettings {}
