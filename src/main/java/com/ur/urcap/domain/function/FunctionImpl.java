/*
 * Adapts a URCapFunction to the Function API by forwarding the name and arguments, and wraps its
 * URCapInformation for the providing-URCap query.
 */
package com.ur.urcap.domain.function;

import com.ur.urcap.api.domain.URCapInfo;
import com.ur.urcap.api.domain.function.Function;
import com.ur.urcap.manager.URCapInfoImpl;
import com.ur.view.polyscope.urcap.URCapFunction;

import java.util.List;

public class FunctionImpl implements Function {
	private final URCapFunction urCapFunction;

	public FunctionImpl(URCapFunction urCapFunction) {
		this.urCapFunction = urCapFunction;
	}

	@Override
	public String getName() {
		return urCapFunction.getName();
	}

	public List<String> getArguments() {
		return urCapFunction.getArguments();
	}

	@Override
	public URCapInfo getProvidingURCapInfo() {
		// Builds a new wrapper on each call; FunctionModelImpl.removeFunction casts this result
		// back to URCapInfoImpl to compare owners.
		return new URCapInfoImpl(urCapFunction.getURCapInformation());
	}
	
	@Override
	public String toString() {
		return getName();
	}

}
