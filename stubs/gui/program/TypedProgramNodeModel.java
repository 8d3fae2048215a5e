// Stand-in for the host program: gui.program.TypedProgramNodeModel, plain.
package gui.program;

import com.ur.util.persist.TypedDictionary;
import com.ur.util.persist.TypedOptionsSection;

import gui.polyscope.DashBoard;

import java.io.IOException;
import java.io.StringReader;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * The data model of a contributable program node.
 */
public class TypedProgramNodeModel extends TypedDictionary {

	private ContributableProgramNode target;

	public TypedProgramNodeModel() {
	}

	/**
	 * Works on the values of the given section.
	 */
	public TypedProgramNodeModel(TypedOptionsSection options) {
		super(options);
	}

	public void setTarget(ContributableProgramNode target) {
		this.target = target;
	}

	/**
	 * The program is told that the data of the target node changed.
	 */
	@Override
	protected void valueChanged() {
		if (target != null) {
			DashBoard.nodeChanged(target);
		}
	}

	/**
	 * Reads "key=value" lines (java.util.Properties format) as string values.
	 */
	public void loadFromStringRepresentation(String representation) {
		Properties properties = new Properties();
		try {
			properties.load(new StringReader(representation == null ? "" : representation));
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
		for (String key : properties.stringPropertyNames()) {
			setString(key, properties.getProperty(key));
		}
	}

	/**
	 * A new model with copies of the entries; the target and the callback are not copied.
	 */
	@Override
	public TypedProgramNodeModel clone() {
		TypedProgramNodeModel clone = new TypedProgramNodeModel();
		for (Iterator<Map.Entry<String, String>> iterator = getPrimitivesIterator(); iterator.hasNext();) {
			Map.Entry<String, String> entry = iterator.next();
			clone.setString(entry.getKey(), entry.getValue());
		}
		for (Iterator<Map.Entry<String, Object>> iterator = getTypedIterator(); iterator.hasNext();) {
			Map.Entry<String, Object> entry = iterator.next();
			clone.setObject(entry.getKey(), entry.getValue());
		}
		return clone;
	}
}
