/*
 * Adapts the URCap API's ScriptWriter onto the controller interface's ScriptWriter, forwarding
 * almost every call unchanged so that one underlying writer builds the whole script. Variable
 * arguments are turned into their script names through AbstractVariable. Raw payload and TCP
 * numbers are packed into Vector3d and Pose6d values before they are forwarded. Child program
 * nodes are written through a separate ChildrenScriptWriter, and generateScript or toString
 * returns whatever the wrapped writer has built.
 */
package com.ur.urcap.script;

import com.ur.monitor.model.Pose6d;
import com.ur.polyscope.controllerinterface.script.ChildrenScriptWriter;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.api.domain.variable.Variable;
import com.ur.urcap.domain.variable.AbstractVariable;

import gui.program.NotNull;

import javax.vecmath.Vector3d;

public class URScriptWriter implements ScriptWriter {

    /**
     * Receives every script call except writeChildren, and its generateScript output is the result
     * this class hands back.
     */
    private final com.ur.polyscope.controllerinterface.script.ScriptWriter writer;
    /**
     * Used only by writeChildren.
     */
    private final ChildrenScriptWriter childrenWriter;


    /**
     * Without a children writer, writeChildren goes to ChildrenScriptWriter.NULL instead of
     * dereferencing a null field.
     */
    public URScriptWriter(com.ur.polyscope.controllerinterface.script.ScriptWriter writer) {
        this(writer, ChildrenScriptWriter.NULL);
    }


    public URScriptWriter(com.ur.polyscope.controllerinterface.script.ScriptWriter writer, ChildrenScriptWriter childrenWriter) {
        this.writer = writer;
        this.childrenWriter = childrenWriter;
    }


    public void writeChildren() {
        childrenWriter.writeChildren();
    }


    public void returnMethod() {
        writer.returnMethod();
    }


    public void assign(String variableName, String expression) {
        writer.assign(variableName, expression);
    }


    // Null arguments are rejected by NotNullArgumentAspect, which is woven around @NotNull methods
    public void assign(@NotNull  Variable variable, @NotNull String expression) {
        // Any Variable that is not an AbstractVariable throws ClassCastException here. The value
        // is assigned using the variable's script name.
        writer.assign(((AbstractVariable) variable).getScriptName(), expression);
    }


    /**
     * Uses the same AbstractVariable cast as assign, so the increment targets the variable's
     * script name.
     */
    public void incrementVariable(@NotNull Variable variable) {
        writer.incrementVariable(((AbstractVariable) variable).getScriptName());
    }


    public void globalVariable(String variableName, String assignment) {
        writer.globalVariable(variableName, assignment);
    }


    public void end() {
        writer.end();
    }


    public void ifCondition(String expression) {
        writer.ifCondition(expression);
    }


    public void ifNotCondition(String expression) {
        writer.ifNotCondition(expression);
    }


    public void elseIfCondition(String expression) {
        writer.elseIfCondition(expression);
    }


    public void elseCondition() {
        writer.elseCondition();
    }


    public void whileTrue() {
        writer.whileTrue();
    }


    public void whileNot(String expression) {
        writer.whileNot(expression);
    }


    public void whileCondition(String expression) {
        writer.whileCondition(expression);
    }


    public void defineFunction(String name) {
        writer.defineFunction(name);
    }


    public void defineThread(String threadName) {
        writer.defineThread(threadName);
    }


    public void runThread(String threadHandle, String threadName) {
        writer.runThread(threadHandle, threadName);
    }


    public void appendLine(String text) {
        writer.appendLine(text);
    }


    /**
     * Returns the same name the other Variable methods pass to the wrapped writer, and writes
     * nothing to the script.
     */
    public String getResolvedVariableName(@NotNull Variable variable) {
        return ((AbstractVariable) variable).getScriptName();
    }


    public void appendRaw(String script) {
        writer.appendRaw(script);
    }


    public void sync() {
        writer.sync();
    }


    public void set_payload(double payloadMass) {
        writer.set_payload(payloadMass);
    }


    public void set_payload(double payloadMass, double centerOfGravityX, double centerOfGravityY, double centerOfGravityZ) {
        // The three centre-of-gravity coordinates become one Vector3d in x, y, z order, for
        // example (0.0, 0.0, 0.05).
        writer.set_payload(payloadMass, new Vector3d(centerOfGravityX, centerOfGravityY, centerOfGravityZ));
    }


    public void set_tcp(double x, double y, double z, double rx, double ry, double rz) {
        // Position x, y, z and rotation rx, ry, rz are passed to Pose6d in that order.
        writer.set_tcp(new Pose6d(x, y, z, rx, ry, rz));
    }


    public void sleep(double seconds) {
        writer.sleep(seconds);
    }


    public String generateScript() {
        return writer.generateScript();
    }


    @Override
    public String toString() {
        // Gives the same text as generateScript, so printing the writer shows the script built so
        // far.
        return writer.generateScript();
    }

}
