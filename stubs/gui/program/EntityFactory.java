// Stand-in for the host program: gui.program.EntityFactory, plain.
package gui.program;

import com.ur.domain.services.NamingService;
import com.ur.polyscope.visualizer.viewfacade.FeaturesLookup;

import gui.program.services.ProgramReferenceService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates plain program nodes and variables.
 */
@Singleton
public class EntityFactory {

	private static final String LOOP_VARIABLE_NAME = "Loop";
	private static final String VARIABLE_NAME = "var";

	private final NamingService namingService;
	private final ProgramReferenceService programReferenceService;
	private final FeaturesLookup featuresLookup;

	@Inject
	public EntityFactory(NamingService namingService, ProgramReferenceService programReferenceService,
			FeaturesLookup featuresLookup) {
		this.namingService = namingService;
		this.programReferenceService = programReferenceService;
		this.featuresLookup = featuresLookup;
	}

	public NamingService getNamingService() {
		return namingService;
	}

	public ProgramNode createPlaceholderNode() {
		return new ProgramNode();
	}

	/**
	 * A move node starts in the base feature.
	 */
	public MoveNode createMoveNode() {
		MoveNode moveNode = new MoveNode();
		moveNode.setFeatureReference(programReferenceService.getGeomFeatureReference(featuresLookup.getFeatureContainer().getBaseViewFeature()));
		return moveNode;
	}

	public WaypointNode createWaypointNode() {
		return new WaypointNode();
	}

	public WaitNode createWaitNode() {
		return new WaitNode();
	}

	public SetNode createSetNode() {
		return new SetNode();
	}

	public PopupNode createPopupNode() {
		return new PopupNode();
	}

	public HaltNode createHaltNode() {
		return new HaltNode();
	}

	public CommentNode createCommentNode() {
		return new CommentNode();
	}

	public FolderNode createFolderNode() {
		return new FolderNode();
	}

	/**
	 * A loop node comes with its own counter variable.
	 */
	public LoopNode createLoopNode() {
		LoopNode loopNode = new LoopNode();
		loopNode.setVariable(createVariable(namingService.makeUniqueName(ProgramVariable.class, LOOP_VARIABLE_NAME)));
		return loopNode;
	}

	public AssignmentNode createAssignmentNode() {
		return new AssignmentNode();
	}

	public IfNode createIfNode() {
		return new IfNode();
	}

	public IfNode createElseIfNode() {
		return new IfNode(IfNode.Type.ELSE_IF);
	}

	public IfNode createElseNode() {
		return new IfNode(IfNode.Type.ELSE);
	}

	public CircleMoveNode createCircleMoveNode() {
		return new CircleMoveNode();
	}

	public PalletNode createPalletNode() {
		return new PalletNode(null, null);
	}

	public StackNode createStackNode() {
		return new StackNode();
	}

	public ForceNode createForceNode() {
		return new ForceNode();
	}

	/**
	 * A program variable with a name not yet in use.
	 */
	public Variable createVariable() {
		return createVariable(namingService.makeUniqueName(Variable.class, VARIABLE_NAME));
	}

	/**
	 * The variable is registered with the naming service, so its name is in use.
	 */
	public Variable createVariable(String name) {
		ProgramVariable variable = new ProgramVariable(name);
		namingService.registerNamedEntity(variable);
		return variable;
	}
}
