/*
 * Exposes the program's variables through the Variable API by wrapping the lookup service's
 * entities with the factory. getAll and get scan every named entity, wrap those that are program
 * variables, keep the ones the filter accepts and return them as a read-only set.
 * getFeatureVariable hands its work to NotNullArgumentAspect: it builds a join point from the
 * static part prepared in the static initializer and packs this, the feature and that join point
 * into a GetFeatureVariableClosure, through which the advice runs getFeatureVariableBody. That
 * body maps the feature to a geometry feature by name and wraps its variable.
 */
package com.ur.urcap.domain.variable;

import com.ur.polyscope.viewfacade.NamedEntity;
import com.ur.polyscope.visualizer.geom.GeomFeature;
import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.util.Filter;
import com.ur.urcap.api.domain.variable.FeatureVariable;
import com.ur.urcap.api.domain.variable.Variable;
import com.ur.urcap.api.domain.variable.VariableFactory;
import com.ur.urcap.api.domain.variable.VariableModel;
import com.ur.urcap.installation.feature.BaseFeatureImpl;
import com.ur.util.Optional;
import com.ur.view.polyscope.interception.NotNullArgumentAspect;

import gui.geom.BaseView;
import gui.installation.VariableLookupService;
import gui.program.NotNull;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VariableModelImpl implements VariableModel {

	private VariableLookupService variableLookupService;
	private VariableFactoryImpl variableFactory;

	/**
	 * Lets getAll share createVariables with get while keeping every wrapped variable.
	 */
	private Filter<Variable> acceptAllFilter = new Filter<Variable>() {
		@Override
		public boolean accept(com.ur.urcap.api.domain.variable.Variable item) {
			return true;
		}
	};

	private static JoinPoint.StaticPart ajc$tjp_0;

	static {
		// Must run before any getFeatureVariable call, since ajc$tjp_0 is passed to Factory.makeJP
		// there.
		initJoinPointStaticParts();
	}

	@Inject
	public VariableModelImpl(VariableLookupService variableLookupService, VariableFactoryImpl variableFactory) {
		this.variableLookupService = variableLookupService;
		this.variableFactory = variableFactory;
	}

	@Override
	public Collection<Variable> getAll() {
		Collection<NamedEntity> all = variableLookupService.getAllNamedEntities();
		Set<Variable> variables = createVariables(all, acceptAllFilter);
		// Callers cannot change the result; each call builds fresh wrappers from the current
		// entities.
		return Collections.unmodifiableCollection(variables);
	}

	private Set<Variable> createVariables(Collection<NamedEntity> all, Filter<Variable> filter) {
		// A HashSet, with equality following the real variable, so the same program variable
		// listed twice gives one element.
		Set<Variable> variables = new HashSet<Variable>();
		for (NamedEntity namedEntity : all) {
			if (namedEntity instanceof gui.program.Variable) {
				Variable var = variableFactory.createVariable((gui.program.Variable) namedEntity);
				// A null filter keeps nothing, giving an empty result instead of an exception.
				if (filter != null && filter.accept(var))
					variables.add(var);
			}
		}
		return variables;
	}

	@Override
	public Collection<Variable> get(Filter<Variable> filter) {
		Collection<NamedEntity> all = variableLookupService.getAllNamedEntities();
		Set<Variable> variables = createVariables(all, filter);
		return Collections.unmodifiableCollection(variables);
	}

	@Override
	public VariableFactory getVariableFactory() {
		return variableFactory;
	}

	@Override
	public FeatureVariable getFeatureVariable(@NotNull Feature feature) {
		// The body runs inside NotNullArgumentAspect, which checks the annotated argument
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, feature);
		NotNullArgumentAspect aspect = NotNullArgumentAspect.aspectOf();
		Object[] closureState = new Object[] { this, feature, joinPoint };
		// The around advice decides whether the closure runs, and its result is cast to
		// FeatureVariable.
		return (FeatureVariable) aspect.aroundAnnotatedMethod(
				new GetFeatureVariableClosure(closureState).linkClosureAndJoinPoint(69648));
	}

	static final FeatureVariable getFeatureVariableBody(com.ur.urcap.domain.variable.VariableModelImpl ajc$this, Feature feature,
			JoinPoint tjp) {
		String id;
		// The base feature is looked up under the base view's standard name instead of its own;
		// every other feature uses getName().
		if (feature instanceof BaseFeatureImpl) {
			id = BaseView.getStandardName();
		} else {
			id = feature.getName();
		}
		GeomFeature geomFeature = ajc$this.variableLookupService.featureByName(id);
		// Throws IllegalArgumentException when no geometry feature has that name, and again below
		// when one exists but has no variable.
		if (geomFeature == null) {
			throw new IllegalArgumentException("Feature not available");
		}
		Optional<gui.program.Variable> variable = ajc$this.variableLookupService.getVariableFromNamedEntity(geomFeature);
		if (!variable.isPresent()) {
			throw new IllegalArgumentException("Feature not marked as variable");
		}
		// The cast depends on createVariable returning a FeatureVariableImpl, which happens for a
		// GeomFeatureVariable that is not an InstallationVariableReference; any other result fails
		// with a ClassCastException.
		return (FeatureVariable) ajc$this.variableFactory.createVariable(variable.get());
	}

	private static void initJoinPointStaticParts() {
		Factory factory = new Factory("VariableModelImpl.java", VariableModelImpl.class);
		// Records getFeatureVariable's signature, with its declaring class, the Feature parameter
		// named feature and the FeatureVariable return type, for the join point built on each
		// call.
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getFeatureVariable", "com.ur.urcap.domain.variable.VariableModelImpl",
						"com.ur.urcap.api.domain.feature.Feature", "feature", "",
						"com.ur.urcap.api.domain.variable.FeatureVariable"), 76);
	}
}
