// Stand-in for the host program: com.ur.polyscope.urcaps.URCapErrorPanel, plain.
package com.ur.polyscope.urcaps;

public class URCapErrorPanel {}
