// Stand-in for the host program: com.ur.polyscope.visualizer.viewfacade.FeaturesLookup, plain.
package com.ur.polyscope.visualizer.viewfacade;

public class FeaturesLookup {}
