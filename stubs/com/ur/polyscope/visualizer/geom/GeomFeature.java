// Stand-in for the host program: com.ur.polyscope.visualizer.geom.GeomFeature, plain.
package com.ur.polyscope.visualizer.geom;

public class GeomFeature {}
