// Stand-in for the host program: com.ur.swing.RenderingStrategy, plain.
package com.ur.swing;

import javax.swing.Icon;

public interface RenderingStrategy {

	String getText(Object value);

	Icon getIcon(Object value);

	boolean hasError(Object value);
}
