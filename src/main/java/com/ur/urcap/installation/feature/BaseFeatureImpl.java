/*
 * Wraps a GeomFeature as a BaseFeature, handing every other query to the shared FeatureImpl
 * delegation.
 */
package com.ur.urcap.installation.feature;

import com.ur.polyscope.visualizer.geom.GeomFeature;
import com.ur.urcap.api.domain.feature.BaseFeature;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;

import gui.geom.BaseView;

public class BaseFeatureImpl extends FeatureImpl implements BaseFeature {

    private final GeomFeature baseView;

    public BaseFeatureImpl(final GeomFeature baseView, final SimpleValueFactory valueFactory) {
        super(valueFactory);
        this.baseView = baseView;
    }

    @Override
    public GeomFeature getFeature() {
        return baseView;
    }

    /**
     * Overrides FeatureImpl.getName so every base wrapper reports BaseView's class-wide feature
     * name rather than the name of the node it holds.
     */
    @Override
    public String getName() {
        return BaseView.getFeatureClassName();
    }

}
