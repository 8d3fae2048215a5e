// Stand-in for the plug-in API type com.ur.urcap.api.ui.component.ImgComponent: only the members this project uses.
package com.ur.urcap.api.ui.component;

import java.awt.Image;

public interface ImgComponent extends HTMLComponent {
	void setImage(Image image);

	Image getImage();
}
