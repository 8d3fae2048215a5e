// Stand-in for the plug-in API type com.ur.urcap.api.domain.script.ScriptWriter: only the members this project uses.
package com.ur.urcap.api.domain.script;

import com.ur.urcap.api.domain.variable.Variable;

public interface ScriptWriter {

	void writeChildren();

	void returnMethod();

	void assign(String variableName, String expression);

	void assign(Variable variable, String expression);

	void incrementVariable(Variable variable);

	void globalVariable(String variableName, String assignment);

	void end();

	void ifCondition(String expression);

	void ifNotCondition(String expression);

	void elseIfCondition(String expression);

	void elseCondition();

	void whileTrue();

	void whileNot(String expression);

	void whileCondition(String expression);

	void defineFunction(String name);

	void defineThread(String threadName);

	void runThread(String threadHandle, String threadName);

	void appendLine(String text);

	String getResolvedVariableName(Variable variable);

	void appendRaw(String script);

	void sync();

	void set_payload(double payloadMass);

	void set_payload(double payloadMass, double centerOfGravityX, double centerOfGravityY, double centerOfGravityZ);

	void set_tcp(double x, double y, double z, double rx, double ry, double rz);

	void sleep(double seconds);

	String generateScript();
}
