// Stand-in for the host program: gui.program.validation.LoopNodeValidationStrategyProvider, plain.
package gui.program.validation;

public class LoopNodeValidationStrategyProvider {}
