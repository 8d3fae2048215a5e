// Stand-in for the host program: com.ur.view.polyscope.ReservedNames, plain.
package com.ur.view.polyscope;

public class ReservedNames {}
