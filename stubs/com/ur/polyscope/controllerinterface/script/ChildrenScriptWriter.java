// Stand-in for the robot controller: com.ur.polyscope.controllerinterface.script.ChildrenScriptWriter, a plain device stand-in.
package com.ur.polyscope.controllerinterface.script;

public interface ChildrenScriptWriter {

	/**
	 * Writes no children.
	 */
	ChildrenScriptWriter NULL = new ChildrenScriptWriter() {
		@Override
		public void writeChildren() {
		}
	};

	void writeChildren();
}
