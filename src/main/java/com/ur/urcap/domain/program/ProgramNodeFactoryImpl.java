/*
 * Builds API program nodes. Each create method wraps a fresh GUI entity from EntityFactory, plus
 * whichever validation strategy provider, value factory, IO model, reference service or variable
 * factory that node type takes. Halt, else, circle move, pallet and seek wrappers are built with
 * no arguments. URCap nodes are looked up by service class in a map filled from ProgramModule
 * contributions on the first request. Every call returns a new object, and nothing is inserted
 * into a program here.
 */
package com.ur.urcap.domain.program;

import com.ur.polyscope.visualizer.viewfacade.PositionNodeType;
import com.ur.urcap.api.contribution.ProgramNodeService;
import com.ur.urcap.api.contribution.URCapProgramNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.domain.io.IOModel;
import com.ur.urcap.api.domain.program.nodes.ProgramNodeFactory;
import com.ur.urcap.api.domain.program.nodes.builtin.AssignmentNode;
import com.ur.urcap.api.domain.program.nodes.builtin.CircleMoveNode;
import com.ur.urcap.api.domain.program.nodes.builtin.CommentNode;
import com.ur.urcap.api.domain.program.nodes.builtin.ElseIfNode;
import com.ur.urcap.api.domain.program.nodes.builtin.ElseNode;
import com.ur.urcap.api.domain.program.nodes.builtin.FolderNode;
import com.ur.urcap.api.domain.program.nodes.builtin.ForceNode;
import com.ur.urcap.api.domain.program.nodes.builtin.HaltNode;
import com.ur.urcap.api.domain.program.nodes.builtin.IfNode;
import com.ur.urcap.api.domain.program.nodes.builtin.LoopNode;
import com.ur.urcap.api.domain.program.nodes.builtin.MoveNode;
import com.ur.urcap.api.domain.program.nodes.builtin.PalletNode;
import com.ur.urcap.api.domain.program.nodes.builtin.PopupNode;
import com.ur.urcap.api.domain.program.nodes.builtin.SeekNode;
import com.ur.urcap.api.domain.program.nodes.builtin.SetNode;
import com.ur.urcap.api.domain.program.nodes.builtin.WaitNode;
import com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode;
import com.ur.urcap.api.domain.program.nodes.contributable.URCapProgramNode;
import com.ur.urcap.api.domain.value.ValueFactoryProvider;
import com.ur.urcap.domain.variable.VariableFactoryImpl;
import com.ur.view.polyscope.interception.NotNullArgument;
import com.ur.view.polyscope.module.ProgramModule;

import gui.program.EntityFactory;
import gui.program.NotNull;
import gui.program.services.ProgramReferenceService;
import gui.program.validation.ValidationStrategyProviderService;

import java.util.HashMap;

import javax.inject.Inject;

public class ProgramNodeFactoryImpl implements ProgramNodeFactory {

	private final ProgramModule programModule;
	private final ValidationStrategyProviderService validationStrategyProviderService;
	private final ValueFactoryProvider valueFactoryProvider;
	private final InverseKinematicProvider inverseKinematicProvider;
	private VariableFactoryImpl variableFactory;
	private final IOModel ioModel;
	private final EntityFactory entityFactory;
	private final ProgramReferenceService programReferenceService;
	/**
	 * Null until the first createURCapProgramNode call, then filled once. Contributions that
	 * appear in ProgramModule after that are not added.
	 */
	private  HashMap<Class<? extends URCapProgramNodeService>, com.ur.urcap.html.ProgramNodeFactory> urCapProgramNodeFactories;

	@Inject
	public ProgramNodeFactoryImpl(ProgramModule programModule, ValidationStrategyProviderService validationStrategyProviderService, ValueFactoryProvider valueFactoryProvider, IOModel ioModel,
								  EntityFactory entityFactory, ProgramReferenceService programReferenceService, InverseKinematicProvider inverseKinematicProvider, VariableFactoryImpl variableFactory) {
		this.programModule = programModule;
		this.validationStrategyProviderService = validationStrategyProviderService;
		this.ioModel = ioModel;
		this.entityFactory = entityFactory;
		this.programReferenceService = programReferenceService;
		this.valueFactoryProvider = valueFactoryProvider;
		this.inverseKinematicProvider = inverseKinematicProvider;
		this.variableFactory = variableFactory;
	}

	/**
	 * Throws IllegalArgumentException for a class implementing neither ProgramNodeService nor
	 * SwingProgramNodeService. Returns null when no contribution is registered under that exact
	 * Class object, because a superclass or subclass key does not match. Each successful call
	 * wraps the shared contribution factory in a new URCapProgramNodeImpl.
	 */
	@NotNullArgument @Override
	public URCapProgramNode createURCapProgramNode(@NotNull Class<? extends URCapProgramNodeService> programNodeServiceClass) {
		if (!ProgramNodeService.class.isAssignableFrom(programNodeServiceClass) && !SwingProgramNodeService.class.isAssignableFrom(programNodeServiceClass)) {
			throw new IllegalArgumentException("Argument must implement " + ProgramNodeService.class.getSimpleName() + " or " + SwingProgramNodeService.class.getSimpleName());
		}
		URCapProgramNode result = null;
		com.ur.urcap.html.ProgramNodeFactory programNodeFactory = getURCapProgramNodeFactories().get(programNodeServiceClass);
		if (programNodeFactory != null) {
			result = new URCapProgramNodeImpl(programNodeFactory);
		}
		return result;
	}

