package com.ur.urcap.domain.undoredomanager;

/**
 * Thrown when undoable changes are recorded outside the rules of the undo/redo manager, such as
 * from a thread other than the UI thread.
 */
public class UndoRedoException extends RuntimeException {

    public UndoRedoException(String message) {
        super(message);
    }
}
