/*
 * Supplies the HTML installation node titled Sample, whose page is loaded from
 * installation-node.html beside this class; each created node keeps its state in the data model it
 * is given.
 */
package com.example.sample;

import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.InstallationNodeService;
import com.ur.urcap.api.domain.URCapAPI;
import com.ur.urcap.api.domain.data.DataModel;

import java.io.InputStream;

/**
 * An installation node whose view is the HTML page installation-node.html.
 */
public class SampleInstallationNodeService implements InstallationNodeService {

	@Override
	public InstallationNodeContribution createInstallationNode(URCapAPI api, DataModel model) {
		return new SampleInstallationNodeContribution(model);
	}

	@Override
	public String getTitle() {
		return "Sample";
	}

	@Override
	public InputStream getHTML() {
		return getClass().getResourceAsStream("installation-node.html");
	}
}
