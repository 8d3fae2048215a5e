// Stand-in for the host program: com.ur.view.polyscope.interception.ProgramUndoRedoAspect, plain.
package com.ur.view.polyscope.interception;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The host's undo/redo aspect, without weaving: the woven advice is the closure linked to the
 * join point it is handed, and the aspect proceeds with it.
 */
public class ProgramUndoRedoAspect {
	private static final ProgramUndoRedoAspect INSTANCE = new ProgramUndoRedoAspect();

	public static ProgramUndoRedoAspect aspectOf() {
		return INSTANCE;
	}

	public Object aroundAnnotatedMethod(ProceedingJoinPoint joinPoint) {
		return Closures.proceed(joinPoint);
	}
}
