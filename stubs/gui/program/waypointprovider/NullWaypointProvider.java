// Stand-in for the host program: gui.program.waypointprovider.NullWaypointProvider, plain.
package gui.program.waypointprovider;

import gui.program.WaypointNode;

import javax.inject.Provider;

/**
 * Gives a new waypoint that belongs to no program.
 */
public class NullWaypointProvider implements Provider<WaypointNode> {

	@Override
	public WaypointNode get() {
		return new WaypointNode();
	}
}
