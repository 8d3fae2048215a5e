/*
 * Adapts a SwingProgramNodeService to ProgramNodeServiceAdapter. The setter must run first: it
 * lets the service fill a configuration once, and the deprecated, children and insertable flags
 * are then read from that configuration. Titles are localized on each call, and createNode passes
 * the Swing view and a creation context to the service.
 */
package com.ur.urcap.html;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.domain.URCapAPI;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.contribution.program.SwingProgramNodeViewProvider;

import java.util.Locale;

public class SwingProgramNodeServiceAdapter implements ProgramNodeServiceAdapter {

	private SwingProgramNodeService programNodeService;
	private ProgramAPIProvider programAPIProvider;
	private SwingProgramNodeViewProvider programNodeViewProvider;
	private ProgramNodeContributionConfigurationImpl configuration;

	/**
	 * The configuration is filled here, before the view provider is stored, so calling any other
	 * method first finds null fields.
	 */
	public void setSwingProgramNodeServiceAndView(SwingProgramNodeService programNodeService, SwingProgramNodeViewProvider programNodeViewProvider, ProgramAPIProvider programAPIProvider) {
		this.programNodeService = programNodeService;
		this.programAPIProvider = programAPIProvider;
		this.configuration = new ProgramNodeContributionConfigurationImpl();
		programNodeService.configureContribution(configuration);
		this.programNodeViewProvider = programNodeViewProvider;
	}

	@Override
	public String getId() {
		return programNodeService.getId();
	}

	@Override
	public boolean isDeprecated() {
		return configuration.isDeprecated();
	}

	@Override
	public boolean isChildrenAllowed() {
		return configuration.isChildrenAllowed();
	}

	@Override
	public boolean isUserInsertable() {
		return configuration.isUserInsertable();
	}

	@Override
	public String getTitle() {
		// The locale is read on each call, so a change of system language shows up the next time
		// the title is requested.
		Locale locale = programAPIProvider.getSystemAPI().getSystemSettings().getLocalization().getLocale();
		return programNodeService.getTitle(locale);
	}

	@Override
	public ProgramNodeContribution createNode(URCapAPI api, DataModel dataModel, boolean isCloningOrLoading) {
		// A null contribution is turned into a NullPointerException that names the service class;
		// ProgramNodeFactory catches it and reports it as a failed creation.
		ProgramNodeContribution contribution = programNodeService.createNode(programAPIProvider, programNodeViewProvider.getSwingProgramNodeView(),  dataModel, createContext(isCloningOrLoading));
		if(contribution == null) {
			throw new NullPointerException(programNodeService.getClass().getSimpleName() + ".createNode() returned null.");
		}
		return contribution;
	}

	private ProgramNodeCreationContextImpl createContext(boolean isCloningOrLoading) {
		// A true isCloningOrLoading maps to LOAD, including clones, and false maps to NEW.
		return new ProgramNodeCreationContextImpl(isCloningOrLoading ? CreationContext.NodeCreationType.LOAD : CreationContext.NodeCreationType.NEW);
	}

	@Override
	public Class getURCapClass() {
		return programNodeService.getClass();
	}
}
