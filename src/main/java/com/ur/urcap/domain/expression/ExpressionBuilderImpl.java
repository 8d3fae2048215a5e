/*
 * Builds an expression as an ordered list of parts and turns them into an Expression on build.
 * Each part holds a controller-facing name, the referenced domain object (null for plain text) and
 * the display name. Every append method makes a join point from a static description, packs
 * builder, argument and join point into a closure, and passes it to NotNullArgumentAspect; the
 * closure's run is what calls the matching static body that adds the part. build parses the parts
 * with ExpressionParser and then gives the parse result and the same parts to ExpressionConverter.
 */
package com.ur.urcap.domain.expression;

import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode;
import com.ur.urcap.api.domain.value.expression.Expression;
import com.ur.urcap.api.domain.value.expression.ExpressionBuilder;
import com.ur.urcap.api.domain.value.expression.InvalidExpressionException;
import com.ur.urcap.api.domain.variable.Variable;
import com.ur.urcap.domain.program.WaypointNodeImpl;
import com.ur.urcap.domain.variable.GlobalVariableImpl;
import com.ur.urcap.installation.feature.FeatureImpl;
import com.ur.urcap.installation.io.IOImpl;
import com.ur.view.polyscope.interception.NotNullArgumentAspect;

import gui.program.NotNull;
import gui.program.services.ProgramReferenceService;

import javax.inject.Inject;

