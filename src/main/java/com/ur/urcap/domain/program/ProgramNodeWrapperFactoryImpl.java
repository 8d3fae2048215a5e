/*
 * Turns a runtime program node into its API wrapper. The generic create(ProgramNode) checks the
 * node's runtime class and hands off to the typed overload. Each typed overload builds the wrapper
 * from the injected services and then calls setRealProgramNode, so the wrapper's getters read from
 * the live node and not from its own fields. TreeNodeImpl uses this class for getChildren and
 * setRoot. A null result there means the child has no wrapper and is left out.
 */
package com.ur.urcap.domain.program;

import com.ur.polyscope.visualizer.viewfacade.PositionNodeType;
import com.ur.urcap.api.domain.io.IOModel;
import com.ur.urcap.api.domain.program.nodes.ProgramNode;
import com.ur.urcap.api.domain.program.nodes.builtin.AssignmentNode;
import com.ur.urcap.api.domain.program.nodes.builtin.CommentNode;
import com.ur.urcap.api.domain.program.nodes.builtin.FolderNode;
import com.ur.urcap.api.domain.program.nodes.builtin.ForceNode;
import com.ur.urcap.api.domain.program.nodes.builtin.HaltNode;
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
import com.ur.view.polyscope.module.urcaps.URCapContribution;

import gui.program.CircleMoveNode;
import gui.program.ContributableProgramNode;
import gui.program.EntityFactory;
import gui.program.IfNode;
import gui.program.SpecialSequenceNode;
import gui.program.StackNode;
import gui.program.services.ProgramReferenceService;
import gui.program.validation.ValidationStrategyProviderService;

import javax.inject.Inject;

/**
 * Wraps existing real program nodes in their API wrappers. Each wrapper is built the way
 * ProgramNodeFactoryImpl builds a new one, with the wrapped node as its default, and then holds
 * the wrapped node as its real node. Every call makes a new wrapper.
 */
public class ProgramNodeWrapperFactoryImpl implements ProgramNodeWrapperFactory {

	/**
	 * The injected services are only read. Each one is passed into wrapper constructors and never
	 * reassigned, so wrappers from one factory instance share the same services.
	 */
	private final ValidationStrategyProviderService validationStrategyProviderService;
	private final ValueFactoryProvider valueFactoryProvider;
	private final IOModel ioModel;
	private final EntityFactory entityFactory;
	private final ProgramReferenceService programReferenceService;
	private final InverseKinematicProvider inverseKinematicProvider;
	private final VariableFactoryImpl variableFactory;

	/**
	 * The dependency-injection container supplies every argument. The constructor stores them and
	 * does nothing else.
	 */
	@Inject
	public ProgramNodeWrapperFactoryImpl(ValidationStrategyProviderService validationStrategyProviderService, ValueFactoryProvider valueFactoryProvider, IOModel ioModel,
										 EntityFactory entityFactory, ProgramReferenceService programReferenceService, InverseKinematicProvider inverseKinematicProvider, VariableFactoryImpl variableFactory) {
		this.validationStrategyProviderService = validationStrategyProviderService;
		this.valueFactoryProvider = valueFactoryProvider;
		this.ioModel = ioModel;
		this.entityFactory = entityFactory;
		this.programReferenceService = programReferenceService;
		this.inverseKinematicProvider = inverseKinematicProvider;
		this.variableFactory = variableFactory;
	}

	/**
	 * The factory of a live contribution is kept, so the wrapper can tell its type. Any other
	 * contribution leaves it null.
	 */
	@Override
	public URCapProgramNode create(ContributableProgramNode programNode) {
		// The node factory stays null unless the contribution is a URCapContribution. A node whose
		// contribution is of some other kind still gets a wrapper, but one without a factory.
		com.ur.urcap.html.ProgramNodeFactory programNodeFactory = null;
		if (programNode.getContribution() instanceof URCapContribution) {
			programNodeFactory = ((URCapContribution) programNode.getContribution()).getProgramNodeFactory();
		}
		// The wrapper is built first and linked second. Until setRealProgramNode runs, a getter
		// such as CommentNodeImpl.getCommentString would fall back to values copied at
		// construction.
		URCapProgramNodeImpl node = new URCapProgramNodeImpl(programNodeFactory);
		node.setRealProgramNode(programNode);
		return node;
	}

