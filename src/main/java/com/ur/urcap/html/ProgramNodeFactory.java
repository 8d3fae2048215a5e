/*
 * Builds program tree nodes for one URCap program node contribution by wrapping the contribution
 * object that a ProgramNodeServiceAdapter returns. setUserProgramNodeFactoryAndURCapInformation
 * must run before any node is created, since it stores the adapter and caches the id and flags.
 * createNode hands creation to ProgramUndoRedoAspect's around advice, whose closure leads to
 * createNodeImpl. createNodeImpl wires the model, its DataModelAdapter and the node to call each
 * other, and adds or removes the node's subtree. On the first creation it also registers a tree
 * selection listener that tracks the selected node's backend, and binds the contribution class's
 * methods into the UIBinder.
 */
package com.ur.urcap.html;

import com.ur.bean.InvokeField;
import com.ur.bean.InvokeMethod;
import com.ur.bean.TargetProvider;
import com.ur.lang.EqualsUtil;
import com.ur.lang.StringUtils;
import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.domain.program.ProgramModelImpl;
import com.ur.urcap.domain.program.TreeNodeImpl;
import com.ur.urcap.domain.variable.VariableFactoryImpl;
import com.ur.urcap.impl.ServicesFacade;
import com.ur.urcap.manager.DataModelAdapter;
import com.ur.urcap.manager.ProgramDataModelAdapter;
import com.ur.util.logging.Log;
import com.ur.view.polyscope.interception.ProgramUndoRedoAspect;
import com.ur.view.polyscope.module.ProgramModule;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;
import com.ur.view.polyscope.module.urcaps.URCapContribution;
import com.ur.view.polyscope.urcap.URCapInformation;

