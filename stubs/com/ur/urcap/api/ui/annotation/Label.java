// Stand-in for the plug-in API type com.ur.urcap.api.ui.annotation.Label: only the members this project uses.
package com.ur.urcap.api.ui.annotation;

public interface Label {}
