// Stand-in for the host program: com.ur.domain.services.NamingServiceListener, plain.
package com.ur.domain.services;

public interface NamingServiceListener {

	void onNamingEvent(NamingEvent event);
}
