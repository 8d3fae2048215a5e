// Stand-in for the plug-in API type com.ur.urcap.api.domain.URCapAPIFacade: only the members this project uses.
package com.ur.urcap.api.domain;

public interface URCapAPIFacade {}
