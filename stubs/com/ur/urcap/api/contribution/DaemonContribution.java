// Stand-in for the plug-in API type com.ur.urcap.api.contribution.DaemonContribution: only the members this project uses.
package com.ur.urcap.api.contribution;

import java.net.URL;

public interface DaemonContribution {
	enum State {
		RUNNING, STOPPED, ERROR
	}

	void installResource(URL source);

	void start();

	void stop();

	State getState();
}
