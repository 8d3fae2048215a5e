package com.ur.urcap.contribution.program;

import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.SystemAPI;
import com.ur.urcap.api.domain.UserInterfaceAPI;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This is a valid API Provider that has conveniently implemented a simple wrapper for some of the API interfaces like for example
 * {@link ProgramAPI}.
 */
@Singleton
public class ProgramAPIProviderImpl implements ProgramAPIProvider {
	private final SystemAPI systemAPI;
	private final UserInterfaceAPI userInterfaceAPI;
	private final ProgramAPI programAPI;

	/**
	 * Dependencies come only through this injected constructor. Being a singleton, every consumer
	 * shares the same three API instances.
	 */
	@Inject
	public ProgramAPIProviderImpl(SystemAPI systemAPI, UserInterfaceAPI userInterfaceAPI, ProgramAPI programAPI) {
		this.systemAPI = systemAPI;
		this.userInterfaceAPI = userInterfaceAPI;
		this.programAPI = programAPI;
	}

	@Override
	public SystemAPI getSystemAPI() {
		return systemAPI;
	}

	/**
	 * Returns the injected instance itself, as do the other getters.
	 */
	public UserInterfaceAPI getUserInterfaceAPI() {
		return userInterfaceAPI;
	}

	public ProgramAPI getProgramAPI() {
		return programAPI;
	}
}
