// Stand-in for the host program: com.ur.polyscope.urcaps.ExceptionHandling, plain.
package com.ur.polyscope.urcaps;

public class ExceptionHandling {

	/**
	 * The throwable and its stack frames up to, not including, the given exit point (the frame where
	 * the call left the framework for plug-in code); all frames when the exit point is not found.
	 */
	public String getStackTraceOutsidePolyScope(Throwable throwable, StackTraceElement javaFrameworkExitPoint) {
		StringBuilder result = new StringBuilder(throwable.toString());
		for (StackTraceElement each : throwable.getStackTrace()) {
			if (javaFrameworkExitPoint != null && each.getClassName().equals(javaFrameworkExitPoint.getClassName())
					&& each.getMethodName().equals(javaFrameworkExitPoint.getMethodName())) {
				break;
			}
			result.append("\n\tat ").append(each);
		}
		return result.toString();
	}
}
