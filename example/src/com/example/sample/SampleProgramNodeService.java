/*
 * Supplies the HTML program node with id SampleNode and title Sample; its page comes from
 * program-node.html beside this class, it is not deprecated and its nodes take no children.
 */
package com.example.sample;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.ProgramNodeService;
import com.ur.urcap.api.domain.URCapAPI;
import com.ur.urcap.api.domain.data.DataModel;

import java.io.InputStream;

/**
 * A program node whose view is the HTML page program-node.html.
 */
public class SampleProgramNodeService implements ProgramNodeService {

	@Override
	public String getId() {
		return "SampleNode";
	}

	@Override
	public String getTitle() {
		return "Sample";
	}

	@Override
	public InputStream getHTML() {
		return getClass().getResourceAsStream("program-node.html");
	}

	@Override
	public boolean isDeprecated() {
		return false;
	}

	@Override
	public boolean isChildrenAllowed() {
		return false;
	}

	@Override
	public ProgramNodeContribution createNode(URCapAPI api, DataModel model) {
		// The URCapAPI argument is not passed on; the node needs only its data model.
		return new SampleProgramNodeContribution(model);
	}
}
