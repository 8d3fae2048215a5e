package com.example.sample;

import com.ur.urcap.api.contribution.DaemonContribution;
import com.ur.urcap.api.contribution.DaemonService;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The daemon: the host extracts the bundle's daemon folder and runs its script sample-daemon.sh
 * under runit.
 */
public class SampleDaemonService implements DaemonService {

	private DaemonContribution daemon;

	@Override
	public void init(DaemonContribution daemon) {
		this.daemon = daemon;
		daemon.installResource(bundleURL("daemon/"));
	}

	@Override
	public URL getExecutable() {
		return bundleURL("daemon/sample-daemon.sh");
	}

	public DaemonContribution getDaemon() {
		return daemon;
	}

	private static URL bundleURL(String path) {
		try {
			return new URL("file", null, path);
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}
}
