// Stand-in for the host program: com.ur.polyscope.visualizer.geom.GeomFeature, plain: a named feature of the installation.
package com.ur.polyscope.visualizer.geom;

import com.ur.polyscope.viewfacade.NamedEntity;

public class GeomFeature implements NamedEntity {

	private String name;
	private boolean variable;
	private boolean joggableEnabled;
	private boolean undefined;

	public GeomFeature(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isVariable() {
		return variable;
	}

	public void setVariable(boolean variable) {
		this.variable = variable;
	}

	public boolean isJoggableEnabled() {
		return joggableEnabled;
	}

	public boolean isUndefined() {
		return undefined;
	}

	public void setUndefined(boolean undefined) {
		this.undefined = undefined;
	}

	@Override
	public String toString() {
		return name;
	}
}
