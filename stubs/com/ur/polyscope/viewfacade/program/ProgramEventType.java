// Stand-in for the host program: com.ur.polyscope.viewfacade.program.ProgramEventType, plain.
package com.ur.polyscope.viewfacade.program;

public enum ProgramEventType {
	CLEANUP_CONTRIBUTION_VIEWS
}
