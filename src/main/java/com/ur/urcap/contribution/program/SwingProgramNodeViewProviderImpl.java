/*
 * Builds, on the first request, the Swing panel for a program node contribution and the view
 * object that fills it, then caches both until clear() is called. initialize() creates a
 * restricted panel, asks the service for a view, and lets the view build its UI into that panel.
 * If that succeeds, the panel is wrapped with a localized title. If anything in that step throws,
 * the error is logged and reported, and an error panel is cached instead. The two getters and
 * clear() share the cached state under the instance lock.
 */
package com.ur.urcap.contribution.program;

import com.ur.polyscope.urcaps.URCapErrorPanel;
import com.ur.swing.BundleClassAuthorizer;
import com.ur.swing.RestrictedPanel;
import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;
import com.ur.urcap.html.JComponentFactory;
import com.ur.urcap.html.ProgramNodeFactory;
import com.ur.util.logging.Log;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class SwingProgramNodeViewProviderImpl implements SwingProgramNodeViewProvider {
	/**
	 * The panel and title look comes from UIManager keys; UIManager.get returns null for a key
	 * that has not been set.
	 */
	private static final Dimension PANEL_DIMENSION = (Dimension) UIManager.get("ProgramNodeContributionPanel.dimensions");
	private static final Border PANEL_BORDER = (Border) UIManager.get("ProgramNodeContributionPanel.border");
	private static final Border TITLE_BORDER = (Border) UIManager.get("ProgramNodeContributionTitle.border");
	private static final Font TITLE_FONT = (Font) UIManager.get("ProgramNodeContributionTitle.font");
	private static final Color TITLE_BACKGROUND_COLOR = (Color) UIManager.get("ProgramNodeContributionTitle.background");

	private final SwingProgramNodeService userProgramNodeFactory;
	private final ProgramNodeFactory programNodeFactory;
	private final JComponentFactory componentFactory;
	private final ExceptionHandling exceptionHandling;
	private final BundleClassAuthorizer classAuthorizer;
	private final ViewAPIProvider viewAPIProvider;
	/**
	 * Guarded by the instance lock; once true, the getters return the cached objects without
	 * building anything.
	 */
	private boolean initialized = false;
	private JPanel viewComponent = null;
	private SwingProgramNodeView programNodeView = null;

	public SwingProgramNodeViewProviderImpl(SwingProgramNodeService userProgramNodeFactory, ProgramNodeFactory programNodeFactory, JComponentFactory componentFactory, ExceptionHandling exceptionHandling, BundleClassAuthorizer classAuthorizer,
			ViewAPIProvider viewAPIProvider) {
		this.userProgramNodeFactory = userProgramNodeFactory;
		this.programNodeFactory = programNodeFactory;
		this.componentFactory = componentFactory;
		this.exceptionHandling = exceptionHandling;
		this.classAuthorizer = classAuthorizer;
		this.viewAPIProvider = viewAPIProvider;
	}

	@Override
	public JComponent getJComponent() {
		// Builds on the first call only, so each getter sees the same panel and view until clear()
		// runs.
		initialize();
		return viewComponent;
	}

	@Override
	public SwingProgramNodeView getSwingProgramNodeView() {
		initialize();
		return programNodeView;
	}

	@Override
	public synchronized void clear() {
		this.initialized = false;
		this.viewComponent = null;
		this.programNodeView = null;
	}

	/**
	 * On failure, programNodeView may still hold the view whose buildUI threw, while viewComponent
	 * holds the error panel.
	 */
	private synchronized void initialize() {
		if (initialized) {
			return;
		}
		try {
			final RestrictedPanel restrictedComponent = new RestrictedPanel(PANEL_DIMENSION, PANEL_BORDER, classAuthorizer);
			try {
				programNodeView = userProgramNodeFactory.createView(viewAPIProvider);
				if (programNodeView == null) {
					throw new NullPointerException(userProgramNodeFactory.getClass().getSimpleName() + ".createView() returned null.");
				}
				// A one-element array lets the anonymous provider below read a flag that changes
				// after it is created; a plain local would have to be effectively final.
				final boolean[] inBuildUImethodCall = new boolean[] {
						true
				};
				try {
					programNodeView.buildUI(restrictedComponent, new ContributionProvider() {
						@Override
						public Object get() {
							// The selected node is fetched before the flag check, but the flag
							// check runs first among the errors, so a call made during buildUI
							// always fails with that message.
							ProgramNodeContribution selectedNode = programNodeFactory.getSelectedSwingProgramNodeContribution();
							if (inBuildUImethodCall[0]) {
								throw new IllegalStateException("This method should not be called directly from buildUI(), but rather as the result of a user action in the node.");
							}
							if (selectedNode == null) {
								throw new IllegalStateException("No node currently selected.");
							}
							return selectedNode;
						}
					});
				} finally {
					// Cleared in finally so calls made later from user actions pass the check,
					// even if buildUI threw.
					inBuildUImethodCall[0] = false;
				}
			} catch (Throwable e) {
				Log.error("Failed to create UI", e);
				// Element 1 of the current thread's stack is normally the frame of this method; it
				// marks where the URCap's code was entered, so the reported trace can be cut at
				// this point.
				StackTraceElement exitPoint = Thread.currentThread().getStackTrace()[1];
				exceptionHandling.showURCapExceptionDialog(e, exitPoint, userProgramNodeFactory.getClass());
				URCapErrorPanel urCapErrorPanel = exceptionHandling.getUrCapErrorHandler().getErrorPanel();
				urCapErrorPanel.setMetadataFromClass(userProgramNodeFactory.getClass());
				urCapErrorPanel.setStackTrace(exceptionHandling.getStackTraceOutsidePolyScope(e, exitPoint));
				viewComponent = urCapErrorPanel;
			}
			// Still null only when no error panel was set, so the title is added only to a view
			// that was built without error.
			if (viewComponent == null) {
				Locale locale = viewAPIProvider.getSystemAPI().getSystemSettings().getLocalization().getLocale();
				JPanel titleComponent = componentFactory.createTitlePanel(userProgramNodeFactory.getTitle(locale), TITLE_BACKGROUND_COLOR, TITLE_FONT, TITLE_BORDER);
				viewComponent = componentFactory.createTitledPanel(titleComponent, restrictedComponent);
			}
		} finally {
			// Set in finally, so a failed build is not retried on the next getter call; only
			// clear() allows another attempt.
			initialized = true;
		}
	}
}
