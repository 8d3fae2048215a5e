// Stand-in for the host program: com.ur.view.polyscope.urcap.impl.URCapFunctionImpl, plain.
package com.ur.view.polyscope.urcap.impl;

public class URCapFunctionImpl {}
