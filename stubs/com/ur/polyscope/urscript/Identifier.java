// Stand-in for the host program: com.ur.polyscope.urscript.Identifier, plain.
package com.ur.polyscope.urscript;

public class Identifier {}
