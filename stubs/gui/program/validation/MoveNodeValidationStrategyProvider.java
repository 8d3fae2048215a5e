// Stand-in for the host program: gui.program.validation.MoveNodeValidationStrategyProvider, plain.
package gui.program.validation;

public class MoveNodeValidationStrategyProvider {}
