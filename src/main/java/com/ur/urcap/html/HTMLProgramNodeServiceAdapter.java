/*
 * Adapts a ProgramNodeService to ProgramNodeServiceAdapter by forwarding id, deprecation, child
 * permission, title and node creation to the wrapped service. setHTMLProgramNodeService has to be
 * called before any other method, since each of them reads the wrapped service.
 */
package com.ur.urcap.html;

import com.ur.urcap.api.contribution.NonUserInsertable;
import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.ProgramNodeService;
import com.ur.urcap.api.domain.URCapAPI;
import com.ur.urcap.api.domain.data.DataModel;

/**
 * This class provides a bridge between the generic, abstract ProgramNodeContribution and the HTML based URCap's Program Node
 */
public class HTMLProgramNodeServiceAdapter implements ProgramNodeServiceAdapter {
	private ProgramNodeService programNodeService;

	public void setHTMLProgramNodeService(ProgramNodeService programNodeService) {
		this.programNodeService = programNodeService;
	}

	@Override
	public String getId() {
		return programNodeService.getId();
	}

	@Override
	public boolean isDeprecated() {
		return programNodeService.isDeprecated();
	}

	@Override
	public boolean isChildrenAllowed() {
		return programNodeService.isChildrenAllowed();
	}

	@Override
	public String getTitle() {
		return programNodeService.getTitle();
	}

	@Override
	public ProgramNodeContribution createNode(URCapAPI api, DataModel dataModel, boolean isCloningOrLoading) {
		// The cloning-or-loading flag is not passed on, because the wrapped service's createNode
		// takes only the API and data model.
		ProgramNodeContribution contribution = programNodeService.createNode(api, dataModel);
		if (contribution == null) {
			// The message names the service class, for example "FooService.createNode() returned
			// null.".
			throw new NullPointerException(programNodeService.getClass().getSimpleName() + ".createNode() returned null.");
		}
		return contribution;
	}

	@Override
	public Class getURCapClass() {
		// Returns the wrapped service's runtime class, not the adapter's, so that checks such as
		// isUserInsertable see the URCap's own type.
		return programNodeService.getClass();
	}

	@Override
	public boolean isUserInsertable() {
		// Insertable unless the service class is a subtype of NonUserInsertable.
		return !NonUserInsertable.class.isAssignableFrom(getURCapClass());
	}

}
