// Stand-in for the host program: com.ur.view.polyscope.urcap.URCapFunctionService, plain.
package com.ur.view.polyscope.urcap;

public class URCapFunctionService {}
