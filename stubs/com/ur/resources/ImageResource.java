// Stand-in for the host program: com.ur.resources.ImageResource, plain: small icons of one colour (blank ones
// transparent) instead of the host's images.
package com.ur.resources;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ImageResource {

	private static Icon icon(int width, int height, Color color) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		if (color != null) {
			Graphics g = image.getGraphics();
			g.setColor(color);
			g.fillRect(2, 2, width - 4, height - 4);
			g.dispose();
		}
		return new ImageIcon(image);
	}

	public static Icon blank1x24() {
		return icon(1, 24, null);
	}

	public static Icon gtkAdd() {
		return icon(24, 24, Color.GREEN);
	}

	public static Icon gtkRemove() {
		return icon(24, 24, Color.RED);
	}

	public static Icon restart24x24() {
		return icon(24, 24, Color.ORANGE);
	}

	public static Icon programnodeGeomLineOk() {
		return icon(16, 16, Color.GREEN);
	}

	public static Icon programnodeGeomLineUndefined() {
		return icon(16, 16, Color.GRAY);
	}

	public static Icon programnodeGeomPlaneOk() {
		return icon(16, 16, Color.GREEN);
	}

	public static Icon programnodeGeomPlaneUndefined() {
		return icon(16, 16, Color.GRAY);
	}

	public static Icon programnodeGeomPointOk() {
		return icon(16, 16, Color.GREEN);
	}

	public static Icon programnodeGeomPointUndefined() {
		return icon(16, 16, Color.GRAY);
	}

	public static Icon urcapSetupScreenOk() {
		return icon(16, 16, Color.GREEN);
	}

	public static Icon urcapSetupScreenRestart() {
		return icon(16, 16, Color.ORANGE);
	}

	public static Icon urcapSetupScreenWarning() {
		return icon(16, 16, Color.YELLOW);
	}
}
