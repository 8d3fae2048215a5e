/*
 * Supplies the API's feature list by reading all geometry nodes from the injected lookup service
 * and wrapping point, line and plane nodes, dropping any other kind. The typed and filtered
 * overloads rebuild that full list and then narrow it. The base and tool accessors wrap the
 * container's dedicated view features. Every call builds new wrappers, so nothing is cached and
 * results reflect the container as it is at call time.
 */
package com.ur.urcap.installation.feature;

import com.ur.polyscope.visualizer.geom.GeomFeature;
import com.ur.polyscope.visualizer.viewfacade.FeaturesLookup;
import com.ur.urcap.api.domain.feature.BaseFeature;
import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.feature.FeatureModel;
import com.ur.urcap.api.domain.feature.ToolFeature;
import com.ur.urcap.api.domain.util.Filter;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;

import gui.polyscope.setup.treenodes.geom.GeomLineNode;
import gui.polyscope.setup.treenodes.geom.GeomPlaneNode;
import gui.polyscope.setup.treenodes.geom.GeomPoseNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class FeatureModelImpl implements FeatureModel {

    private final FeaturesLookup lookupService;
    private final SimpleValueFactory valueFactory;

    @Inject
    public FeatureModelImpl(final FeaturesLookup lookupService, final SimpleValueFactory valueFactory) {
        this.lookupService = lookupService;
        this.valueFactory = valueFactory;
    }

    @Override
    public List<Feature> getGeomFeatures() {
        final List<Feature> result = new ArrayList<Feature>();
        // The container is fetched anew on each call, and nodes of any kind other than these three
        // get no wrapper.
        for (final GeomFeature each : lookupService.getFeatureContainer().getAllGeomNodes()) {
            if (each instanceof GeomPoseNode) {
                result.add(new FeaturePointImpl((GeomPoseNode) each, valueFactory));
            } else if (each instanceof GeomLineNode) {
                result.add(new FeatureLineImpl((GeomLineNode) each, valueFactory));
            } else if (each instanceof GeomPlaneNode) {
                result.add(new FeaturePlaneImpl((GeomPlaneNode) each, valueFactory));
            }
        }
        return result;
    }

    /**
     * Filters by runtime class. For example, passing FeatureLine.class keeps only the
     * FeatureLineImpl wrappers, and the unchecked cast is guarded by the isInstance test.
     */
    public <T extends Feature> Collection<T> getGeomFeatures(final Class<T> clazz) {
        final List<T> result = new ArrayList<T>();
        for (final Feature feature : getGeomFeatures()) {
            if (clazz.isInstance(feature)) {
                result.add((T) feature);
            }
        }
        return result;
    }

    /**
     * Keeps, in their original order, the features for which filter.accept returns true, and
     * returns an empty list if none pass.
     */
    public Collection<Feature> getGeomFeatures(final Filter<Feature> filter) {
        final Collection<Feature> result = new ArrayList<Feature>();
        for (final Feature feature : getGeomFeatures()) {
            if (filter.accept(feature)) {
                result.add(feature);
            }
        }
        return result;
    }

    /**
     * Each call wraps the container's base view feature in a new BaseFeatureImpl, which also
     * replaces the static value factory shared in FeatureImpl.
     */
    public BaseFeature getBaseFeature() {
        return new BaseFeatureImpl(lookupService.getFeatureContainer().getBaseViewFeature(), valueFactory);
    }

    public ToolFeature getToolFeature() {
        return new ToolFeatureImpl(lookupService.getFeatureContainer().getToolViewFeature(), valueFactory);
    }

}