import gui.polyscope.program.ProgramPanel;
import gui.program.ContributableProgramNode;
import gui.program.Contribution;
import gui.program.IgnoreProgramChanges;
import gui.program.ProgramNode;
import gui.program.ProgramRootNode;
import gui.program.TypedProgramNodeModel;
import gui.program.services.ProgramReferenceService;
import gui.tools.LanguagePack;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.JComponent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ProgramNodeFactory implements ProgramModule.ContributableProgramNodeFactory {

	/**
	 * Only resolved inside createNodeImpl; if it is null, the selection listener and method
	 * binding are skipped.
	 */
	private final Provider<ProgramPanel> programPanelProvider;

	private final ProgramModel programModel;

	private final VariableFactoryImpl variableFactory;

	private final ExceptionHandling exceptionHandling;

	private Provider<UIBinder> uiBinderProvider;

	private ProgramReferenceService programReferenceService;

	private Provider<JComponent> componentProvider;

	private ProgramNodeServiceAdapter programNodeServiceAdapter;

	private TargetProviderImplementation targetProvider;

	/**
	 * Starts empty, so isValidContribution is false until an id is read from the adapter.
	 */
	private String contributionId = "";

	private boolean deprecated;

	private boolean childrenAllowed;

	/**
	 * Set after the first binding, so the selection listener and the method binding happen once
	 * per factory, while field binding happens for every contribution.
	 */
	private boolean methodsBound;

	/**
	 * Fetched lazily; null means not yet fetched. On failure it holds the localized error text, so
	 * the adapter is not asked again.
	 */
	private String urCapTitle;

	private URCapInformation urCapInformation;
	
	/**
	 * Shared by every factory instance. The adapter is pushed only for the duration of its user
	 * createNode call, and popped in a finally block, so a nested creation sits on top and the
	 * stack is empty again afterwards.
	 */
	public static final Stack<ProgramNodeServiceAdapter> userProgramNodeFactoriesInUseStack = new Stack<ProgramNodeServiceAdapter>();

	@Inject
	public ProgramNodeFactory(Provider<ProgramPanel> programPanelProvider, 
			ProgramModel programModel, 
			VariableFactoryImpl variableFactory, 
			Provider<UIBinder> uiBinderProvider, 
			ProgramReferenceService programReferenceService,
			ExceptionHandling exceptionHandling) {
		this.programPanelProvider = programPanelProvider;
		this.programModel = programModel;
		this.variableFactory = variableFactory;
		this.uiBinderProvider = uiBinderProvider;
		this.programReferenceService = programReferenceService;
		this.exceptionHandling = exceptionHandling;
	}

	/**
	 * targetProvider is created before the try, so it exists even if the adapter throws. On a
	 * throw, later fields keep their old values: the first time, the id stays "" and both flags
	 * stay false.
	 */
	public void setUserProgramNodeFactoryAndURCapInformation(ProgramNodeServiceAdapter userProgramNodeFactory, URCapInformation urCapInformation) {
		this.urCapInformation = urCapInformation;
		this.programNodeServiceAdapter = userProgramNodeFactory;
		this.targetProvider = new TargetProviderImplementation();
		try{
			this.contributionId = getBundleQualifiedId(userProgramNodeFactory.getId());
			this.deprecated = userProgramNodeFactory.isDeprecated();
			this.childrenAllowed = userProgramNodeFactory.isChildrenAllowed();
		}catch (Throwable e) {
			Log.error("Error in URCap Program node", e);
		}
	}

	public ProgramNodeServiceAdapter getProgramNodeServiceAdapter() {
		return programNodeServiceAdapter;
	}

	public String getBundleAttribute(String attribute){
		return urCapInformation.getBundleAttribute(attribute);
	}

	public boolean isThirdParty() {
		return urCapInformation.isThirdParty();
	}

	/**
	 * Only third-party bundles with headers get a prefix. For example, symbolic name "cap.bundle"
	 * with service id "node" gives "cap.bundle.node"; every other case returns the service id
	 * unchanged.
	 */
	private String getBundleQualifiedId(String serviceId){
		if(!urCapInformation.hasHeaders()) {
			return serviceId;
		}
		if(isThirdParty()) {
			return urCapInformation.getBundleSymbolicName() + "." + serviceId;
		} else {
			return serviceId;
		}
	}

	/**
	 * @return the title set by the user programNodeService, or an empty String if it could not be retrieved.
	 */
	public String getTitle() {
		// getURCapTitle already catches Exception, so this catch only adds cover for Errors, which
		// produce "" instead of propagating.
		try{
			return getURCapTitle();
		}catch (Throwable e) {
			Log.error("Error getting URCap title", e);
			return "";
		}
	}
	/**
	 * @return boolean, whether the contribution is marked as deprecated by its creator.
	 */
	public boolean isDeprecated() {
		return deprecated;
	}

	/**
	 * @return boolean, whether the contribution may not be inserted by the user.
	 */
	public boolean isNonUserInsertable() {
		// Asks the adapter on every call, unlike the deprecated and children flags, which are
		// cached.
		return !programNodeServiceAdapter.isUserInsertable();
	}

	/**
	 * @return boolean, whether this URCapContribution should allow the user to add other nodes as children to this node. 
	 */
	public boolean isChildrenAllowed() {
		return childrenAllowed;
	}


	/**
	 * Creates a new program node backed by a new, empty model.
	 */
	public ContributableProgramNode createNode() {
		TypedProgramNodeModel programNodeModel = new TypedProgramNodeModel();
		return createNode(programNodeModel);
	}

	@Override
	public ContributableProgramNode createNode(TypedProgramNodeModel model) {
		// Nodes created while a program load is in progress are treated as loaded, not as new.
		return createNode(model, ProgramRootNode.isProgramLoadingInProgress());
	}
	
	public ProgramNodeContribution getSelectedSwingProgramNodeContribution(){
		// targetProvider stays null until setUserProgramNodeFactoryAndURCapInformation has run.
		if(targetProvider != null){
			return targetProvider.getTarget();
		}
		return null;
	}

	/**
	 * Creates a program node for the given model.
	 * When isCloningOrLoading is true the node is created from an existing model, as when a program is loaded
	 * or a node is copied or cloned in the robot program tree.
	 */
	@IgnoreProgramChanges 
	public ContributableProgramNode createNode(TypedProgramNodeModel model, boolean isCloningOrLoading) {
		// The join point records this method's arguments for the aspect. The state array must keep
		// the index order that ProgramNodeCreationClosure.run reads.
		JoinPoint joinPoint = Factory.makeJP(createNodeJoinPoint, this, this, model, Conversions.booleanObject(isCloningOrLoading));
		Object[] state = new Object[] { this, model, Conversions.booleanObject(isCloningOrLoading), joinPoint };
		return (ContributableProgramNode) ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramNodeCreationClosure(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Returns null when creation fails with an Exception. The factory is passed in explicitly
	 * because the method is static and is reached through the closure.
	 */
	final static ContributableProgramNode createNodeImpl(final ProgramNodeFactory factory, final TypedProgramNodeModel model, boolean isCloningOrLoading, JoinPoint joinPoint) {
		ContributableProgramNode result = null;
		// The adapter starts in cloning mode when isCloningOrLoading is true; the finally block
		// turns that mode off whether creation succeeds or fails.
		ProgramDataModelAdapter dataModelAdapter = new ProgramDataModelAdapter(model, isCloningOrLoading);
		try{
			// A new node first gets a placeholder contribution with its callbacks already wired.
			// That way, data model writes made by the user's createNode already have a node to
			// call back.
			if(!isCloningOrLoading){
				result = factory.createContributableProgramNodeWithPlaceHolder(model, dataModelAdapter);
			}
			userProgramNodeFactoriesInUseStack.push(factory.programNodeServiceAdapter); 
			ProgramNodeContribution programNodeContribution;
			try {
			  programNodeContribution = factory.programNodeServiceAdapter.createNode(ServicesFacade.getURCapAPI(), dataModelAdapter, isCloningOrLoading);
			} finally {
				userProgramNodeFactoriesInUseStack.pop();
			}
			// Done only on the first creation that has a panel provider. Because the methods are
			// bound with a dynamic target, later contributions reuse the same bindings through
			// targetProvider.
			if(!factory.methodsBound && factory.programPanelProvider != null){
				ProgramPanel programPanel = factory.programPanelProvider.get();
				programPanel.getTree().addTreeSelectionListener(factory.targetProvider );
				factory.bindMethods(programNodeContribution.getClass());
				factory.methodsBound = true;
			}
			factory.bindNodeObject(programNodeContribution);
			Contribution contribution = new URCapContribution(factory, programNodeContribution, model, factory.variableFactory, factory.exceptionHandling);
			// Loaded or cloned nodes are built directly around the real contribution; new nodes
			// keep the placeholder's node and only swap the contribution in.
			if(isCloningOrLoading){
				result = new ContributableProgramNode(contribution);
			}else{
				result.setContribution(contribution);
			}

			if(isCloningOrLoading){
				((ProgramModelImpl) factory.programModel).removeSubTree(result);
				// References are refreshed only during a program load, not during a clone.
				if(ProgramRootNode.isProgramLoadingInProgress()){
					// refresh references while a program is being loaded
					result.referencesChanged();
				}
			}else{
				((ProgramModelImpl) factory.programModel).createSubTree(result);	
			}

			// This completes the model, adapter and node callback chain, the same chain the
			// placeholder path set up, now pointing at the finished node.
			model.setTarget(result);
			model.setCallback(dataModelAdapter);
			dataModelAdapter.setCallback(result);
		}catch(Exception e){
			factory.removeUnusedReferences();
			factory.removeUnusedVariableReferences(result, model);	
			result = null;
			Log.error("Error creating node", e);
			factory.exceptionHandling.showURCapExceptionDialog(e, Thread.currentThread().getStackTrace()[1], factory.programNodeServiceAdapter.getURCapClass());
		}finally{
			dataModelAdapter.setCloning(false);
		}
		return result;
	}

 	/**
 	 * Clears the children of every temporary tree node. It loops over a copy of the list, so
 	 * changes to the model's temporary list during removal don't affect the loop.
 	 */
 	private void removeUnusedReferences() {
		if(programModel instanceof ProgramModelImpl){
			List<TreeNode> tmpSubNodes = new ArrayList<TreeNode>(((ProgramModelImpl)programModel).getTemporaryTreeNodes());
			for (Iterator<TreeNode> iterator = tmpSubNodes.iterator(); iterator.hasNext();) {
				TreeNode treeNode = iterator.next();
				if(treeNode instanceof TreeNodeImpl){
					TreeNodeImpl nodeImpl = (TreeNodeImpl)treeNode;
					nodeImpl.removeAllChildren();
				}
			}
		}
	}

	/**
	 * Does nothing for a null node. Otherwise the node's owned references are first reset to its
	 * current entities and then emptied. Its descendants' references are emptied, the model is
	 * detached, and a placeholder on a fresh empty model replaces the contribution.
	 */
	private void removeUnusedVariableReferences(ContributableProgramNode node, TypedProgramNodeModel model) {
		if(node != null){
			Collection<ProgramNode> programNodes = ((ProgramModelImpl)programModel).getProgramNodesAndCreateSubTree(node);
			programReferenceService.setOwnedReferences(node, node.getReferenceEntities(new ArrayList<>()));
			for (ProgramNode programNode : programNodes) {
				programReferenceService.setOwnedReferences(programNode, Collections.emptyList());
			}
			model.setCallback(null);
			node.setContribution(createContributionPlaceholder(new TypedProgramNodeModel()));
			programReferenceService.setOwnedReferences(node, Collections.emptyList());
		}
	}

	/**
	 * The callbacks are wired in the same direction as in createNodeImpl: model to adapter, and
	 * adapter to node.
	 */
	private ContributableProgramNode createContributableProgramNodeWithPlaceHolder(TypedProgramNodeModel model, DataModelAdapter dataModelAdapter) {
		ContributableProgramNode node =  new ContributableProgramNode(createContributionPlaceholder(model));
		dataModelAdapter.setCallback(node);
		model.setCallback(dataModelAdapter);
		return node;
	}

	private Contribution createContributionPlaceholder(TypedProgramNodeModel model) {
		return new URCapContribution(this, new BackendPlaceHolder(), model, variableFactory, exceptionHandling);
	}

	/**
	 * The title is cached after the first call, including the error text, so the dialog is shown
	 * at most once per factory.
	 */
	private String getURCapTitle() {
		if(urCapTitle == null){
			try{
				urCapTitle = programNodeServiceAdapter.getTitle();
			}catch(Exception e){
				Log.error("Error getting URCap title", e);
				exceptionHandling.showURCapExceptionDialog(e, Thread.currentThread().getStackTrace()[1], programNodeServiceAdapter.getURCapClass());
				urCapTitle = LanguagePack.getTextResource().Error();
			}
		}
		return urCapTitle;
	}

	/**
	 * @return the id of this contribution.
	 */
	public String getId() {
		return contributionId;
	}

	/**
	 * @return a boolean, whether the contribution id is neither null nor blank.
	 */
	public boolean isValidContribution() {
		// The result is false for null, "" and whitespace-only ids, which covers a factory whose
		// id lookup failed.
		return !StringUtils.isNullOrOnlyWhitespace(contributionId);
	}

	public Provider<JComponent> getJComponentProvider() {
		return componentProvider;
	}

	public void  setJComponentProvider(Provider<JComponent> componentProvider) {
		this.componentProvider = componentProvider;
	}

	@Override
	public String toString() {
		// getTitle is avoided when no adapter is set, because it would have nothing to ask.
		return "Title: " + (programNodeServiceAdapter != null ? getTitle() : "unknown") + "\nid: " + contributionId;
	}

	/**
	 * Only methods declared by the class itself are bound, not inherited ones. Each call goes to
	 * whatever targetProvider holds at that moment, which is the selected node's backend or null.
	 * componentProvider must be set beforehand through setJComponentProvider.
	 */
	private void bindMethods(Class nodeContributionType) {
		UIBinder binder = uiBinderProvider.get();
		binder.setExceptionClass(nodeContributionType);
		binder.setComponent(componentProvider.get());
		for (Method each : nodeContributionType.getDeclaredMethods()) {
			InvokeMethod method = InvokeMethod.createInvokeMethodWithDynamicTarget(targetProvider, each);
			binder.bindMethod(method);
		}
	}
	/**
	 * Unlike the methods, the fields are bound to this specific contribution object, and only
	 * fields declared by its own class are included.
	 */
	private void bindNodeObject(ProgramNodeContribution nodeObject) {
		UIBinder binder = uiBinderProvider.get();
		binder.setComponent(componentProvider.get());
		for (Field each : nodeObject.getClass().getDeclaredFields()) {
			InvokeField field = new InvokeField(nodeObject, each);
			binder.bindField(field);
		}
	}

	/**
	 * Keeps the backend of the selected tree node when that node belongs to this factory, so the
	 * dynamically bound methods are invoked on it.
	 */
	private final class TargetProviderImplementation implements TargetProvider<ProgramNodeContribution>, TreeSelectionListener {

		private ProgramNodeContribution currentTarget;

		public Class<? extends ProgramNodeContribution> getTargetType() {
			return ProgramNodeContribution.class;
		}

		@Override
		public ProgramNodeContribution getTarget() {
			return currentTarget;
		}

		@Override
		public void valueChanged(TreeSelectionEvent e) {
			TreePath tp = e.getNewLeadSelectionPath();
			if(tp != null && tp.getLastPathComponent() instanceof ContributableProgramNode){
				ContributableProgramNode selectedNode = (ContributableProgramNode) tp.getLastPathComponent();
				Contribution contribution = selectedNode.getContribution();
				if(EqualsUtil.equals(contribution.getId(), contributionId) && contribution instanceof URCapContribution){
					currentTarget  = ((URCapContribution)contribution).getNodeBackend();
				}else{
					currentTarget = null;
				}
			}else{
				currentTarget = null;
			}
		}
	}

	/**
	 * An inert contribution used before the real one exists and after a failed creation. Its view
	 * methods do nothing, it reports not defined, and it writes no script.
	 */
	private class BackendPlaceHolder implements ProgramNodeContribution {

		@Override
		public void openView() {
		}

		@Override
		public void closeView() {
		}

		@Override
		public String getTitle() {
			return "placeHolder";
		}

		@Override
		public boolean isDefined() {
			return false;
		}

		@Override
		public void generateScript(ScriptWriter writer) {
		}
	}

	static {initJoinPoints();}

	/**
	 * Assigned by initJoinPoints from the static block above; because this declaration has no
	 * initializer, it does not reset that value.
	 */
	private static JoinPoint.StaticPart createNodeJoinPoint;

	private static void initJoinPoints() {
		Factory factory = new Factory("ProgramNodeFactory.java", ProgramNodeFactory.class);
		// The signature given here describes createNode(TypedProgramNodeModel, boolean) by its
		// parameter types, parameter names and return type, so it must be kept in step with that
		// method.
		createNodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "createNode", "com.ur.urcap.html.ProgramNodeFactory", "gui.program.TypedProgramNodeModel:boolean", "model:isCloningOrLoading", "", "gui.program.ContributableProgramNode"), 168);
	}
}
