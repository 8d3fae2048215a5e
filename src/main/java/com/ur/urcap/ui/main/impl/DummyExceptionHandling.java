/*
 * Implements ExceptionHandling with no effects: no dialog is shown, the stack trace text is null,
 * and each call to getUrCapErrorHandler builds a new DummyURCapErrorHandler.
 */
package com.ur.urcap.ui.main.impl;

import com.ur.polyscope.urcaps.URCapErrorHandler;
import com.ur.polyscope.urcaps.internal.DummyURCapErrorHandler;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;

public class DummyExceptionHandling implements ExceptionHandling {
	public void showURCapExceptionDialog(Throwable e,
			StackTraceElement exitPoint, Class classInBundle) {
		// does nothing
	}

	public String getStackTraceOutsidePolyScope(Throwable e,
			StackTraceElement javaFrameworkExitPoint) {
		return null; // does nothing
	}

	public URCapErrorHandler getUrCapErrorHandler() {
		return new DummyURCapErrorHandler();
	}
}
