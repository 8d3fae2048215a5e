/*
 * Builds the real program-tree node that matches each API-side node implementation, with one
 * overloaded create per node kind that delegates construction to the injected EntityFactory. Most
 * overloads return a fresh entity unchanged. The popup, comment, folder, if and else-if overloads
 * copy settings from the API node, and the assignment overload attaches a new variable. The URCap
 * overload instead asks the node's own ProgramNodeFactory for the node and may add a placeholder
 * child. createRealNode methods such as SeekNodeImpl's pass themselves in and store the returned
 * node.
 */
package com.ur.urcap.domain.program;

import com.ur.urcap.html.ProgramNodeFactory;

import gui.program.AssignmentNode;
import gui.program.CircleMoveNode;
import gui.program.CommentNode;
import gui.program.ContributableProgramNode;
import gui.program.EntityFactory;
import gui.program.FolderNode;
import gui.program.ForceNode;
import gui.program.HaltNode;
import gui.program.IfNode;
import gui.program.LoopNode;
import gui.program.MoveNode;
import gui.program.PalletNode;
import gui.program.PopupNode;
import gui.program.SetNode;
import gui.program.StackNode;
import gui.program.WaitNode;
import gui.program.WaypointNode;

import javax.inject.Inject;

public class RealNodeFactoryImpl implements RealNodeFactory {

    /**
     * Source of every real node, placeholder and variable made here, shared by all overloads.
     */
    protected final EntityFactory entityFactory;

    @Inject
    public RealNodeFactoryImpl(EntityFactory entityFactory) {
        this.entityFactory = entityFactory;
    }

    @Override
    public ContributableProgramNode create(URCapProgramNodeImpl urcapProgramNode) {
        // The node comes from the factory carried by the URCap node rather than from
        // entityFactory, so the contribution decides its type and any initial children.
        ProgramNodeFactory programNodeFactory = urcapProgramNode.getProgramNodeFactory();
        ContributableProgramNode programNode = programNodeFactory.createNode();

        // A node type that allows children but came back empty gets one placeholder child. A node
        // whose factory already added a subtree is left as is, so no placeholder is mixed in with
        // those children.
        if (programNode.getNodeType().isChildrenAllowed() && !hasURCapAddedSubtree(programNode)) {
            programNode.add(entityFactory.createPlaceholderNode());
        }

        return programNode;
    }

    /**
     * True when the node already has at least one child, read from its children enumeration.
     */
    private boolean hasURCapAddedSubtree(ContributableProgramNode programNode) {
        return programNode.children().hasMoreElements();
    }

    @Override
    public MoveNode create(MoveNodeImpl moveNode) {
        return entityFactory.createMoveNode();
    }

    @Override
    public WaypointNode create(WaypointNodeImpl waypointNode) {
        return entityFactory.createWaypointNode();
    }

    @Override
    public WaitNode create(WaitNodeImpl waitNode) {
        return entityFactory.createWaitNode();
    }

    @Override
    public SetNode create(SetNodeImpl setNode) {
        return entityFactory.createSetNode();
    }

    @Override
    public PopupNode create(PopupNodeImpl popupNode) {
        PopupNode realNode = entityFactory.createPopupNode();
        // The message and dialog type are copied from the API node onto the new entity at
        // creation.
        realNode.setMessage(popupNode.getMessageInternal());
        realNode.setType(popupNode.getDialogType());
        return realNode;
    }

    @Override
    public HaltNode create(HaltNodeImpl haltNode) {
        return entityFactory.createHaltNode();
    }

    @Override
    public CommentNode create(CommentNodeImpl commentNode) {
        CommentNode commentNodeReal = entityFactory.createCommentNode();
        // The comment text is copied onto the new entity.
        commentNodeReal.setCommentString(commentNode.getCommentString());
        return commentNodeReal;
    }

    @Override
    public FolderNode create(FolderNodeImpl folderNode) {
        FolderNode folderNodeReal = entityFactory.createFolderNode();
        // The folder name is taken from the API node's internal name getter.
        folderNodeReal.setName(folderNode.getNameInternal());
        return folderNodeReal;
    }

    @Override
    public LoopNode create(LoopNodeImpl loopNode) {
        return entityFactory.createLoopNode();
    }

    @Override
    public AssignmentNode create(AssignmentNodeImpl assignmentNode) {
        AssignmentNode realNode = entityFactory.createAssignmentNode();
        // Each assignment node gets its own freshly created variable from the factory.
        realNode.setVariable(entityFactory.createVariable());
        return realNode;
    }

    @Override
    public IfNode create(IfNodeImpl ifNode) {
        IfNode realNode = entityFactory.createIfNode();
        // The API node's branch expression is copied onto the new if node through
        // setExpressionNoUndo.
        realNode.setExpressionNoUndo(ifNode.getExpressionBranchNode());
        return realNode;
    }

    @Override
    public CircleMoveNode create(CircleMoveNodeImpl circleMoveNode) {
        return entityFactory.createCircleMoveNode();
    }

    @Override
    public IfNode create(ElseIfNodeImpl elseIfNode) {
        // An else-if is an IfNode like if and else and differs only in its factory method; its
        // expression is copied the same way.
        IfNode realNode = entityFactory.createElseIfNode();
        realNode.setExpressionNoUndo(elseIfNode.getExpressionBranchNode());
        return realNode;
    }

    @Override
    public IfNode create(ElseNodeImpl elseNode) {
        // An else branch has no expression, so nothing is copied.
        return entityFactory.createElseNode();
    }

    @Override
    public PalletNode create(PalletNodeImpl palletNode) {
        return entityFactory.createPalletNode();
    }

    @Override
    public StackNode create(SeekNodeImpl seekNode) {
        // The API's seek node maps to a StackNode entity.
        return entityFactory.createStackNode();
    }

    @Override
    public ForceNode create(ForceNodeImpl forceNode) {
        return entityFactory.createForceNode();
    }
}
