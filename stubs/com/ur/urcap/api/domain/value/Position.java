// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.Position: only the members this project uses.
package com.ur.urcap.api.domain.value;

public interface Position {}
