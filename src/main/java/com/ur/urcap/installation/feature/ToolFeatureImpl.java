/*
 * Wraps a GeomFeature as a ToolFeature, handing every other query to the shared FeatureImpl
 * delegation.
 */
package com.ur.urcap.installation.feature;

import com.ur.polyscope.visualizer.geom.GeomFeature;
import com.ur.urcap.api.domain.feature.ToolFeature;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;

import gui.geom.ToolView;

public class ToolFeatureImpl extends FeatureImpl implements ToolFeature {

    private final GeomFeature toolView;

    public ToolFeatureImpl(final GeomFeature toolView, final SimpleValueFactory valueFactory) {
        super(valueFactory);
        this.toolView = toolView;
    }

    @Override
    public GeomFeature getFeature() {
        return toolView;
    }

    /**
     * Overrides FeatureImpl.getName so every tool wrapper reports ToolView's class-wide feature
     * name rather than the name of the node it holds.
     */
    @Override
    public String getName() {
        return ToolView.getFeatureClassName();
    }
}
