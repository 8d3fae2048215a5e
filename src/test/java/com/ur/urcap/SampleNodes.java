package com.ur.urcap;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.view.polyscope.module.ProgramModule;
import com.ur.view.polyscope.module.urcaps.URCapContribution;

import gui.polyscope.DashBoard;
import gui.program.ContributableProgramNode;
import gui.program.TypedProgramNodeModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The sample plug-in's program nodes, created and put into the program as the launcher does; removeAll takes them
 * out again.
 */
public final class SampleNodes {

	public static final String HTML = "com.example.sample.SampleNode";
	public static final String SWING = "com.example.sample.SampleSwingNode";

	private final List<ContributableProgramNode> added = new ArrayList<ContributableProgramNode>();

	public ContributableProgramNode create(String id) throws Exception {
		return TestHost.get(ProgramModule.class).getContributions().get(id).createNode(new TypedProgramNodeModel());
	}

	public ContributableProgramNode insert(String id) throws Exception {
		return insert(create(id));
	}

	public ContributableProgramNode insert(ContributableProgramNode node) {
		DashBoard.getProgram().add(node);
		added.add(node);
		return node;
	}

	public void removeAll() {
		for (ContributableProgramNode each : added) {
			DashBoard.getProgram().remove(each);
		}
		added.clear();
	}

	/** The plug-in's own node contribution. */
	public static ProgramNodeContribution backend(ContributableProgramNode node) {
		return ((URCapContribution) node.getContribution()).getNodeBackend();
	}

	/** The data model the plug-in was handed, as the sample keeps it in its field "model". */
	public static DataModel dataModel(ContributableProgramNode node) throws Exception {
		return dataModel((Object) backend(node));
	}

	/** The data model a contribution of the sample, of a program or an installation node, keeps in its field "model". */
	public static DataModel dataModel(Object backend) throws Exception {
		Field field = backend.getClass().getDeclaredField("model");
		field.setAccessible(true);
		return (DataModel) field.get(backend);
	}

	/** A class of the sample plug-in, loaded as the bundle loads it. */
	public static Class<?> sampleClass(ContributableProgramNode node, String simpleName) throws ClassNotFoundException {
		return backend(node).getClass().getClassLoader().loadClass("com.example.sample." + simpleName);
	}
}
