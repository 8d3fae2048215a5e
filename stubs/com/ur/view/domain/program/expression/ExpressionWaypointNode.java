// Stand-in for the host program: com.ur.view.domain.program.expression.ExpressionWaypointNode, plain.
package com.ur.view.domain.program.expression;

import gui.program.WaypointNode;

/**
 * Refers to a waypoint; shows the waypoint's name.
 */
public class ExpressionWaypointNode extends ExpressionNode {
	private final WaypointNode waypoint;

	public ExpressionWaypointNode(WaypointNode waypoint) {
		this.waypoint = waypoint;
	}

	@Override
	public String toString() {
		return waypoint.getName();
	}
}
