/*
 * Collects program node factories for one contribution, built from either an HTML-backed service
 * or a Swing service, and exposes them read-only. The HTML path converts the markup into one
 * component up front and falls back to an error panel when non-empty markup yields no component.
 * The Swing path reuses one view provider per service class across every instance through a static
 * map, and that provider is cleared on a cleanup program event. Both paths wrap the user service
 * in an adapter, pass it with the URCap information to a factory from the injected provider, and
 * keep the factory only if it reports itself valid.
 */
package com.ur.urcap.html;

import com.ur.lang.StringUtils;
import com.ur.polyscope.urcaps.URCapErrorPanel;
import com.ur.polyscope.viewfacade.program.IProgramRootNode;
import com.ur.polyscope.viewfacade.program.ProgramEventListener;
import com.ur.polyscope.viewfacade.program.ProgramEventType;
import com.ur.swing.BundleClassAuthorizer;
import com.ur.urcap.api.contribution.ProgramNodeService;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.contribution.program.SwingProgramNodeViewProvider;
import com.ur.urcap.contribution.program.SwingProgramNodeViewProviderImpl;
import com.ur.urcap.ui.ProgramContribution;
import com.ur.util.event.EventManager;
import com.ur.util.logging.Log;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;
import com.ur.view.polyscope.urcap.URCapInformation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.JComponent;

public class UIProgramContribution implements ProgramContribution {

	/**
	 * Holds only factories whose isValidContribution returned true; invalid ones are logged and
	 * dropped.
	 */
	private final List<ProgramNodeFactory> factories = new ArrayList<ProgramNodeFactory>();
	private final UIConverter converter;
	private final javax.inject.Provider<ProgramNodeFactory> programNodeFactoryProvider;

	private final EventManager eventManager;

	private ProgramAPIProvider programAPIProvider;
	private final ViewAPIProvider viewAPIProvider;

	/**
	 * Keyed by the user service's class and shared by every instance, so a later registration of
	 * the same class gets the provider built at the first one, including the ProgramNodeFactory
	 * passed in then.
	 */
	private static final Map<Class, SwingProgramNodeViewProvider> viewProviderMap = new HashMap<Class, SwingProgramNodeViewProvider>();

	private JComponentFactory componentFactory;

	private Provider<HTMLProgramNodeServiceAdapter> htmlProgramNodeServiceAdapterProvider;
	private Provider<SwingProgramNodeServiceAdapter> swingProgramNodeServiceAdapterProvider;
	private ExceptionHandling exceptionHandling;
	private BundleClassAuthorizer classAuthorizer;

	@Inject
	public UIProgramContribution(Provider<ProgramNodeFactory> programNodeFactoryProvider, UIConverter converter,
			JComponentFactory componentFactory, Provider<HTMLProgramNodeServiceAdapter> htmlProgramNodeServiceAdapterProvider,
			Provider<SwingProgramNodeServiceAdapter> swingProgramNodeServiceAdapterProvider, ExceptionHandling exceptionHandling,
			BundleClassAuthorizer classAuthorizer, EventManager eventManager,
			ProgramAPIProvider programAPIProvider, ViewAPIProvider viewAPIProvider) {

		this.converter = converter;
		this.programNodeFactoryProvider = programNodeFactoryProvider;
		this.componentFactory = componentFactory;
		this.htmlProgramNodeServiceAdapterProvider = htmlProgramNodeServiceAdapterProvider;
		this.swingProgramNodeServiceAdapterProvider = swingProgramNodeServiceAdapterProvider;
		this.exceptionHandling = exceptionHandling;
		this.classAuthorizer = classAuthorizer;
		this.eventManager = eventManager;
		this.programAPIProvider = programAPIProvider;
		this.viewAPIProvider = viewAPIProvider;
	}

	@SuppressWarnings("rawtypes")
	public void addProgramNodeFactory(final String html, final Object userProgramNodeFactory, URCapInformation urCapInformation) {
		// Anything that is not a ProgramNodeService is rejected with an IllegalStateException
		// before any adapter or factory is fetched.
		if (userProgramNodeFactory instanceof ProgramNodeService) {

			JComponent viewComponent = null;
			// With null markup the conversion is skipped and the view stays null.
			if (html != null) {
				viewComponent = converter.convert(html);
			}

			// If there was a problem in the conversion instantiate the error panel
			if (viewComponent == null && !StringUtils.isNullOrEmpty(html)) {
				// Reached only when there was markup but the converter returned null; the panel is
				// given the user service's class.
				URCapErrorPanel urCapErrorPanel = exceptionHandling.getUrCapErrorHandler().getErrorPanel();
				urCapErrorPanel.setMetadataFromClass(userProgramNodeFactory.getClass());
				viewComponent = urCapErrorPanel;
			}

			HTMLProgramNodeServiceAdapter htmlProgramNodeServiceAdapter = htmlProgramNodeServiceAdapterProvider.get();
			htmlProgramNodeServiceAdapter.setHTMLProgramNodeService((ProgramNodeService) userProgramNodeFactory);

			// The factory's component provider returns this one component (or null) on every call,
			// unlike the Swing path.
			final ProgramNodeFactory factory = createProgramNodeFactory(viewComponent, htmlProgramNodeServiceAdapter, urCapInformation);

			if (factory.isValidContribution()) {
				factories.add(factory);
			} else {
				// Registration failure is only logged; the method still returns normally and the
				// factory is discarded.
				Log.error("Failed to contribute ProgramNodeFactory due to missing Contribution Id");
			}
		} else
			throw new IllegalStateException("Failed: User defined object should extend " + ProgramNodeService.class.getName());
	}

