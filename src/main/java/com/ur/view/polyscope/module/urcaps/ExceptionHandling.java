/*
 * Shows URCap exception dialogs, trims a stack trace relative to a given frame and exposes the
 * URCap error handler.
 */
package com.ur.view.polyscope.module.urcaps;

import com.ur.polyscope.urcaps.URCapErrorHandler;

public interface ExceptionHandling {
  void showURCapExceptionDialog(Throwable e, StackTraceElement javaFrameworkExitPoint, Class classInBundle);
  String getStackTraceOutsidePolyScope(Throwable throwable, StackTraceElement localBase);
  URCapErrorHandler getUrCapErrorHandler();
}
