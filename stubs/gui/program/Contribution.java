// Stand-in for the host program: gui.program.Contribution, plain.
package gui.program;

/**
 * What a contributable program node shows and stores: its id and its data model.
 */
public interface Contribution {

	String getId();

	void setId(String id);

	TypedProgramNodeModel getProgramNodeModel();

	void setProgramNodeModel(TypedProgramNodeModel model);

	boolean isChildrenAllowed();
}
