// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.Rotation: only the members this project uses.
package com.ur.urcap.api.domain.value;

public interface Rotation {}
