// Stand-in for the host program: com.ur.view.polyscope.module.ProgramModule, plain.
package com.ur.view.polyscope.module;

public interface ProgramModule {
    class ContributableProgramNodeFactory {
    }
}
