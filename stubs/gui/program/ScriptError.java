// Stand-in for the host program: gui.program.ScriptError, plain.
package gui.program;

import java.util.ArrayList;
import java.util.List;

/**
 * A script error of a node: what kind of node, its title, and labelled details.
 */
public class ScriptError {

	private final String nodeType;
	private final String title;
	private final List<String[]> labels = new ArrayList<String[]>();

	public ScriptError(String nodeType, String title) {
		this.nodeType = nodeType;
		this.title = title;
	}

	public void addLabel(String label, String value) {
		labels.add(new String[] {label, value});
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(nodeType).append(' ').append(title);
		for (String[] each : labels) {
			text.append('\n').append(each[0]).append(' ').append(each[1]);
		}
		return text.toString();
	}
}
