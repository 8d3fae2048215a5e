/*
 * Registers the sample's HTML and Swing program nodes, HTML and Swing installation nodes, and
 * daemon with the OSGi service registry when the bundle starts; stop does nothing.
 */
package com.example.sample;

import com.ur.urcap.api.contribution.DaemonService;
import com.ur.urcap.api.contribution.InstallationNodeService;
import com.ur.urcap.api.contribution.ProgramNodeService;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Registers each service of the sample under its API interface.
 */
public class Activator implements BundleActivator {

	@Override
	public void start(BundleContext context) {
		// One daemon service instance is shared: the Swing installation node service receives it
		// so its nodes start and stop the same daemon that is registered as DaemonService below.
		SampleDaemonService daemonService = new SampleDaemonService();
		context.registerService(ProgramNodeService.class, new SampleProgramNodeService(), null);
		context.registerService(SwingProgramNodeService.class, new SampleSwingProgramNodeService(), null);
		context.registerService(InstallationNodeService.class, new SampleInstallationNodeService(), null);
		context.registerService(SwingInstallationNodeService.class, new SampleSwingInstallationNodeService(daemonService), null);
		context.registerService(DaemonService.class, daemonService, null);
	}

	@Override
	public void stop(BundleContext context) {
	}
}
