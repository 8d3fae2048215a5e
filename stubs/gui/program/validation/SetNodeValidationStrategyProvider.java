// Stand-in for the host program: gui.program.validation.SetNodeValidationStrategyProvider, plain.
package gui.program.validation;

public class SetNodeValidationStrategyProvider {}
