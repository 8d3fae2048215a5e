/*
 * Keeps a folder's name and, once a real folder node exists, reads and writes the name through it.
 * setName hands a closure to ProgramUndoRedoAspect, which calls back into the private doSetName.
 * That call passes the aspect again before doSetName_aroundBody2 assigns the field and forwards
 * the name to the real node. The static initializer builds the join point descriptors both methods
 * use.
 */
package com.ur.urcap.domain.program;

import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;
import com.ur.view.polyscope.interception.ProgramUndoRedoAspect;

import gui.program.FolderNode;
import gui.program.IgnoreProgramChanges;
import gui.program.ThrowIfNonCompoundProgramChanges;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FolderNodeImpl extends ProgramNodeImpl<FolderNode> implements com.ur.urcap.api.domain.program.nodes.builtin.FolderNode {
    /**
     * Starts empty, but the constructor overwrites it with the given folder's name.
     */
    private String name = "";
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // Has to run before setName or doSetName, since they read the descriptors it assigns.
        ajc$preClinit();
    }

    public FolderNodeImpl(FolderNode folderNode) {

        this.name = folderNode.getName();
    }
    /**
     * Always returns the locally stored name, even when a real node exists and getName would read
     * that instead.
     */
    public String getNameInternal() {
        return name;
    }

    // Each setter runs its body through the undo/redo aspect.
    @ThrowIfNonCompoundProgramChanges
    public synchronized com.ur.urcap.api.domain.program.nodes.builtin.FolderNode setName(String name) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, name);
        ProgramUndoRedoAspect aspect = ProgramUndoRedoAspect.aspectOf();
        Object[] args = new Object[] {this, name, point};
        return (com.ur.urcap.api.domain.program.nodes.builtin.FolderNode) aspect.aroundAnnotatedMethod(
                new FolderNodeImpl$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    @IgnoreProgramChanges(NonUIThreadOnly = true)
    private com.ur.urcap.api.domain.program.nodes.builtin.FolderNode doSetName(String name) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, name);
        ProgramUndoRedoAspect aspect = ProgramUndoRedoAspect.aspectOf();
        Object[] args = new Object[] {this, name, point};
        return (com.ur.urcap.api.domain.program.nodes.builtin.FolderNode) aspect.aroundAnnotatedMethod(
                new FolderNodeImpl$AjcClosure3(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * The real node wins once it exists, so a name changed on it directly shows up here but not in
     * getNameInternal.
     */
    public synchronized String getName() {
        if (getRealProgramNode() != null) {
            return getRealProgramNode().getName();
        }
        return name;
    }

    @Override
    public FolderNode createRealNode(RealNodeFactory realNodeFactory) {
        // After this, setName writes to both this node and the created real node.
        setRealProgramNode(realNodeFactory.create(this));
        return getRealProgramNode();
    }

    @Override
    void doVisit(int index, int depth, ProgramNodeVisitor visitor) {
        visitor.visit(this, index, depth);
    }

    static final com.ur.urcap.api.domain.program.nodes.builtin.FolderNode setName_aroundBody0(FolderNodeImpl node,
            String name, JoinPoint point) {
        // Forwards through doSetName so the change also passes the aspect's advice for that
        // method.
        return node.doSetName(name);
    }

    static final com.ur.urcap.api.domain.program.nodes.builtin.FolderNode doSetName_aroundBody2(FolderNodeImpl node,
            String name, JoinPoint point) {
        // The local name is updated even when a real node exists, keeping getNameInternal in step
        // with setName.
        node.name = name;
        if (node.getRealProgramNode() != null) {
            node.getRealProgramNode().setName(name);
        }
        return node;
    }

    /**
     * Describes setName and doSetName by name, declaring class, parameter and return type for the
     * join points built in those methods.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FolderNodeImpl.java", FolderNodeImpl.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "setName", "com.ur.urcap.domain.program.FolderNodeImpl", "java.lang.String",
                "name", "", "com.ur.urcap.api.domain.program.nodes.builtin.FolderNode"), 22);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "doSetName", "com.ur.urcap.domain.program.FolderNodeImpl",
                "java.lang.String", "name", "", "com.ur.urcap.api.domain.program.nodes.builtin.FolderNode"), 27);
    }
}
