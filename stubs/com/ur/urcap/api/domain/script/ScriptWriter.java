// Stand-in for the plug-in API type com.ur.urcap.api.domain.script.ScriptWriter: only the members this project uses.
package com.ur.urcap.api.domain.script;

public interface ScriptWriter {}
