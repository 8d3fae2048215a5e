// Stand-in for the host program: com.ur.polyscope.urcaps.ExceptionHandling, plain.
package com.ur.polyscope.urcaps;

public class ExceptionHandling {

	/**
	 * The throwable and its stack frames up to, not including, the first frame of the exit point's class
	 * (the framework class whose code called the plug-in); all frames when that class is not found.
	 */
	public String getStackTraceOutsidePolyScope(Throwable throwable, StackTraceElement javaFrameworkExitPoint) {
		StringBuilder result = new StringBuilder(throwable.toString());
		for (StackTraceElement each : throwable.getStackTrace()) {
			if (javaFrameworkExitPoint != null && each.getClassName().equals(javaFrameworkExitPoint.getClassName())) {
				break;
			}
			result.append("\n\tat ").append(each);
		}
		return result.toString();
	}
}
