// Stand-in for the host program: com.ur.view.polyscope.module.SetupModule, plain.
package com.ur.view.polyscope.module;

import com.ur.polyscope.security.RestrictedPoint;
import com.ur.polyscope.security.privilege.LockablePrivilegeLevel;
import com.ur.swing.CardPanel;

import java.util.Collection;

/**
 * A card contributed to the host's Setup screen.
 */
public interface SetupModule {
	RestrictedPoint<LockablePrivilegeLevel> getRestrictedPoint();

	String getTitle();

	String getActionName();

	CardPanel getCardPanel();

	Collection<CardPanel> getHiddenCardPanels();

	void dispose();
}
