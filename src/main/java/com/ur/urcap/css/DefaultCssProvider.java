/*
 * Gives a DefaultCss that reads a classpath resource each time its text is requested.
 */
package com.ur.urcap.css;

import com.ur.lang.StreamUtils;

import javax.inject.Provider;

public class DefaultCssProvider implements Provider<DefaultCss> {
	@Override
	public DefaultCss get() {
		return new DefaultCss() {
			@Override
			public String getDefaultCss() {
				// The resource name is the polyscope.generation system property plus "html.css";
				// when the property is unset this gives "g3html.css", read from the classpath
				// root.
				String resource = System.getProperty("polyscope.generation", "g3") + "html.css";
				return StreamUtils.readFromStream(DefaultCssProvider.class.getResourceAsStream("/" + resource), "");
			}
		};
	}
}
