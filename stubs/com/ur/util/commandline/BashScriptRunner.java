// Stand-in for the host program: com.ur.util.commandline.BashScriptRunner, plain.
package com.ur.util.commandline;

public class BashScriptRunner {}
