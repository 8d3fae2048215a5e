// Stand-in for the plug-in API type com.ur.urcap.api.ui.component.LabelComponent: only the members this project uses.
package com.ur.urcap.api.ui.component;

import java.awt.Image;

public interface LabelComponent extends HTMLComponent {
	void setText(String text);

	String getText();

	void setImage(Image image);

	Image getImage();
}
