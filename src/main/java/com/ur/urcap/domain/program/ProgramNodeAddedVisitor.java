/*
 * Prepares newly added waypoints: if the underlying GUI waypoint still has the default name,
 * NamingService gives it a unique one, and if it has no pose in feature coordinates, that pose is
 * recalculated. Waypoint visits are the only ones overridden here.
 */
package com.ur.urcap.domain.program;

import com.ur.domain.services.NamingService;
import com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode;
import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProgramNodeAddedVisitor extends ProgramNodeVisitor {
	private NamingService namingService;

	@Inject
	public ProgramNodeAddedVisitor(NamingService namingService){
		this.namingService = namingService;
	}

	@Override
	public void visit(WaypointNode programNode, int index, int depth) {
		gui.program.WaypointNode waypointNode = (gui.program.WaypointNode) ((ProgramNodeImpl) programNode).getRealProgramNode();
		if(gui.program.WaypointNode.DEFAULT_NAME.equals(waypointNode.getName())) {
			String newName = namingService.makeUniqueName(gui.program.WaypointNode.class, gui.program.WaypointNode.DEFAULT_NAME);
			waypointNode.setName(newName);
		}
		if(waypointNode.getWaypointPoseInFeatureCoordinates() == null){
			waypointNode.recalculatePoseInFeatureSpace();
		}
	}
}
