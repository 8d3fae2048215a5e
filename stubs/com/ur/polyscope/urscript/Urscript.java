// Stand-in for the host program: com.ur.polyscope.urscript.Urscript, plain.
package com.ur.polyscope.urscript;

public class Urscript {}
