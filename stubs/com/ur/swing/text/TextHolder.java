// Stand-in for the host program: com.ur.swing.text.TextHolder, plain.
package com.ur.swing.text;

public interface TextHolder {

	String getText();

	void setText(String text);
}
