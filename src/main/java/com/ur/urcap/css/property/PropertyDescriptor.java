package com.ur.urcap.css.property;

import com.ur.urcap.css.CSSPropertySwingStyler;
import com.ur.urcap.css.StyleProperties;

import org.jsoup.nodes.Node;

/**
 * Describes one supported CSS property: its name, how its computed value follows from the parent's
 * computed style and the node's declared style, and how that value is applied to Swing.
 */
public interface PropertyDescriptor {

	String getPropertyName();

	/**
	 * Returns null when the node gets no value for this property. The declared style is null when
	 * nothing was declared for the node.
	 */
	String computeValueFor(Node node, StyleProperties<String> computedParentStyle, StyleProperties<String> declaredStyle);

	/**
	 * Called only for a computed style that holds a value for this property.
	 */
	CSSPropertySwingStyler getSwingStyler(StyleProperties<String> computedStyle);
}
