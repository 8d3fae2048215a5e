/*
 * API-side node for a URCap contribution. It holds the ProgramNodeFactory that RealNodeFactory
 * uses to build the real ContributableProgramNode. getAs, canGetAs and interface visiting read the
 * contribution backend from the real node that createRealNode stores. getAs and canGetAs route
 * their bodies through NotNullArgumentAspect, using closures over an Object array of node, class
 * and join point. The static join point parts are built once in the static initializer.
 */
package com.ur.urcap.domain.program;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.program.nodes.contributable.URCapProgramNode;
import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;
import com.ur.urcap.api.domain.program.structure.URCapProgramNodeInterfaceVisitor;
import com.ur.urcap.html.ProgramNodeFactory;
import com.ur.view.polyscope.interception.NotNullArgumentAspect;
import com.ur.view.polyscope.module.urcaps.URCapContribution;

import gui.program.ContributableProgramNode;
import gui.program.NotNull;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class URCapProgramNodeImpl extends ProgramNodeImpl<ContributableProgramNode> implements URCapProgramNode {

    /**
     * Supplied by the contribution. RealNodeFactoryImpl reads it through getProgramNodeFactory to
     * create the real node.
     */
    private final ProgramNodeFactory programNodeFactory;
    /**
     * Static join point description for getAs, filled by ajc$preClinit; ajc$tjp_1 is the one for
     * canGetAs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // Runs at class load, so both static parts exist before any getAs or canGetAs call builds
        // a join point from them.
        ajc$preClinit();
    }

    public URCapProgramNodeImpl(ProgramNodeFactory programNodeFactory) {
        this.programNodeFactory = programNodeFactory;
    }

    public ProgramNodeFactory getProgramNodeFactory() {
        return this.programNodeFactory;
    }

    @Override
    public ContributableProgramNode createRealNode(RealNodeFactory realNodeFactory) {
        // RealNodeFactory builds the real node by calling back getProgramNodeFactory, and the
        // result is cached in the base class.
        super.setRealProgramNode(realNodeFactory.create(this));
        return super.getRealProgramNode();
    }

    @Override
    void doVisit(int nodeIndex, int depth, ProgramNodeVisitor nodeVisitor) {
        // The interface visit runs first and the generic URCap visit second, so a visitor
        // implementing both gets the backend before the node itself.
        visitAsInterface(nodeIndex, depth, nodeVisitor);
        nodeVisitor.visit(this, nodeIndex, depth);
    }

    private void visitAsInterface(int nodeIndex, int depth, ProgramNodeVisitor nodeVisitor) {
        // The first class type argument that the backend's class is assignable to gets visitURCapAs
        // and ends the loop; other type arguments are skipped. Arguments equal to Object or to a
        // ProgramNodeContribution type throw an IllegalArgumentException.
        if (nodeVisitor instanceof URCapProgramNodeInterfaceVisitor) {
            // A visitor with no parameterized superclass yields null here and gets no interface
            // visit.
            ParameterizedType pt = getParameterType(nodeVisitor);
            if (pt != null) {
                for (Type typeArg : pt.getActualTypeArguments()) {
                    if (!(typeArg instanceof Class<?>)) {
                        continue;
                    }
                    verifyInterface((Class<?>) typeArg);
                    // The backend is looked up for each class argument, and the contribution is
                    // cast to URCapContribution.
                    ProgramNodeContribution backend = ((URCapContribution) getRealProgramNode().getContribution()).getNodeBackend();
                    if (((Class<?>) typeArg).isAssignableFrom(backend.getClass())) {
                        ((URCapProgramNodeInterfaceVisitor) nodeVisitor).visitURCapAs(backend, nodeIndex, depth);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Walks up from the runtime class to the nearest superclass declared with type arguments, such
     * as an anonymous subclass of a generic visitor class. It returns null once it passes Object
     * without finding one. Only generic superclasses are examined; generic interfaces the class
     * implements are ignored.
     */
    private ParameterizedType getParameterType(Object instance) {
        Class<?> c = instance.getClass();
        Type t;
        do {
            t = c.getGenericSuperclass();
            if (t == null) {
                return null;
            }
            c = c.getSuperclass();
        } while (!(t instanceof ParameterizedType));
        return (ParameterizedType) t;
    }

    // The body runs through NotNullArgumentAspect, which checks the @NotNull argument
    public <T> T getAs(@NotNull Class<T> urCapInterface) {
        // The aspect receives this join point together with a state array of node, interface and
        // join point, in that order.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, urCapInterface);
        NotNullArgumentAspect aspect = NotNullArgumentAspect.aspectOf();
        Object[] state = new Object[3];
        state[0] = this;
        state[1] = urCapInterface;
        state[2] = point;
        return (T) aspect.aroundAnnotatedMethod(new URCapProgramNodeImpl$AjcClosure1(state)
                .linkClosureAndJoinPoint(69648));
    }

    public boolean canGetAs(@NotNull Class<?> urCapInterface) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, urCapInterface);
        NotNullArgumentAspect aspect = NotNullArgumentAspect.aspectOf();
        Object[] state = new Object[3];
        state[0] = this;
        state[1] = urCapInterface;
        state[2] = point;
        // The aspect returns an Object, which is unboxed here to a boolean.
        return Conversions.booleanValue(aspect.aroundAnnotatedMethod(new URCapProgramNodeImpl$AjcClosure3(state)
                .linkClosureAndJoinPoint(69648)));
    }

    /**
     * Throws for ProgramNodeContribution and every subtype of it, and for Object itself; any other
     * class passes.
     */
    private <T> void verifyInterface(@NotNull Class<T> urCapInterface) {
        if (ProgramNodeContribution.class.isAssignableFrom(urCapInterface)) {
            throw new IllegalArgumentException("Do not use ProgramNodeContribution or an extension/implementation thereof as type parameter.");
        }

        if (urCapInterface.equals(Object.class)) {
            throw new IllegalArgumentException("Do not use Object as type parameter.");
        }

    }

    /**
     * verifyInterface throws first for rejected types. The method returns null when the real node,
     * its contribution or the backend is missing. Otherwise the backend is cast to the requested
     * type, and Class.cast throws ClassCastException if the backend is not an instance of it.
     */
    static final Object getAs_aroundBody0(URCapProgramNodeImpl self, Class urCapInterface, JoinPoint point) {
        self.verifyInterface(urCapInterface);
        ContributableProgramNode urCapNode = self.getRealProgramNode();
        if (urCapNode != null) {
            URCapContribution urCapContribution = (URCapContribution) urCapNode.getContribution();
            if (urCapContribution != null) {
                ProgramNodeContribution backend = urCapContribution.getNodeBackend();
                if (backend != null) {
                    return urCapInterface.cast(backend);
                }
            }
        }

        return null;
    }

    /**
     * Applies the same type checks as verifyInterface but answers with false instead of throwing.
     * It returns true only when a backend exists and is assignable to the requested type, so a
     * true result means getAs returns that backend without a cast failure.
     */
    static final boolean canGetAs_aroundBody2(URCapProgramNodeImpl self, Class urCapInterface, JoinPoint point) {
        if (ProgramNodeContribution.class.isAssignableFrom(urCapInterface)) {
            return false;
        }

        if (urCapInterface.equals(Object.class)) {
            return false;
        }

        ContributableProgramNode urCapNode = self.getRealProgramNode();
        if (urCapNode != null) {
            URCapContribution urCapContribution = (URCapContribution) urCapNode.getContribution();
            if (urCapContribution != null) {
                ProgramNodeContribution backend = urCapContribution.getNodeBackend();
                if (backend != null && urCapInterface.isAssignableFrom(backend.getClass())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Records the signatures of getAs and canGetAs as method-execution static parts for later join
     * points.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("URCapProgramNodeImpl.java", URCapProgramNodeImpl.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAs", "com.ur.urcap.domain.program.URCapProgramNodeImpl",
                "java.lang.Class", "urCapInterface", "", "java.lang.Object"), 73);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "canGetAs", "com.ur.urcap.domain.program.URCapProgramNodeImpl",
                "java.lang.Class", "urCapInterface", "", "boolean"), 90);
    }
}
