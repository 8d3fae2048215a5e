/*
 * Supplies the Swing installation node titled Sample Daemon for every locale. A view is created
 * first and then a contribution bound to it; each contribution gets the one daemon service passed
 * in by the activator, so every node controls the same daemon. configureContribution leaves the
 * configuration as given.
 */
package com.example.sample;

import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.installation.ContributionConfiguration;
import com.ur.urcap.api.contribution.installation.CreationContext;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.Locale;

/**
 * An installation node with a Swing view that starts and stops the sample daemon.
 */
public class SampleSwingInstallationNodeService implements SwingInstallationNodeService<SampleSwingInstallationNodeContribution, SampleSwingInstallationNodeView> {

	private final SampleDaemonService daemonService;

	public SampleSwingInstallationNodeService(SampleDaemonService daemonService) {
		this.daemonService = daemonService;
	}

	@Override
	public void configureContribution(ContributionConfiguration configuration) {
	}

	@Override
	public String getTitle(Locale locale) {
		return "Sample Daemon";
	}

	@Override
	public SampleSwingInstallationNodeView createView(ViewAPIProvider apiProvider) {
		return new SampleSwingInstallationNodeView();
	}

	@Override
	public SampleSwingInstallationNodeContribution createInstallationNode(InstallationAPIProvider apiProvider, SampleSwingInstallationNodeView view, DataModel model, CreationContext context) {
		// The data model and creation context go unused because the node keeps no settings of its
		// own.
		return new SampleSwingInstallationNodeContribution(daemonService, view);
	}
}