	public void addProgramNodeFactory(final SwingProgramNodeService userProgramNodeFactory, URCapInformation urCapInformation) {
		// Fetched before the view provider so it can be handed to a new provider if this class has
		// none yet.
		final ProgramNodeFactory programNodeFactory = programNodeFactoryProvider.get();

		// May return a provider created by an earlier registration of the same class.
		final SwingProgramNodeViewProvider viewProvider = getViewProvider(userProgramNodeFactory, programNodeFactory);

		SwingProgramNodeServiceAdapter swingProgramNodeServiceAdapter = swingProgramNodeServiceAdapterProvider.get();
		swingProgramNodeServiceAdapter.setSwingProgramNodeServiceAndView(userProgramNodeFactory, viewProvider, programAPIProvider);
		// Asks the shared view provider at each call instead of capturing a component now, so the
		// factory follows whatever that provider holds.
		programNodeFactory.setJComponentProvider(new Provider<JComponent>() {
			@Override
			public JComponent get() {
				return viewProvider.getJComponent();
			}
		});

		programNodeFactory.setUserProgramNodeFactoryAndURCapInformation(swingProgramNodeServiceAdapter, urCapInformation);

		if (programNodeFactory.isValidContribution()) {
			factories.add(programNodeFactory);
		} else {
			Log.error("Failed to contribute ProgramNodeFactory due to missing Contribution Id");
		}
	}

	/**
	 * Creates at most one provider per service class and attaches one cleanup listener when it
	 * does. It locks the map, which every instance shares.
	 */
	private SwingProgramNodeViewProvider getViewProvider(final SwingProgramNodeService userProgramNodeFactory, ProgramNodeFactory programNodeFactory) {
		synchronized (viewProviderMap) {
			Class serviceClass = userProgramNodeFactory.getClass();
			SwingProgramNodeViewProvider viewProvider = viewProviderMap.get(serviceClass);

			if (viewProvider == null) {
				viewProvider = new SwingProgramNodeViewProviderImpl(
						userProgramNodeFactory,
						programNodeFactory,
						componentFactory,
						exceptionHandling,
						classAuthorizer,
						viewAPIProvider);

				viewProviderMap.put(serviceClass, viewProvider);

				// A separate final local is needed because the anonymous listener can only capture
				// effectively final variables and viewProvider is reassigned above.
				final SwingProgramNodeViewProvider currentViewProvider = viewProvider;

				eventManager.addWeakListener(this, ProgramEventListener.class, new ProgramEventListener() {
					@Override
					public void handleProgramEvent(ProgramEventType evt) {
						if (evt == ProgramEventType.CLEANUP_CONTRIBUTION_VIEWS) {
							currentViewProvider.clear();
						}
					}

					// The two-argument event form forwards to the one-argument form, so both clear
					// the provider on CLEANUP_CONTRIBUTION_VIEWS and ignore every other event
					// type.
					@Override
					public void handleProgramEvent(ProgramEventType evt, IProgramRootNode programRootNode) {
						handleProgramEvent(evt);
					}
				});
			}
			return viewProvider;
		}
	}

	/**
	 * Used only by the HTML path; viewComponent is final so the anonymous provider can capture it.
	 */
	private ProgramNodeFactory createProgramNodeFactory(final JComponent viewComponent, ProgramNodeServiceAdapter userProgramNodeFactory, URCapInformation urCapInformation) {
		final ProgramNodeFactory programNodeFactory = programNodeFactoryProvider.get();

		programNodeFactory.setJComponentProvider(new Provider<JComponent>() {
			@Override
			public JComponent get() {
				return viewComponent;
			}
		});

		programNodeFactory.setUserProgramNodeFactoryAndURCapInformation(userProgramNodeFactory, urCapInformation);
		return programNodeFactory;
	}

	@Override
	public Collection<ProgramNodeFactory> getProgramNodeFactories() {
		// A read-only view of the live list, so callers see factories added later but cannot add
		// or remove any.
		return Collections.unmodifiableList(factories);
	}

}
