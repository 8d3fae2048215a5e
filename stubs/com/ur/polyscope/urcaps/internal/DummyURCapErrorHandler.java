// Stand-in for the host program: com.ur.polyscope.urcaps.internal.DummyURCapErrorHandler, plain: keeps no error.
package com.ur.polyscope.urcaps.internal;

import com.ur.polyscope.urcaps.URCapErrorHandler;

public class DummyURCapErrorHandler extends URCapErrorHandler {

	@Override
	public void handle(Throwable throwable) {
	}

	@Override
	public boolean hasError() {
		return false;
	}
}
