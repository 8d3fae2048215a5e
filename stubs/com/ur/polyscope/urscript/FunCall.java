// Stand-in for the host program: com.ur.polyscope.urscript.FunCall, plain.
package com.ur.polyscope.urscript;

public class FunCall {}
