// Stand-in for the host program: gui.polyscope.program.AbstractInsertNodeStrategy, plain.
package gui.polyscope.program;

import gui.program.EntityFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the insertion rules, in the order they were added.
 */
public abstract class AbstractInsertNodeStrategy {

	protected final List<ProgramNodeInsertionRule> rules = new ArrayList<ProgramNodeInsertionRule>();

	public AbstractInsertNodeStrategy(EntityFactory entityFactory) {
	}

	protected void addRule(ProgramNodeInsertionRule rule) {
		rules.add(rule);
	}
}
