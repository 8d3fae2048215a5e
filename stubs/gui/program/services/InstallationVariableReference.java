// Stand-in for the host program: gui.program.services.InstallationVariableReference, plain.
package gui.program.services;

public class InstallationVariableReference {}
