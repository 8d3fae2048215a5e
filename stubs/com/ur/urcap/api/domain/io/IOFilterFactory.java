// Stand-in for the plug-in API type com.ur.urcap.api.domain.io.IOFilterFactory: only the members this project uses.
package com.ur.urcap.api.domain.io;

import com.ur.urcap.api.domain.util.Filter;

public final class IOFilterFactory {

	private IOFilterFactory() {
	}

	public static Filter<IO> inputFilter() {
		return new Filter<IO>() {
			@Override
			public boolean accept(IO io) {
				return io.isInput();
			}
		};
	}

	public static Filter<IO> outputFilter() {
		return new Filter<IO>() {
			@Override
			public boolean accept(IO io) {
				return !io.isInput();
			}
		};
	}
}
