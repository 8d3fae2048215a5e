// Stand-in for the host program: gui.installation.TypedInstallationNodeModel, plain.
package gui.installation;

import com.ur.util.persist.TypedDictionary;
import com.ur.util.persist.TypedOptionsSection;

/**
 * The data model of an installation node: it works on the values of its section of the
 * installation, so every change lands in that section.
 */
public class TypedInstallationNodeModel extends TypedDictionary {

	public TypedInstallationNodeModel(TypedOptionsSection section) {
		super(section);
	}
}
