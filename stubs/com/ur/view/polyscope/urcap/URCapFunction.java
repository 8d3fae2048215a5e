// Stand-in for the host program: com.ur.view.polyscope.urcap.URCapFunction, plain.
package com.ur.view.polyscope.urcap;

import java.util.List;

/**
 * A script function a plug-in added to the expression editor.
 */
public interface URCapFunction {
	String getName();

	List<String> getArguments();

	URCapInformation getURCapInformation();
}
