// Stand-in for the plug-in API type com.ur.urcap.api.domain.undoredo.UndoRedoManager: only the members this project uses.
package com.ur.urcap.api.domain.undoredo;

public interface UndoRedoManager {

	void recordChanges(UndoableChanges undoableChanges);
}
