// Stand-in for the host program: gui.program.services.ProgramReferenceService, plain.
package gui.program.services;

public class ProgramReferenceService {}
