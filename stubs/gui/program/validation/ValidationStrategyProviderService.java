// Stand-in for the host program: gui.program.validation.ValidationStrategyProviderService, plain.
package gui.program.validation;

public class ValidationStrategyProviderService {}
