/*
 * A selector paired with its parsed properties; inline styles use "" as the selector.
 */
package com.ur.urcap.css;

public class StyleRule {
	private final String selector;
	private final StyleProperties<String> properties;

	public StyleRule(String selector, StyleProperties<String> properties) {
		this.selector = selector;
		this.properties = properties;
	}

	public String getSelector() {
		return selector;
	}

	public StyleProperties<String> getProperties() {
		return properties;
	}

	@Override
	public String toString() {
		// With selector "p" the text is "p " followed by the properties' own text; with "" only
		// the properties' text is returned.
		return (selector.equals("") ? "" : (selector + " ")) + properties.toString();
	}
}
