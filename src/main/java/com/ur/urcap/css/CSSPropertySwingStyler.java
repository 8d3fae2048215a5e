/*
 * A Swing styler that also gives the CSS value as text.
 */
package com.ur.urcap.css;

import com.ur.urcap.html.SwingStyler;

public interface CSSPropertySwingStyler extends SwingStyler {
	String getCSSValue();
}
