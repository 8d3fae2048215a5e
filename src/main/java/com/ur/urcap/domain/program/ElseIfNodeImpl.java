/*
 * Keeps an Else If condition as an Expression and, once a real program node has been created
 * through a RealNodeFactory, reads and writes the condition through that real node as well. Each
 * public setExpression overload builds a join point and hands a closure to ProgramUndoRedoAspect.
 * That closure calls back into the private doSetExpression, which goes through the aspect again
 * before the static aroundBody method assigns the field and pushes the branch node to the real
 * node. The static join point descriptors used on that path are built once in the static
 * initializer, so they exist before any setter runs.
 */
package com.ur.urcap.domain.program;

import com.ur.urcap.api.domain.program.nodes.builtin.ElseIfNode;
import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;
import com.ur.urcap.api.domain.value.expression.Expression;
import com.ur.urcap.domain.expression.ExpressionImpl;
import com.ur.view.domain.program.expression.ExpressionBranchNode;
import com.ur.view.polyscope.interception.ProgramUndoRedoAspect;

import gui.program.IfNode;
import gui.program.IgnoreProgramChanges;
import gui.program.ThrowIfNonCompoundProgramChanges;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ElseIfNodeImpl extends ProgramNodeImpl<IfNode> implements ElseIfNode {
    /**
     * Local condition: its branch node is what gets pushed to the real node, and it is the value
     * read back while no real node exists.
     */
    private Expression expression;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        // Must run at class initialisation so the ajc$tjp fields are set before any setter builds
        // a join point from them.
        ajc$preClinit();
    }

    public ElseIfNodeImpl(IfNode elseIfNode)
    {
        // Wraps the given node's expression; the given node is not kept as this node's real node.
        expression = new ExpressionImpl(elseIfNode.getExpression());
    }

    // Each setter runs its body through the undo/redo aspect.
    @ThrowIfNonCompoundProgramChanges
    public synchronized ElseIfNode setExpression(String stringExpression) {
        // The node serves as both the this object and the target of the join point, and the
        // argument is its only argument.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, stringExpression);
        ProgramUndoRedoAspect aspect = ProgramUndoRedoAspect.aspectOf();
        Object[] args = new Object[] {this, stringExpression, point};
        return (ElseIfNode) aspect.aroundAnnotatedMethod(
                new ElseIfNodeImpl$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    @IgnoreProgramChanges(NonUIThreadOnly=true)
    private ElseIfNode doSetExpression(String stringExpression){
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, stringExpression);
        ProgramUndoRedoAspect aspect = ProgramUndoRedoAspect.aspectOf();
        Object[] args = new Object[] {this, stringExpression, point};
        return (ElseIfNode) aspect.aroundAnnotatedMethod(
                new ElseIfNodeImpl$AjcClosure3(args).linkClosureAndJoinPoint(69648));
    }

    @ThrowIfNonCompoundProgramChanges
    public synchronized ElseIfNode setExpression(Expression expression) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, expression);
        ProgramUndoRedoAspect aspect = ProgramUndoRedoAspect.aspectOf();
        Object[] args = new Object[] {this, expression, point};
        return (ElseIfNode) aspect.aroundAnnotatedMethod(
                new ElseIfNodeImpl$AjcClosure5(args).linkClosureAndJoinPoint(69648));
    }

    @IgnoreProgramChanges(NonUIThreadOnly=true)
    private ElseIfNode doSetExpression(Expression expression){
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, expression);
        ProgramUndoRedoAspect aspect = ProgramUndoRedoAspect.aspectOf();
        Object[] args = new Object[] {this, expression, point};
        return (ElseIfNode) aspect.aroundAnnotatedMethod(
                new ElseIfNodeImpl$AjcClosure7(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Prefers the real node's expression text; without one, falls back to the text of the locally
     * held branch node.
     */
    public synchronized String getExpression() {
        if(getRealProgramNode() != null){
            return getRealProgramNode().getExpression().toString();
        }

        return getExpressionBranchNode().toString();
    }

    /**
     * With a real node, returns a fresh wrapper on each call, so two calls give distinct objects;
     * otherwise returns the stored field itself.
     */
    public synchronized Expression getExpression2() {
        if(getRealProgramNode() != null){
            return new ExpressionImpl(getRealProgramNode().getExpression());
        }

        return expression;
    }

    /**
     * Requires the stored expression to be an ExpressionImpl; any other Expression makes this cast
     * throw ClassCastException.
     */
    public ExpressionBranchNode getExpressionBranchNode() {
        return ((ExpressionImpl) expression).getExpressionBranchNode();
    }

    @Override
    public IfNode createRealNode(RealNodeFactory realNodeFactory) {
        // Stores the created node first, so every getter and setter afterwards reads from and
        // writes to it.
        setRealProgramNode(realNodeFactory.create(this));
        return getRealProgramNode();
    }

    @Override
    void doVisit(int index, int depth, ProgramNodeVisitor visitor) {
        visitor.visit(this, index, depth);
    }

    /**
     * Body of the String setter: it delegates to doSetExpression so that the change also passes
     * the aspect's advice for that method.
     */
    static final ElseIfNode setExpression_aroundBody0(ElseIfNodeImpl node, String stringExpression, JoinPoint point) {
        return node.doSetExpression(stringExpression);
    }

    static final ElseIfNode doSetExpression_aroundBody2(ElseIfNodeImpl node, String stringExpression,
            JoinPoint point) {
        // Replaces the whole expression with a new branch node built from the string, discarding
        // the previous one.
        node.expression = new ExpressionImpl(new ExpressionBranchNode(stringExpression));
        if (node.getRealProgramNode() != null) {
            // Keeps the real node in step; before createRealNode runs, only the local field
            // changes.
            node.getRealProgramNode().setExpression(node.getExpressionBranchNode());
        }
        return node;
    }

    static final ElseIfNode setExpression_aroundBody4(ElseIfNodeImpl node, Expression expression, JoinPoint point) {
        return node.doSetExpression(expression);
    }

    /**
     * Stores the caller's Expression as given; the following getExpressionBranchNode call requires
     * it to be an ExpressionImpl.
     */
    static final ElseIfNode doSetExpression_aroundBody6(ElseIfNodeImpl node, Expression expression, JoinPoint point) {
        node.expression = expression;
        if (node.getRealProgramNode() != null) {
            node.getRealProgramNode().setExpression(node.getExpressionBranchNode());
        }
        return node;
    }

    /**
     * Describes each advised method by name, declaring class, parameter type and name, and return
     * type, for the join points built in the setters.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ElseIfNodeImpl.java", ElseIfNodeImpl.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "setExpression", "com.ur.urcap.domain.program.ElseIfNodeImpl",
                "java.lang.String", "stringExpression", "", "com.ur.urcap.api.domain.program.nodes.builtin.ElseIfNode"),
                22);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "doSetExpression", "com.ur.urcap.domain.program.ElseIfNodeImpl",
                "java.lang.String", "stringExpression", "", "com.ur.urcap.api.domain.program.nodes.builtin.ElseIfNode"),
                27);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "setExpression", "com.ur.urcap.domain.program.ElseIfNodeImpl",
                "com.ur.urcap.api.domain.value.expression.Expression", "expression", "",
                "com.ur.urcap.api.domain.program.nodes.builtin.ElseIfNode"), 37);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "doSetExpression", "com.ur.urcap.domain.program.ElseIfNodeImpl",
                "com.ur.urcap.api.domain.value.expression.Expression", "expression", "",
                "com.ur.urcap.api.domain.program.nodes.builtin.ElseIfNode"), 42);
    }
}