	@Override
	public MoveNode createMoveNode() {
		// The move node also gets the program reference service, which the waypoint wrapper below
		// does not receive.
		return new MoveNodeImpl(validationStrategyProviderService.getMoveNodeValidationStrategyProvider(), programReferenceService,entityFactory.createMoveNode());
	}

	@Override
	public WaypointNode createWaypointNode() {
		// Three distinct entities are created: the first keeps whatever type EntityFactory gives
		// it, and the other two are set to FIXED and VARIABLE before all three go to the wrapper.
		gui.program.WaypointNode defaultWaypointNode = entityFactory.createWaypointNode();
		gui.program.WaypointNode defaultFixedPositionWaypointNode = entityFactory.createWaypointNode();
		defaultFixedPositionWaypointNode.setType(PositionNodeType.FIXED);
		gui.program.WaypointNode defaultVariablePositionWaypointNode = entityFactory.createWaypointNode();
		defaultVariablePositionWaypointNode.setType(PositionNodeType.VARIABLE);
		return new WaypointNodeImpl(defaultWaypointNode,defaultFixedPositionWaypointNode,defaultVariablePositionWaypointNode, validationStrategyProviderService.getWaypointNodeValidationStrategyProvider(), valueFactoryProvider, inverseKinematicProvider, variableFactory);
	}

	@Override
	public WaitNode createWaitNode() {
		// Wait and set nodes both take the simple value factory and the IO model.
		return new WaitNodeImpl(entityFactory.createWaitNode(), validationStrategyProviderService.getWaitNodeValidationStrategyProvider(), valueFactoryProvider.getSimpleValueFactory(), ioModel);
	}

	@Override
	public SetNode createSetNode() {
		return new SetNodeImpl(entityFactory.createSetNode(),
				validationStrategyProviderService.getSetNodeValidationStrategyProvider(),
				valueFactoryProvider.getSimpleValueFactory(),
				ioModel);
	}

	@Override
	public PopupNode createPopupNode() {
		return new PopupNodeImpl(entityFactory.createPopupNode());
	}

	@Override
	public HaltNode createHaltNode() {
		return new HaltNodeImpl();
	}

	@Override
	public CommentNode createCommentNode() {
		return new CommentNodeImpl(entityFactory.createCommentNode());
	}

	@Override
	public FolderNode createFolderNode() {
		return new FolderNodeImpl(entityFactory.createFolderNode());
	}

	@Override
	public LoopNode createLoopNode() {
		// The naming service comes from the entity factory, not from an injected field.
		return new LoopNodeImpl(entityFactory.createLoopNode(),
				entityFactory.getNamingService(),
				validationStrategyProviderService.getLoopNodeValidationStrategyProvider(), variableFactory);
	}

	@Override
	public AssignmentNode createAssignmentNode() {
		// The whole entity factory is passed along with the created entity.
		return new AssignmentNodeImpl(entityFactory, entityFactory.createAssignmentNode(), variableFactory);
	}

	@Override
	public IfNode createIfNode() {
		return new IfNodeImpl(entityFactory.createIfNode());
	}

	@Override
	public ElseIfNode createElseIfNode() {
		return new ElseIfNodeImpl(entityFactory.createElseIfNode());
	}

	@Override
	public ElseNode createElseNode() {
		// No GUI entity is passed at construction here, unlike the entity-backed nodes above.
		return new ElseNodeImpl();
	}

	@Override
	public CircleMoveNode createCircleMoveNode() {
		return new CircleMoveNodeImpl();
	}

	@Override
	public PalletNode createPalletNode() {
		return new PalletNodeImpl();
	}

	@Override
	public SeekNode createSeekNode() {
		return new SeekNodeImpl();
	}

	@Override
	public ForceNode createForceNode() {
		// The force node takes its entity, its validation strategy provider and the program
		// reference service.
		return new ForceNodeImpl(entityFactory.createForceNode(), validationStrategyProviderService.getForceNodeValidationStrategyProvider(), programReferenceService);
	}

	/**
	 * The first call creates the map and fills it; later calls return the same map.
	 */
	private HashMap<Class<? extends URCapProgramNodeService>, com.ur.urcap.html.ProgramNodeFactory> getURCapProgramNodeFactories(){
		if(urCapProgramNodeFactories == null){
			urCapProgramNodeFactories = new HashMap<Class<? extends URCapProgramNodeService>, com.ur.urcap.html.ProgramNodeFactory>();
			putAllFactoriesInMap();
		}
		return urCapProgramNodeFactories;
	}

	/**
	 * Only contributions that are html ProgramNodeFactory instances are kept, keyed by the URCap
	 * class their service adapter reports. If two report the same class, HashMap.put keeps the one
	 * iterated last.
	 */
	private void putAllFactoriesInMap() {
		for(ProgramModule.ContributableProgramNodeFactory factory : programModule.getContributions().values()){
			if(factory != null && factory instanceof com.ur.urcap.html.ProgramNodeFactory){
				com.ur.urcap.html.ProgramNodeFactory programNodeFactory = (com.ur.urcap.html.ProgramNodeFactory) factory;
				urCapProgramNodeFactories.put(programNodeFactory.getProgramNodeServiceAdapter().getURCapClass(), programNodeFactory);
			}
		}
	}
}
