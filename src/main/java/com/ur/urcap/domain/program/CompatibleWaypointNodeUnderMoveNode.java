/*
 * Decides whether a Waypoint node may be placed under a Move node. It maps the waypoint's
 * configured blend and motion types to the API parameter types and passes them, with the enclosing
 * motion-defining node, to the WaypointNodeImpl compatibility checks. canInsert runs both checks
 * and records the exception text of the first one that fails, which getErrorMessage then returns,
 * so the error message only means something after canInsert has returned false. Nodes of any other
 * type are always accepted.
 */
package com.ur.urcap.domain.program;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.BlendParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointMotionParameters;

import gui.polyscope.program.ProgramNodeInsertionRule;
import gui.program.MotionDefiningNode;
import gui.program.ProgramNode;
import gui.program.WaypointNode;

/**
 * A program node insertion rule that prohibits a Waypoint node from being inserted below a Move node
 * if its blending and/or motion settings are incompatible with the Move node.
 *
 * The message of the failed compatibility check is kept as the error message.
 */
public class CompatibleWaypointNodeUnderMoveNode implements ProgramNodeInsertionRule {

    /**
     * Holds the exception text from the latest failed check; a later successful call does not
     * reset it.
     */
    private String message;

    @Override
    public boolean canInsert(ProgramNode toInsert, ProgramNode parent, int index) {
        if (toInsert instanceof WaypointNode) {
            WaypointNode waypointNode = (WaypointNode) toInsert;
            MotionDefiningNode moveNode = getMotionDefiningNode(parent);

            try {
                // Blend is verified before motion, so when both are incompatible the recorded
                // message comes from the blend check.
                WaypointNodeImpl.verifyCompatibleBlend(getBlendParameterType(waypointNode), moveNode);
                WaypointNodeImpl.verifyCompatibleMotion(getMotionParameterType(waypointNode), moveNode);
            } catch (Exception e) {
                message = e.getMessage();
                return false;
            }
        }

        return true;
    }

    /**
     * Uses the parent itself when it defines motion, otherwise asks the parent for its
     * motion-defining node.
     */
    private MotionDefiningNode getMotionDefiningNode(ProgramNode parent) {
        MotionDefiningNode moveNode;
        if (parent instanceof MotionDefiningNode)
            moveNode = (MotionDefiningNode) parent;
        else
            moveNode = parent.getMotionDefiningNode();
        return moveNode;
    }

    private BlendParameters.ParameterType getBlendParameterType(WaypointNode waypointNode) {
        switch (waypointNode.getConfiguredBlendType()) {
            case SHARED_BLEND:
                return BlendParameters.ParameterType.SHARED_BLEND;
            case NO_BLEND:
                return BlendParameters.ParameterType.NO_BLEND;
            // The waypoint's own radius blend corresponds to the API's WAYPOINT_BLEND type.
            case BLEND_WITH_RADIUS:
                return BlendParameters.ParameterType.WAYPOINT_BLEND;
            // Any other configured blend type is checked as no blend.
            default:
                return BlendParameters.ParameterType.NO_BLEND;
        }
    }

    private WaypointMotionParameters.ParameterType getMotionParameterType(WaypointNode waypointNode) {
        switch (waypointNode.getConfiguredWaypointMotionType()) {
            case SHARED_MOTION:
                return WaypointMotionParameters.ParameterType.SHARED_MOTION;
            case TOOL_MOTION:
                return WaypointMotionParameters.ParameterType.TOOL_MOTION;
            case JOINT_MOTION:
                return WaypointMotionParameters.ParameterType.JOINT_MOTION;
            case TIME_MOTION:
                return WaypointMotionParameters.ParameterType.TIME_MOTION;
            // Any other configured motion type is checked as shared motion.
            default:
                return WaypointMotionParameters.ParameterType.SHARED_MOTION;
        }
    }

    @Override
    public String getErrorMessage(ProgramNode toInsert, ProgramNode parent, int index) {
        return message;
    }
}
