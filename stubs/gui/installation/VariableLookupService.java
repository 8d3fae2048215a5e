// Stand-in for the host program: gui.installation.VariableLookupService, plain.
package gui.installation;

public class VariableLookupService {}
