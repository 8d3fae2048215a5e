package com.ur.urcap.css.property;

import static com.ur.urcap.css.property.SupportedProperty.DISPLAY;

import com.ur.urcap.css.CSSPropertySwingStyler;
import com.ur.urcap.css.StyleProperties;

import javax.swing.JComponent;

import org.jsoup.nodes.Node;

/**
 * Supplies the CSS "display" property. It is not inherited: a node gets its declared value, or
 * "inline" when nothing or an unknown value is declared, so every node has a value. Block elements
 * get "block" from the default style sheet.
 */
public class DisplayDescriptor implements PropertyDescriptor {

	/**
	 * The display values the converter places components by. Applying one to a component changes
	 * nothing; the converter reads it instead.
	 */
	public enum Value implements CSSPropertySwingStyler {
		INLINE("inline"), BLOCK("block"), INLINE_BLOCK("inline-block"), NONE("none");

		private final String cssValue;

		private Value(String cssValue) {
			this.cssValue = cssValue;
		}

		@Override
		public void applyTo(JComponent component) {
			// placement is done by the converter
		}

		@Override
		public String getCSSValue() {
			return cssValue;
		}

		/**
		 * Returns null for a value that is not one of the constants.
		 */
		public static Value forCSSValue(String cssValue) {
			if (cssValue != null) {
				String value = cssValue.trim().toLowerCase();
				for (Value each : values()) {
					if (each.cssValue.equals(value)) {
						return each;
					}
				}
			}
			return null;
		}
	}

	private static final Value DEFAULT_VALUE = Value.INLINE;

	@Override
	public String getPropertyName() {
		return "display";
	}

	@Override
	public String computeValueFor(Node node, StyleProperties<String> computedParentStyle, StyleProperties<String> declaredStyle) {
		if (declaredStyle != null) {
			Value declaredValue = Value.forCSSValue(declaredStyle.getValue(DISPLAY));
			if (declaredValue != null) {
				return declaredValue.getCSSValue();
			}
		}
		return DEFAULT_VALUE.getCSSValue();
	}

	@Override
	public CSSPropertySwingStyler getSwingStyler(StyleProperties<String> computedStyle) {
		// Never null, since the converter switches on the value.
		Value value = Value.forCSSValue(computedStyle.getValue(DISPLAY));
		if (value == null) {
			value = DEFAULT_VALUE;
		}
		return value;
	}

}
