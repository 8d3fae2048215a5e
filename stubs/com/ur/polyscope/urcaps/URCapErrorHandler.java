// Stand-in for the host program: com.ur.polyscope.urcaps.URCapErrorHandler, plain.
package com.ur.polyscope.urcaps;

public class URCapErrorHandler {}
