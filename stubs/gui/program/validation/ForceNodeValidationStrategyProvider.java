// Stand-in for the host program: gui.program.validation.ForceNodeValidationStrategyProvider, plain.
package gui.program.validation;

public class ForceNodeValidationStrategyProvider {
}
