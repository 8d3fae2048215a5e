// Stand-in for the host program: gui.program.persistence.ProgramBranchNodeImporterExporter, plain.
package gui.program.persistence;

public class ProgramBranchNodeImporterExporter {}
