// Stand-in for the plug-in API type com.ur.urcap.api.ui.component.LabelComponent: only the members this project uses.
package com.ur.urcap.api.ui.component;

public interface LabelComponent {}
