// Stand-in for the host program: gui.program.validation.WaitNodeValidationStrategyProvider, plain.
package gui.program.validation;

public class WaitNodeValidationStrategyProvider {}
