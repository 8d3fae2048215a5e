/*
 * Computes the CSS width property and applies it to Swing. computeValueFor resolves a declared
 * width against the parent's computed width and produces a pixel string. getSwingStyler turns a
 * computed width into a styler that sets a component's preferred width. Both directions go through
 * SizeUtils.getSize, so the string written here is the string the styler later reads back.
 */
package com.ur.urcap.css.property;

import static com.ur.urcap.css.property.SizeUtils.getSize;
import static com.ur.urcap.css.property.SupportedProperty.WIDTH;

import com.ur.urcap.css.CSSPropertySwingStyler;
import com.ur.urcap.css.StyleProperties;

import java.awt.Dimension;

import javax.swing.JComponent;

import org.jsoup.nodes.Node;

class WidthDescriptor implements PropertyDescriptor {

	@Override
	public String getPropertyName() {
		return "width";
	}

	@Override
	public String computeValueFor(Node node, StyleProperties<String> computedParentStyle, StyleProperties<String> declaredStyle) {
		// The parent style is read without a null check, so callers must always pass a computed
		// parent style.
		String parentValue = computedParentStyle.getValue(WIDTH);
		// -1 means the parent has no width; it is still passed to getSize as the reference size.
		int parentSize = -1;
		if (parentValue != null) {
			parentSize = getSize(parentValue);
		}

		String result = null;
		// A null declared style, a missing width or a negative size all return null, meaning no
		// width; a size of 120 returns "120px".
		if (declaredStyle != null) {
			String userValue = declaredStyle.getValue(WIDTH);
			if (userValue != null) {
				int size = getSize(userValue, parentSize);
				if (size >= 0) {
					result = Integer.toString(size) + "px";
				}
			}
		}
		return result;
	}

	@Override
	public CSSPropertySwingStyler getSwingStyler(StyleProperties<String> computedStyle) {
		return new WidthValue(computedStyle.getValue(WIDTH));
	}

	/**
	 * Parses the width once in the constructor, so applyTo and getCSSValue both reuse that single
	 * integer.
	 */
	private final class WidthValue implements CSSPropertySwingStyler {
		private final int size;

		private WidthValue(String cssValue) {
			this.size = getSize(cssValue);
		}

		@Override
		public void applyTo(JComponent component) {
			Dimension preferredSize = component.getPreferredSize();
			// Only the width is replaced; the component's current preferred height is kept.
			Dimension newPreferredSize = new Dimension(size, preferredSize.height);
			component.setPreferredSize(newPreferredSize);
		}

		@Override
		public String getCSSValue() {
			// Returns the bare number with no "px" suffix, unlike computeValueFor.
			return Integer.toString(size);
		}
	}

}
