// Stand-in for the host program: com.ur.swing.RestrictedPanel, plain: a Swing panel of the given size and border that takes
// no component of a class the authorizer denies.
package com.ur.swing;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.border.Border;

public class RestrictedPanel extends JPanel {

	private final BundleClassAuthorizer classAuthorizer;

	public RestrictedPanel(Dimension dimension, Border border, BundleClassAuthorizer classAuthorizer) {
		this.classAuthorizer = classAuthorizer;
		if (dimension != null) {
			setPreferredSize(dimension);
		}
		if (border != null) {
			setBorder(border);
		}
	}

	@Override
	protected void addImpl(Component component, Object constraints, int index) {
		if (classAuthorizer != null && component != null && classAuthorizer.isDenied(component.getClass())) {
			throw new SecurityException("Component class not allowed: " + component.getClass().getName());
		}
		super.addImpl(component, constraints, index);
	}
}