	@Override
	public MoveNode create(gui.program.MoveNode programNode) {
		// The same move node is passed in as the default and then set as the real node. Its
		// settings therefore serve both as the defaults and as the live values.
		MoveNodeImpl node = new MoveNodeImpl(validationStrategyProviderService.getMoveNodeValidationStrategyProvider(), programReferenceService, programNode);
		node.setRealProgramNode(programNode);
		return node;
	}

	/**
	 * The default FIXED and VARIABLE waypoints are new entities, as in ProgramNodeFactoryImpl.
	 */
	@Override
	public WaypointNode create(gui.program.WaypointNode waypointNode) {
		// Each call builds two new waypoint entities, one FIXED and one VARIABLE, even though the
		// wrapped waypoint already exists. Wrapping n waypoints creates 2n extra entities.
		gui.program.WaypointNode defaultFixedPositionWaypointNode = entityFactory.createWaypointNode();
		defaultFixedPositionWaypointNode.setType(PositionNodeType.FIXED);
		gui.program.WaypointNode defaultVariablePositionWaypointNode = entityFactory.createWaypointNode();
		defaultVariablePositionWaypointNode.setType(PositionNodeType.VARIABLE);
		WaypointNodeImpl node = new WaypointNodeImpl(waypointNode, defaultFixedPositionWaypointNode, defaultVariablePositionWaypointNode,
				validationStrategyProviderService.getWaypointNodeValidationStrategyProvider(), valueFactoryProvider, inverseKinematicProvider, variableFactory);
		node.setRealProgramNode(waypointNode);
		return node;
	}

	@Override
	public CommentNode create(gui.program.CommentNode commentNode) {
		CommentNodeImpl node = new CommentNodeImpl(commentNode);
		node.setRealProgramNode(commentNode);
		return node;
	}

	@Override
	public WaitNode create(gui.program.WaitNode waitNode) {
		// Wait and Set wrappers get the simple value factory, not the whole provider, along with
		// the I/O model.
		WaitNodeImpl node = new WaitNodeImpl(waitNode, validationStrategyProviderService.getWaitNodeValidationStrategyProvider(), valueFactoryProvider.getSimpleValueFactory(), ioModel);
		node.setRealProgramNode(waitNode);
		return node;
	}

	@Override
	public SetNode create(gui.program.SetNode setNode) {
		SetNodeImpl node = new SetNodeImpl(setNode, validationStrategyProviderService.getSetNodeValidationStrategyProvider(), valueFactoryProvider.getSimpleValueFactory(), ioModel);
		node.setRealProgramNode(setNode);
		return node;
	}

	@Override
	public PopupNode create(gui.program.PopupNode popupNode) {
		PopupNodeImpl node = new PopupNodeImpl(popupNode);
		node.setRealProgramNode(popupNode);
		return node;
	}

	@Override
	public HaltNode create(gui.program.HaltNode haltNode) {
		// The halt wrapper takes no constructor arguments. Everything it has comes through the
		// real node set on the next line.
		HaltNodeImpl node = new HaltNodeImpl();
		node.setRealProgramNode(haltNode);
		return node;
	}

	@Override
	public FolderNode create(gui.program.FolderNode folderNode) {
		FolderNodeImpl node = new FolderNodeImpl(folderNode);
		node.setRealProgramNode(folderNode);
		return node;
	}

	@Override
	public LoopNode create(gui.program.LoopNode loopNode) {
		// The naming service comes from the entity factory and not from a separate injected field.
		LoopNodeImpl node = new LoopNodeImpl(loopNode, entityFactory.getNamingService(),
				validationStrategyProviderService.getLoopNodeValidationStrategyProvider(), variableFactory);
		node.setRealProgramNode(loopNode);
		return node;
	}

	@Override
	public AssignmentNode create(gui.program.AssignmentNode assignmentNode) {
		AssignmentNodeImpl node = new AssignmentNodeImpl(entityFactory, assignmentNode, variableFactory);
		node.setRealProgramNode(assignmentNode);
		return node;
	}