import org.apache.commons.lang.StringEscapeUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExpressionBuilderImpl implements ExpressionBuilder {

	private final ExpressionAnalyzer expressionAnalyzer;
	private final ProgramReferenceService programReferenceService;
	/**
	 * Parts are only ever added, never cleared, so repeated build calls see every part appended so
	 * far.
	 */
	private final ExpressionParts parts = new ExpressionParts();
	/**
	 * One join-point description per append method, set once by the static initializer and shared
	 * by every instance and call.
	 */
	private static JoinPoint.StaticPart appendStaticPart;
	private static JoinPoint.StaticPart appendVariableStaticPart;
	private static JoinPoint.StaticPart appendFeatureStaticPart;
	private static JoinPoint.StaticPart appendWaypointStaticPart;
	private static JoinPoint.StaticPart appendIOStaticPart;

	static {
		// Must run before any append, because each append passes its static part to
		// Factory.makeJP.
		initStaticParts();
	}

	@Inject
	public ExpressionBuilderImpl(ExpressionAnalyzer expressionAnalyzer, ProgramReferenceService programReferenceService) {
		this.expressionAnalyzer = expressionAnalyzer;
		this.programReferenceService = programReferenceService;
	}

	// Each append method runs its body through the not-null argument aspect
	@Override
	public ExpressionBuilder append(@NotNull String s) {
		// The join point records this object as both the executing object and the target, plus the
		// argument.
		JoinPoint point = Factory.makeJP(appendStaticPart, this, this, s);
		NotNullArgumentAspect aspect = NotNullArgumentAspect.aspectOf();
		// The order builder, argument, join point is the index layout the closure's run unpacks;
		// changing it breaks the casts there.
		Object[] state = new Object[]{this, s, point};
		// The returned builder is whatever the aspect returns; the body itself returns this same
		// builder for chaining.
		return (ExpressionBuilder) aspect.aroundAnnotatedMethod(new ExpressionBuilderImpl$AjcClosure1(state)
				.linkClosureAndJoinPoint(69648));
	}

	@Override
	public ExpressionBuilder appendVariable(@NotNull Variable variable) {
		JoinPoint point = Factory.makeJP(appendVariableStaticPart, this, this, variable);
		NotNullArgumentAspect aspect = NotNullArgumentAspect.aspectOf();
		Object[] state = new Object[]{this, variable, point};
		return (ExpressionBuilder) aspect.aroundAnnotatedMethod(new ExpressionBuilderImpl$AjcClosure3(state)
				.linkClosureAndJoinPoint(69648));
	}

	@Override
	public ExpressionBuilder appendFeature(@NotNull Feature feature) {
		JoinPoint point = Factory.makeJP(appendFeatureStaticPart, this, this, feature);
		NotNullArgumentAspect aspect = NotNullArgumentAspect.aspectOf();
		Object[] state = new Object[]{this, feature, point};
		return (ExpressionBuilder) aspect.aroundAnnotatedMethod(new ExpressionBuilderImpl$AjcClosure5(state)
				.linkClosureAndJoinPoint(69648));
	}

	@Override
	public ExpressionBuilder appendWaypoint(@NotNull WaypointNode waypointNode) {
		JoinPoint point = Factory.makeJP(appendWaypointStaticPart, this, this, waypointNode);
		NotNullArgumentAspect aspect = NotNullArgumentAspect.aspectOf();
		Object[] state = new Object[]{this, waypointNode, point};
		return (ExpressionBuilder) aspect.aroundAnnotatedMethod(new ExpressionBuilderImpl$AjcClosure7(state)
				.linkClosureAndJoinPoint(69648));
	}

	@Override
	public ExpressionBuilder appendIO(@NotNull IO io) {
		JoinPoint point = Factory.makeJP(appendIOStaticPart, this, this, io);
		NotNullArgumentAspect aspect = NotNullArgumentAspect.aspectOf();
		Object[] state = new Object[]{this, io, point};
		return (ExpressionBuilder) aspect.aroundAnnotatedMethod(new ExpressionBuilderImpl$AjcClosure9(state)
				.linkClosureAndJoinPoint(69648));
	}

	/**
	 * For the name é, escapeJava produces a backslash followed by u00E9, and dropping the
	 * backslash leaves u00E9; plain ASCII letters and digits pass unchanged.
	 */
	private String getControllerSafeName(final String name) {
		// StringEscapeUtils.escapeJava(name) converts a name from the interface to a name that we can send to the controller
		return StringEscapeUtils.escapeJava(name).replace("\\", "");
	}

	@Override
	public Expression build() throws InvalidExpressionException {
		// A new parser reads the shared parts on each call, and the converter gets the same parts
		// so identifiers in the syntax tree can be matched back to appended objects.
		ParseResult parseResult = new ExpressionParser(expressionAnalyzer, parts).parseExpression();
		return new ExpressionConverter(programReferenceService, parseResult, parts).convertToExpression();
	}

	static final ExpressionBuilder appendBody(ExpressionBuilderImpl builder, String s, JoinPoint point) {
		// Plain text uses the same string as controller name and display name and stores null as
		// the referenced object.
		builder.parts.add(new ExpressionPart(s, null, s));
		return builder;
	}

	static final ExpressionBuilder appendVariableBody(ExpressionBuilderImpl builder, Variable variable, JoinPoint point) {
		// The casts limit this to GlobalVariableImpl; any other Variable implementation throws
		// ClassCastException here.
		gui.program.Variable realVariable = ((GlobalVariableImpl) variable).getRealVariable();
		String name = ((GlobalVariableImpl) variable).getName();
		String nameControllerSafe = builder.getControllerSafeName(name);
		builder.parts.add(new ExpressionPart(nameControllerSafe, realVariable, name));
		return builder;
	}

	static final ExpressionBuilder appendFeatureBody(ExpressionBuilderImpl builder, Feature feature, JoinPoint point) {
		String featureName = feature.getName();
		String featureNameControllerSafe = builder.getControllerSafeName(featureName);
		// The feature is cast to FeatureImpl, and the underlying feature becomes the part's
		// referenced object.
		builder.parts.add(new ExpressionPart(featureNameControllerSafe, ((FeatureImpl) feature).getFeature(), featureName));
		return builder;
	}

	static final ExpressionBuilder appendWaypointBody(ExpressionBuilderImpl builder, WaypointNode waypointNode, JoinPoint point) {

		// The name comes from the underlying program node, which is also the object stored in the
		// part.
		String waypointName = ((WaypointNodeImpl) waypointNode).getRealProgramNode().getName();
		String waypointNameControllerSafe = builder.getControllerSafeName(waypointName);
		builder.parts.add(new ExpressionPart(waypointNameControllerSafe, ((WaypointNodeImpl) waypointNode).getRealProgramNode(), waypointName));
		return builder;
	}

	static final ExpressionBuilder appendIOBody(ExpressionBuilderImpl builder, IO io, JoinPoint point) {
		String name = io.getName();
		// Brackets are stripped after escaping, so an IO named x[1] is stored as x1 for the
		// controller, while x[1] is kept as the display name.
		String controllerSafeIOName = builder.getControllerSafeName(name).replace("[", "").replace("]", "");
		builder.parts.add(new ExpressionPart(controllerSafeIOName, ((IOImpl) io).getIOPin(), name));
		return builder;
	}

	/**
	 * Creates one static join-point description per append method, giving its name, declaring
	 * class, parameter type, parameter name and return type for later makeJP calls.
	 */
	private static void initStaticParts() {
		Factory factory = new Factory("ExpressionBuilderImpl.java", ExpressionBuilderImpl.class);
		appendStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "append", "com.ur.urcap.domain.expression.ExpressionBuilderImpl",
				"java.lang.String", "s", "", "com.ur.urcap.api.domain.value.expression.ExpressionBuilder"), 32);
		appendVariableStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "appendVariable", "com.ur.urcap.domain.expression.ExpressionBuilderImpl",
				"com.ur.urcap.api.domain.variable.Variable", "variable", "",
				"com.ur.urcap.api.domain.value.expression.ExpressionBuilder"), 38);
		appendFeatureStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "appendFeature", "com.ur.urcap.domain.expression.ExpressionBuilderImpl",
				"com.ur.urcap.api.domain.feature.Feature", "feature", "",
				"com.ur.urcap.api.domain.value.expression.ExpressionBuilder"), 47);
		appendWaypointStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "appendWaypoint", "com.ur.urcap.domain.expression.ExpressionBuilderImpl",
				"com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode", "waypointNode", "",
				"com.ur.urcap.api.domain.value.expression.ExpressionBuilder"), 55);
		appendIOStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "appendIO", "com.ur.urcap.domain.expression.ExpressionBuilderImpl",
				"com.ur.urcap.api.domain.io.IO", "io", "", "com.ur.urcap.api.domain.value.expression.ExpressionBuilder"),
				63);
	}
}
