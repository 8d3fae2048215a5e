// Stand-in for the host program: gui.program.waypointprovider.NullWaypointProvider, plain.
package gui.program.waypointprovider;

public class NullWaypointProvider {}
