// Stand-in for the plug-in API type com.ur.urcap.api.domain.undoredo.UndoableChanges: only the members this project uses.
package com.ur.urcap.api.domain.undoredo;

public interface UndoableChanges {

	void executeChanges();
}
