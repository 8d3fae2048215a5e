/*
 * Supplies the Swing program node with id SampleSwingNode and title Sample Swing for every locale.
 * It allows children, which the contribution's generateScript writes after its own line; each node
 * gets a fresh view and a contribution sharing that view, the program API provider and the node's
 * data model.
 */
package com.example.sample;

import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.program.ContributionConfiguration;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.Locale;

/**
 * A program node with a Swing view.
 */
public class SampleSwingProgramNodeService implements SwingProgramNodeService<SampleSwingProgramNodeContribution, SampleSwingProgramNodeView> {

	@Override
	public String getId() {
		return "SampleSwingNode";
	}

	@Override
	public void configureContribution(ContributionConfiguration configuration) {
		configuration.setChildrenAllowed(true);
	}

	@Override
	public String getTitle(Locale locale) {
		return "Sample Swing";
	}

	@Override
	public SampleSwingProgramNodeView createView(ViewAPIProvider apiProvider) {
		return new SampleSwingProgramNodeView();
	}

	@Override
	public SampleSwingProgramNodeContribution createNode(ProgramAPIProvider apiProvider, SampleSwingProgramNodeView view, DataModel model, CreationContext context) {
		// The creation context is not used.
		return new SampleSwingProgramNodeContribution(apiProvider, view, model);
	}
}
