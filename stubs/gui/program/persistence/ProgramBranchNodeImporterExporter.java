// Stand-in for the host program: gui.program.persistence.ProgramBranchNodeImporterExporter, plain.
package gui.program.persistence;

import com.ur.util.logging.Log;
import com.ur.view.polyscope.module.ProgramModule;
import com.ur.view.polyscope.persistence.PersistReader;
import com.ur.view.polyscope.persistence.PersistWriter;

import gui.program.ContributableProgramNode;
import gui.program.EntityFactory;
import gui.program.ProgramNode;

/**
 * Writes and reads the children of a program node: a "children" element holding one "node"
 * element per child. A contributed child is written and read by the program module, with its data
 * and children; any other child is named by its class, with its own children inside, and is read
 * back only when it can be made with no arguments, without its settings.
 */
public class ProgramBranchNodeImporterExporter {

	private static final String CHILDREN = "children";
	private static final String NODE = "node";
	private static final String CLASS = "class";

	private static volatile ProgramModule programModule;

	/**
	 * The stand-in needs no factory: nodes are made from their class.
	 */
	public ProgramBranchNodeImporterExporter(EntityFactory entityFactory) {
	}

	/**
	 * The host hands the contributed nodes to the program module it persists the program with.
	 */
	public static void setProgramModule(ProgramModule module) {
		programModule = module;
	}

	/**
	 * Writes nothing for a node without children.
	 */
	public void writeToChildNodes(ProgramNode node, PersistWriter writer) {
		if (node.getChildCount() == 0) {
			return;
		}
		writer.startNode(CHILDREN);
		for (int i = 0; i < node.getChildCount(); i++) {
			ProgramNode child = (ProgramNode) node.getChildAt(i);
			writer.startNode(NODE);
			if (child instanceof ContributableProgramNode) {
				programModule.marshal((ContributableProgramNode) child, writer);
			} else {
				writer.addAttribute(CLASS, child.getClass().getName());
				writeToChildNodes(child, writer);
			}
			writer.endNode();
		}
		writer.endNode();
	}

	/**
	 * Reads the children when the reader is on a "children" element, and leaves it there.
	 */
	public boolean tryReadFromChildNode(ProgramNode node, PersistReader reader) {
		if (!reader.isNode(CHILDREN)) {
			return false;
		}
		while (reader.hasMoreNodes()) {
			reader.moveToChildNode();
			String className = reader.getStringAttribute(CLASS);
			ProgramNode child = className == null ? programModule.unmarshal(reader) : createNode(className);
			if (child != null) {
				node.add(child);
				if (className != null && reader.hasMoreNodes()) {
					reader.moveToChildNode();
					tryReadFromChildNode(child, reader);
					reader.moveToParentNode();
				}
			}
			reader.moveToParentNode();
		}
		return true;
	}

	private static ProgramNode createNode(String className) {
		try {
			return (ProgramNode) Class.forName(className).getConstructor().newInstance();
		} catch (Exception e) {
			Log.warning("Program node not read: " + className + " (" + e + ")");
			return null;
		}
	}
}
