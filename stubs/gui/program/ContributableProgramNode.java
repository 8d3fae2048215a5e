// Stand-in for the host program: gui.program.ContributableProgramNode, plain.
package gui.program;

import com.ur.util.persist.TypedDictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * A program node whose view and script come from a contribution.
 */
public class ContributableProgramNode extends ProgramNode implements TypedDictionary.Callback {

	private Contribution contribution;

	public ContributableProgramNode(Contribution contribution) {
		this.contribution = contribution;
	}

	public Contribution getContribution() {
		return contribution;
	}

	public void setContribution(Contribution contribution) {
		this.contribution = contribution;
	}

	/**
	 * The contribution decides whether the node takes children.
	 */
	@Override
	public boolean getAllowsChildren() {
		return contribution == null || contribution.isChildrenAllowed();
	}

	public NodeType getNodeType() {
		return new NodeType() {
			@Override
			public boolean isChildrenAllowed() {
				return contribution.isChildrenAllowed();
			}
		};
	}

	/**
	 * Adds the entities this node refers to; the stand-in tracks none beyond the given list.
	 */
	public List<Object> getReferenceEntities(ArrayList<Object> entities) {
		return entities;
	}

	/**
	 * Called when the references of the data model may have changed; the stand-in keeps none.
	 */
	public void referencesChanged() {
	}

	public void onValueAdded(String key, Object value) {
	}

	public void onValueRemoved(String key, Object value) {
	}

	public interface NodeType {
		boolean isChildrenAllowed();
	}
}
