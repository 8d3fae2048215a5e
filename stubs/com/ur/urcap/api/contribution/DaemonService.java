// Stand-in for the plug-in API type com.ur.urcap.api.contribution.DaemonService: only the members this project uses.
package com.ur.urcap.api.contribution;

import java.net.URL;

public interface DaemonService {
	void init(DaemonContribution daemonContribution);

	URL getExecutable();
}
