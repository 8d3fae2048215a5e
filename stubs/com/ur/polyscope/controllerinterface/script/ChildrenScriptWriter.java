// Stand-in for the robot controller: com.ur.polyscope.controllerinterface.script.ChildrenScriptWriter, a plain device stand-in.
package com.ur.polyscope.controllerinterface.script;

public class ChildrenScriptWriter {}
