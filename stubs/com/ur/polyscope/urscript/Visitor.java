// Stand-in for the host program: com.ur.polyscope.urscript.Visitor, plain.
package com.ur.polyscope.urscript;

public interface Visitor {}
