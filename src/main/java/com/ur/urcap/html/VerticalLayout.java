package com.ur.urcap.html;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks the visible components of a container from top to bottom, each at its preferred size,
 * with a fixed gap between them. The alignment places each component horizontally; BOTH stretches
 * it to the container's width. The anchor places the whole stack vertically when the container is
 * taller than the stack.
 */
public class VerticalLayout implements LayoutManager {
	/** Alignment and anchor */
	public static final int CENTER = 0;
	/** Alignment */
	public static final int RIGHT = 1;
	/** Alignment */
	public static final int BOTH = 3;
	/** Anchor */
	public static final int BOTTOM = 2;

	private final int vgap;
	private final int alignment;
	private final int anchor;

	public VerticalLayout(int vgap, int alignment, int anchor) {
		this.vgap = vgap;
		this.alignment = alignment;
		this.anchor = anchor;
	}

	@Override
	public void addLayoutComponent(String name, Component comp) {
	}

	@Override
	public void removeLayoutComponent(Component comp) {
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		return layoutSize(parent, false);
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return layoutSize(parent, true);
	}

	private Dimension layoutSize(Container parent, boolean minimum) {
		synchronized (parent.getTreeLock()) {
			int width = 0;
			int height = 0;
			int visibleCount = 0;
			for (Component each : parent.getComponents()) {
				if (each.isVisible()) {
					Dimension size = minimum ? each.getMinimumSize() : each.getPreferredSize();
					width = Math.max(width, size.width);
					height += size.height;
					visibleCount++;
				}
			}
			if (visibleCount > 1) {
				height += (visibleCount - 1) * vgap;
			}
			Insets insets = parent.getInsets();
			return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
		}
	}

	@Override
	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			int availableWidth = parent.getWidth() - insets.left - insets.right;
			int availableHeight = parent.getHeight() - insets.top - insets.bottom;
			int stackHeight = preferredLayoutSize(parent).height - insets.top - insets.bottom;

			int y = insets.top;
			if (anchor == CENTER) {
				y += Math.max(0, (availableHeight - stackHeight) / 2);
			} else if (anchor == BOTTOM) {
				y += Math.max(0, availableHeight - stackHeight);
			}

			for (Component each : parent.getComponents()) {
				if (!each.isVisible()) {
					continue;
				}
				Dimension size = each.getPreferredSize();
				int width = size.width;
				int x = insets.left;
				if (alignment == BOTH) {
					width = availableWidth;
				} else if (alignment == CENTER) {
					x += (availableWidth - width) / 2;
				} else if (alignment == RIGHT) {
					x += availableWidth - width;
				}
				each.setBounds(x, y, width, size.height);
				y += size.height + vgap;
			}
		}
	}
}
