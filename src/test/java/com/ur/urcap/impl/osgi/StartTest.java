/*
 * Verifies in one test what starting the host leaves behind. The OSGi framework must hold the
 * module services and a ServicesBinder, and Activator must keep the same bundle context. The
 * sample bundle must be active and the URCap setup module must come first. Both facades must hand
 * out the URCap API.
 */
package com.ur.urcap.impl.osgi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ur.injection.ServicesBinder;
import com.ur.urcap.TestHost;
import com.ur.urcap.api.domain.URCapAPIFacade;
import com.ur.urcap.impl.ServicesFacade;
import com.ur.view.polyscope.module.BindingModule;
import com.ur.view.polyscope.module.InstallationModule;
import com.ur.view.polyscope.module.ProgramModule;
import com.ur.view.polyscope.module.SetupContributionsProvider;
import com.ur.view.polyscope.module.SetupModule;
import com.ur.view.polyscope.module.urcaps.URCapSetupModule;

import gui.main.setup.urcaps.ManageURCapsView;

import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class StartTest {

	@Test
	public void startRegistersTheServicesTheSetupModuleAndTheAPI() throws Exception {
		BundleContext context = TestHost.start().getFramework().getBundleContext();
		assertNotNull(context.getServiceReference(BindingModule.class));
		assertNotNull(context.getServiceReference(InstallationModule.class));
		assertNotNull(context.getServiceReference(ProgramModule.class));
		// ServicesBinder is looked up by its class name string, the other services by class.
		assertNotNull(context.getServiceReference(ServicesBinder.class.getName()));
		// Activator keeps a static reference, and it must be the very context the framework hands
		// out.
		assertSame(context, Activator.bundleContext);

		// Scans all bundles for the sample's symbolic name; if none matches, sample stays null and
		// the state check fails with a NullPointerException.
		Bundle sample = null;
		for (Bundle each : context.getBundles()) {
			if (TestHost.SAMPLE_NAME.equals(each.getSymbolicName())) {
				sample = each;
			}
		}
		assertEquals(Bundle.ACTIVE, sample.getState());

		// The URCap setup module is expected at index 0 of the setup modules, with the URCaps
		// management view as its card panel.
		SetupModule setupModule = TestHost.get(SetupContributionsProvider.class).getModules().get(0);
		assertTrue(setupModule instanceof URCapSetupModule);
		assertTrue(setupModule.getCardPanel() instanceof ManageURCapsView);

		assertNotNull(ServicesFacade.getURCapAPI());
		// Both facades must return one and the same API instance, not two equal ones.
		assertSame(ServicesFacade.getURCapAPI(), URCapAPIFacade.getURCapAPI());
		assertNotNull(URCapAPIFacade.getSystemAPI());
	}
}
