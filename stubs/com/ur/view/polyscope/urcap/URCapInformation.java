// Stand-in for the host program: com.ur.view.polyscope.urcap.URCapInformation, plain.
package com.ur.view.polyscope.urcap;

public class URCapInformation {}
