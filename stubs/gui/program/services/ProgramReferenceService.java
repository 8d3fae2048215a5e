// Stand-in for the host program: gui.program.services.ProgramReferenceService, plain.
package gui.program.services;

import com.ur.domain.services.NamingService;
import com.ur.polyscope.controllerinterface.modbus.pin.Pin;
import com.ur.polyscope.visualizer.geom.GeomFeature;

import gui.program.ProgramNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands out one reference per feature or pin, and keeps the references each program node owns.
 * A feature variable is registered with the naming service when it is made.
 */
@Singleton
public class ProgramReferenceService {

	private final NamingService namingService;

	private final Map<GeomFeature, GeomFeatureReference> featureReferences = new HashMap<GeomFeature, GeomFeatureReference>();
	private final Map<GeomFeature, GeomFeatureVariable> featureVariables = new HashMap<GeomFeature, GeomFeatureVariable>();
	private final Map<Pin<?>, PinReference> pinReferences = new HashMap<Pin<?>, PinReference>();
	private final Map<ProgramNode, List<Object>> ownedReferences = new HashMap<ProgramNode, List<Object>>();

	@Inject
	public ProgramReferenceService(NamingService namingService) {
		this.namingService = namingService;
	}

	public synchronized GeomFeatureReference getGeomFeatureReference(GeomFeature feature) {
		GeomFeatureReference reference = featureReferences.get(feature);
		if (reference == null) {
			reference = new GeomFeatureReference(feature);
			featureReferences.put(feature, reference);
		}
		return reference;
	}

	public synchronized GeomFeatureVariable getGeomFeatureVariable(GeomFeature feature) {
		GeomFeatureVariable variable = featureVariables.get(feature);
		if (variable == null) {
			variable = new GeomFeatureVariable(feature);
			featureVariables.put(feature, variable);
			namingService.registerNamedEntity(variable);
		}
		return variable;
	}

	public synchronized PinReference getPinReference(Pin<?> pin) {
		PinReference reference = pinReferences.get(pin);
		if (reference == null) {
			reference = new PinReference(pin);
			pinReferences.put(pin, reference);
		}
		return reference;
	}

	public synchronized void setOwnedReferences(ProgramNode node, List<Object> references) {
		if (references.isEmpty()) {
			ownedReferences.remove(node);
		} else {
			ownedReferences.put(node, new ArrayList<Object>(references));
		}
	}
}
