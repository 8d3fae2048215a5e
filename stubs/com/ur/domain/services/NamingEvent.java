// Stand-in for the host program: com.ur.domain.services.NamingEvent, plain.
package com.ur.domain.services;

import com.ur.polyscope.viewfacade.NamedEntity;

public class NamingEvent {

	private final NamedEntity entity;

	public NamingEvent(NamedEntity entity) {
		this.entity = entity;
	}

	public NamedEntity getEntity() {
		return entity;
	}
}
