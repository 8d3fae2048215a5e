/*
 * Installation node that drives the sample daemon from its Swing view: the view's buttons call
 * startDaemon and stopDaemon, and after each call and on openView the view's label is refreshed
 * from the daemon's state. It stores nothing and adds no script.
 */
package com.example.sample;

import com.ur.urcap.api.contribution.DaemonContribution;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.domain.script.ScriptWriter;

/**
 * Starts and stops the sample daemon and shows its state.
 */
public class SampleSwingInstallationNodeContribution implements InstallationNodeContribution {

	private final SampleDaemonService daemonService;
	private final SampleSwingInstallationNodeView view;

	public SampleSwingInstallationNodeContribution(SampleDaemonService daemonService, SampleSwingInstallationNodeView view) {
		this.daemonService = daemonService;
		this.view = view;
	}

	public void startDaemon() {
		// Requires the daemon service's init to have run, since getDaemon returns the contribution
		// stored there.
		daemonService.getDaemon().start();
		view.setState(getState());
	}

	public void stopDaemon() {
		daemonService.getDaemon().stop();
		view.setState(getState());
	}

	public DaemonContribution.State getState() {
		return daemonService.getDaemon().getState();
	}

	@Override
	public void openView() {
		view.setState(getState());
	}

	@Override
	public void closeView() {
	}

	@Override
	public void generateScript(ScriptWriter writer) {
	}
}
