// Stand-in for the host program: com.ur.polyscope.viewfacade.program.IProgramRootNode, plain.
package com.ur.polyscope.viewfacade.program;

public interface IProgramRootNode {
}
