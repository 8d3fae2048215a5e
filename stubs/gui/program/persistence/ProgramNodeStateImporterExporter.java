// Stand-in for the host program: gui.program.persistence.ProgramNodeStateImporterExporter, plain.
package gui.program.persistence;

import com.ur.view.polyscope.persistence.PersistReader;
import com.ur.view.polyscope.persistence.PersistWriter;

import gui.program.EntityFactory;
import gui.program.ProgramNode;

/**
 * Writes and reads the state a program node keeps besides its data; the stand-in's nodes keep
 * none, so nothing is written and nothing is read.
 */
public class ProgramNodeStateImporterExporter {

	/**
	 * The stand-in needs no factory, as there is no state to rebuild.
	 */
	public ProgramNodeStateImporterExporter(EntityFactory entityFactory) {
	}

	public void writeToChildNodes(ProgramNode node, PersistWriter writer) {
	}

	/**
	 * False: the element the reader is on is not a node state.
	 */
	public boolean tryReadFromChildNode(ProgramNode node, PersistReader reader) {
		return false;
	}
}
