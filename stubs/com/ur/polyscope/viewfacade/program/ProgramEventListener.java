// Stand-in for the host program: com.ur.polyscope.viewfacade.program.ProgramEventListener, plain.
package com.ur.polyscope.viewfacade.program;

public interface ProgramEventListener {

	void handleProgramEvent(ProgramEventType type);

	void handleProgramEvent(ProgramEventType type, IProgramRootNode programRootNode);
}