	/**
	 * If, Else-If and Else share the IfNode type; the node's own type picks the wrapper.
	 */
	@Override
	public ProgramNode create(IfNode ifNode) {
		// One node type backs three wrappers, chosen by getType(). ELSE_IF and ELSE have their own
		// cases. Any other type value lands in default and is wrapped as a plain If node.
		switch (ifNode.getType()) {
			case ELSE_IF: {
				ElseIfNodeImpl node = new ElseIfNodeImpl(ifNode);
				node.setRealProgramNode(ifNode);
				return node;
			}
			case ELSE: {
				// The Else wrapper is built without the node and gets it only through
				// setRealProgramNode.
				ElseNodeImpl node = new ElseNodeImpl();
				node.setRealProgramNode(ifNode);
				return node;
			}
			default: {
				IfNodeImpl node = new IfNodeImpl(ifNode);
				node.setRealProgramNode(ifNode);
				return node;
			}
		}
	}

	@Override
	public PalletNode create(gui.program.PalletNode palletNode) {
		// The pallet wrapper, like the halt, seek and circle-move wrappers, takes no constructor
		// arguments.
		PalletNodeImpl node = new PalletNodeImpl();
		node.setRealProgramNode(palletNode);
		return node;
	}

	@Override
	public ForceNode create(gui.program.ForceNode forceNode) {
		// The force node serves both as the default and as the real node. The validation provider
		// and reference service are passed through unchanged.
		ForceNodeImpl node = new ForceNodeImpl(forceNode, validationStrategyProviderService.getForceNodeValidationStrategyProvider(), programReferenceService);
		node.setRealProgramNode(forceNode);
		return node;
	}

	@Override
	public SeekNode create(StackNode stackNode) {
		// A StackNode is wrapped as a seek node. RealNodeFactory maps a seek wrapper back to a
		// StackNode the same way.
		SeekNodeImpl node = new SeekNodeImpl();
		node.setRealProgramNode(stackNode);
		return node;
	}

	/**
	 * Special sequences have no API wrapper.
	 */
	@Override
	public ProgramNode create(SpecialSequenceNode currentNode) {
		// The null return is deliberate: TreeNodeImpl.getChildren skips a null wrapper, so special
		// sequences never appear among a plug-in's children.
		return null;
	}

	@Override
	public ProgramNode create(CircleMoveNode currentNode) {
		CircleMoveNodeImpl node = new CircleMoveNodeImpl();
		node.setRealProgramNode(currentNode);
		return node;
	}

	/**
	 * Picks the overload for the node's runtime type. A node of no wrapped type, such as a
	 * placeholder, gives null.
	 */
	@Override
	public ProgramNode create(gui.program.ProgramNode programNode) {
		// The first check that matches wins. If one node passed more than one instanceof test,
		// moving a branch could change which wrapper it gets. The checks run in the same order as
		// the typed overloads above.
		if (programNode instanceof ContributableProgramNode) {
			return create((ContributableProgramNode) programNode);
		} else if (programNode instanceof gui.program.MoveNode) {
			return create((gui.program.MoveNode) programNode);
		} else if (programNode instanceof gui.program.WaypointNode) {
			return create((gui.program.WaypointNode) programNode);
		} else if (programNode instanceof gui.program.CommentNode) {
			return create((gui.program.CommentNode) programNode);
		} else if (programNode instanceof gui.program.WaitNode) {
			return create((gui.program.WaitNode) programNode);
		} else if (programNode instanceof gui.program.SetNode) {
			return create((gui.program.SetNode) programNode);
		} else if (programNode instanceof gui.program.PopupNode) {
			return create((gui.program.PopupNode) programNode);
		} else if (programNode instanceof gui.program.HaltNode) {
			return create((gui.program.HaltNode) programNode);
		} else if (programNode instanceof gui.program.FolderNode) {
			return create((gui.program.FolderNode) programNode);
		} else if (programNode instanceof gui.program.LoopNode) {
			return create((gui.program.LoopNode) programNode);
		} else if (programNode instanceof gui.program.AssignmentNode) {
			return create((gui.program.AssignmentNode) programNode);
		} else if (programNode instanceof IfNode) {
			return create((IfNode) programNode);
		} else if (programNode instanceof gui.program.PalletNode) {
			return create((gui.program.PalletNode) programNode);
		} else if (programNode instanceof gui.program.ForceNode) {
			return create((gui.program.ForceNode) programNode);
		} else if (programNode instanceof StackNode) {
			return create((StackNode) programNode);
		} else if (programNode instanceof SpecialSequenceNode) {
			return create((SpecialSequenceNode) programNode);
		} else if (programNode instanceof CircleMoveNode) {
			return create((CircleMoveNode) programNode);
		}
		// The result is also null for a null argument, because every instanceof test fails on
		// null.
		return null;
	}
}
