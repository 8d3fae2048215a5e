package com.ur.urcap.domain.undoredomanager;

import com.ur.polyscope.viewfacade.aspects.CompoundProgramChange;
import com.ur.swing.SwingUtil;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;
import com.ur.util.logging.Log;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;

import gui.program.NotNull;

import javax.inject.Inject;

/**
 * The undo/redo manager.
*/
public class UndoRedoManagerImpl implements UndoRedoManager {
    
    /**
     * Stack frame reported to the exception dialog as the exit point of the failing call. The class
     * is in sun.reflect up to Java 8 and in jdk.internal.reflect from Java 9.
     */
    private final StackTraceElement invokeExitPoint = new StackTraceElement((System.getProperty("java.version").startsWith("1.") ? "sun" : "jdk.internal") + ".reflect.NativeMethodAccessorImpl", "invoke0", "NativeMethodAccessorImpl.java", -2);
    
    private ExceptionHandling exceptionHandling;
       
    @Inject
    public UndoRedoManagerImpl(ExceptionHandling exceptionHandling) {

        this.exceptionHandling = exceptionHandling;
        
    }
    
    /**
     * Pre-condition: call is made on Swing event thread
     */
    @Override
    @CompoundProgramChange
    public void recordChanges(@NotNull UndoableChanges undoableChanges) {
        try {
            // The thread check throws inside the try, so a call from another thread is reported
            // through the dialog below instead of reaching the caller, and the changes are not
            // executed.
            if (!SwingUtil.isUiOrEventThread()) {
                throwUndoRedoException("Modification of program tree and/or data model not allowed outside UI thread");
            }
            undoableChanges.executeChanges();
        } catch (Throwable e) {
            // Any Throwable from the changes, errors included, is logged and shown to the user;
            // nothing is rethrown to the caller.
            Log.error(e.getMessage(), e);
            exceptionHandling.showURCapExceptionDialog(e, invokeExitPoint, undoableChanges.getClass());
        }
    }
    
    private void throwUndoRedoException(String message) {
        throw new UndoRedoException(message);
    }
    
}
