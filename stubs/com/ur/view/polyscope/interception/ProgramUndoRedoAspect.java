// Stand-in for the host program: com.ur.view.polyscope.interception.ProgramUndoRedoAspect, plain.
package com.ur.view.polyscope.interception;

public class ProgramUndoRedoAspect {}
