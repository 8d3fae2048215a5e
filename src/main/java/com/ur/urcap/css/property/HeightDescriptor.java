package com.ur.urcap.css.property;

import static com.ur.urcap.css.property.SizeUtils.getSize;
import static com.ur.urcap.css.property.SupportedProperty.HEIGHT;

import com.ur.urcap.css.CSSPropertySwingStyler;
import com.ur.urcap.css.StyleProperties;

import java.awt.Dimension;

import javax.swing.JComponent;

import org.jsoup.nodes.Node;

/**
 * Supplies the CSS "height" property: computes it as a pixel string and applies it to Swing as the
 * preferred height.
 */
class HeightDescriptor implements PropertyDescriptor {

	@Override
	public String getPropertyName() {
		return "height";
	}

	@Override
	public String computeValueFor(Node node, StyleProperties<String> computedParentStyle, StyleProperties<String> declaredStyle) {
		String parentValue = computedParentStyle.getValue(HEIGHT);
		// -1 stands in for the parent size when the parent style has no height.
		int parentSize = -1;
		if (parentValue != null) {
			parentSize = getSize(parentValue);
		}

		// Stays null when nothing is declared or the size comes back negative.
		String result = null;
		if (declaredStyle != null) {
			String userValue = declaredStyle.getValue(HEIGHT);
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
		return new HeightValue(computedStyle.getValue(HEIGHT));
	}

	private final class HeightValue implements CSSPropertySwingStyler {
		private final int size;

		private HeightValue(String cssValue) {
			this.size = getSize(cssValue);
		}

		@Override
		public void applyTo(JComponent component) {
			Dimension preferredSize = component.getPreferredSize();
			// Only the height changes; the current preferred width is kept.
			Dimension newPreferredSize = new Dimension(preferredSize.width, size);
			component.setPreferredSize(newPreferredSize);
		}

		@Override
		public String getCSSValue() {
			// Returns the bare number, without the "px" suffix that computeValueFor adds.
			return Integer.toString(size);
		}
	}

}
