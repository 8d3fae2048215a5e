// Stand-in for the host program: com.ur.view.polyscope.urcap.URCapFunction, plain.
package com.ur.view.polyscope.urcap;

public class URCapFunction {}
