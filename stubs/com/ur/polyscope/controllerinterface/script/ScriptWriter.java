// Stand-in for the robot controller: com.ur.polyscope.controllerinterface.script.ScriptWriter, a plain device
// stand-in: writes script text line by line, indenting the blocks.
package com.ur.polyscope.controllerinterface.script;

import com.ur.monitor.model.Pose6d;

import javax.vecmath.Vector3d;

public class ScriptWriter {

	/**
	 * A place in the generated script.
	 */
	public static class ScriptPosition {
	}

	private static final String INDENT = "  ";

	private final StringBuilder script = new StringBuilder();
	private int level = 0;

	public void appendLine(String text) {
		for (int i = 0; i < level; i++) {
			script.append(INDENT);
		}
		script.append(text).append('\n');
	}

	public void appendRaw(String text) {
		script.append(text);
	}

	private void beginBlock(String text) {
		appendLine(text);
		level++;
	}

	private void middleOfBlock(String text) {
		level--;
		beginBlock(text);
	}

	public void end() {
		level = Math.max(0, level - 1);
		appendLine("end");
	}

	public void assign(String variableName, String expression) {
		appendLine(variableName + " = " + expression);
	}

	public void globalVariable(String variableName, String expression) {
		appendLine("global " + variableName + " = " + expression);
	}

	public void incrementVariable(String variableName) {
		appendLine(variableName + " = " + variableName + " + 1");
	}

	public void returnMethod() {
		appendLine("return");
	}

	public void defineFunction(String name) {
		beginBlock("def " + name + "():");
	}

	public void defineThread(String name) {
		beginBlock("thread " + name + "():");
	}

	public void runThread(String threadHandle, String threadName) {
		appendLine(threadHandle + " = run " + threadName + "()");
	}

	public void ifCondition(String expression) {
		beginBlock("if " + expression + ":");
	}

	public void ifNotCondition(String expression) {
		beginBlock("if not " + expression + ":");
	}

	public void elseIfCondition(String expression) {
		middleOfBlock("elif " + expression + ":");
	}

	public void elseCondition() {
		middleOfBlock("else:");
	}

	public void whileCondition(String expression) {
		beginBlock("while " + expression + ":");
	}

	public void whileNot(String expression) {
		beginBlock("while not " + expression + ":");
	}

	public void whileTrue() {
		beginBlock("while True:");
	}

	public void sync() {
		appendLine("sync()");
	}

	public void sleep(double seconds) {
		appendLine("sleep(" + seconds + ")");
	}

	public void set_payload(double mass) {
		appendLine("set_payload(" + mass + ")");
	}

	public void set_payload(double mass, Vector3d centerOfGravity) {
		appendLine("set_payload(" + mass + ", [" + centerOfGravity.x + ", " + centerOfGravity.y + ", "
				+ centerOfGravity.z + "])");
	}

	public void set_tcp(Pose6d pose) {
		appendLine("set_tcp(" + pose + ")");
	}

	public String generateScript() {
		return script.toString();
	}
}
