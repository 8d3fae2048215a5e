// Stand-in for the host program: gui.program.persistence.ProgramNodeStateImporterExporter, plain.
package gui.program.persistence;

public class ProgramNodeStateImporterExporter {}
