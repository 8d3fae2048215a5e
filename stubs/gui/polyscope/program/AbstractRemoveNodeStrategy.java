// Stand-in for the host program: gui.polyscope.program.AbstractRemoveNodeStrategy, plain.
package gui.polyscope.program;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the removal rules, in the order they were added.
 */
public abstract class AbstractRemoveNodeStrategy {

	protected final List<ProgramNodeRemovalRule> rules = new ArrayList<ProgramNodeRemovalRule>();

	protected void addRule(ProgramNodeRemovalRule rule) {
		rules.add(rule);
	}
}
