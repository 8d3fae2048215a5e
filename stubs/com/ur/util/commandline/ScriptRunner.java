// Stand-in for the host program: com.ur.util.commandline.ScriptRunner, plain.
package com.ur.util.commandline;

public class ScriptRunner {}
