// Stand-in for the robot controller: com.ur.polyscope.controllerinterface.script.ScriptWriter, a plain device stand-in.
package com.ur.polyscope.controllerinterface.script;

public class ScriptWriter {
    public static class ScriptPosition {
    }
}
