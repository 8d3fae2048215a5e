// Stand-in for the host program: com.ur.polyscope.urscript.Bool, plain.
package com.ur.polyscope.urscript;

public class Bool {}
