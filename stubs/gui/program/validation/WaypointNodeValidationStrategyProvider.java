// Stand-in for the host program: gui.program.validation.WaypointNodeValidationStrategyProvider, plain.
package gui.program.validation;

public class WaypointNodeValidationStrategyProvider {}
