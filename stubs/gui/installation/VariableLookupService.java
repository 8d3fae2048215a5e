// Stand-in for the host program: gui.installation.VariableLookupService, plain.
package gui.installation;

import com.ur.domain.services.NamingEvent;
import com.ur.domain.services.NamingService;
import com.ur.domain.services.NamingServiceListener;
import com.ur.polyscope.viewfacade.NamedEntity;
import com.ur.polyscope.visualizer.geom.GeomFeature;
import com.ur.polyscope.visualizer.viewfacade.FeaturesLookup;
import com.ur.util.Optional;

import gui.program.Variable;
import gui.program.services.InstallationVariableReference;
import gui.program.services.ProgramReferenceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Finds variables among the named entities registered with the naming service and the feature
 * variables of the installation, and features among the features of the installation.
 */
@Singleton
public class VariableLookupService implements NamingServiceListener {

	private final List<NamedEntity> entities = new ArrayList<NamedEntity>();
	private final ProgramReferenceService programReferenceService;
	private final FeaturesLookup featuresLookup;

	@Inject
	public VariableLookupService(NamingService namingService, ProgramReferenceService programReferenceService,
			FeaturesLookup featuresLookup) {
		this.programReferenceService = programReferenceService;
		this.featuresLookup = featuresLookup;
		namingService.addListener(this);
	}

	@Override
	public synchronized void onNamingEvent(NamingEvent event) {
		if (!entities.contains(event.getEntity())) {
			entities.add(event.getEntity());
		}
	}

	/**
	 * The registered entities and the variables of the features marked as variables.
	 */
	public Collection<NamedEntity> getAllNamedEntities() {
		Set<NamedEntity> all = new LinkedHashSet<NamedEntity>();
		for (GeomFeature each : getFeatures()) {
			if (each.isVariable()) {
				all.add(programReferenceService.getGeomFeatureVariable(each));
			}
		}
		synchronized (this) {
			all.addAll(entities);
		}
		return new ArrayList<NamedEntity>(all);
	}

	public Collection<NamedEntity> getVariablesByName(String name) {
		return find(getAllNamedEntities(), Variable.class, name);
	}

	public Collection<NamedEntity> getInstallationVariablesByName(String name) {
		return find(getAllNamedEntities(), InstallationVariableReference.class, name);
	}

	public Collection<NamedEntity> getAllGeomFeaturesByName(String name) {
		return find(getFeatures(), GeomFeature.class, name);
	}

	/**
	 * The first feature with the name, or null.
	 */
	public GeomFeature featureByName(String name) {
		Collection<NamedEntity> features = getAllGeomFeaturesByName(name);
		return features.isEmpty() ? null : (GeomFeature) features.iterator().next();
	}

	/**
	 * A variable is itself; a feature marked as a variable gives its feature variable.
	 */
	public Optional<Variable> getVariableFromNamedEntity(NamedEntity entity) {
		if (entity instanceof Variable) {
			return Optional.of((Variable) entity);
		}
		if (entity instanceof GeomFeature && ((GeomFeature) entity).isVariable()) {
			return Optional.<Variable>of(programReferenceService.getGeomFeatureVariable((GeomFeature) entity));
		}
		return Optional.absent();
	}

	private List<GeomFeature> getFeatures() {
		FeaturesLookup.FeatureContainer container = featuresLookup.getFeatureContainer();
		List<GeomFeature> features = new ArrayList<GeomFeature>(container.getAllGeomNodes());
		features.add(container.getBaseViewFeature());
		features.add(container.getToolViewFeature());
		return features;
	}

	private static Collection<NamedEntity> find(Collection<? extends NamedEntity> entities, Class<?> type, String name) {
		List<NamedEntity> found = new ArrayList<NamedEntity>();
		for (NamedEntity each : entities) {
			if (type.isInstance(each) && each.getName().equals(name)) {
				found.add(each);
			}
		}
		return found;
	}
}
