// Stand-in for the host program: com.ur.polyscope.visualizer.viewfacade.PositionNodeType, plain.
package com.ur.polyscope.visualizer.viewfacade;

public enum PositionNodeType {
	FIXED, RELATIVE, VARIABLE
}
