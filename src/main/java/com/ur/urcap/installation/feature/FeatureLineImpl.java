/*
 * Presents a GeomLineNode as a FeatureLine, exposing its two endpoint nodes as point features.
 */
package com.ur.urcap.installation.feature;

import com.ur.polyscope.visualizer.geom.GeomFeature;
import com.ur.urcap.api.domain.feature.FeatureLine;
import com.ur.urcap.api.domain.feature.FeaturePoint;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;

import gui.polyscope.setup.treenodes.geom.GeomLineNode;

public class FeatureLineImpl extends FeatureImpl implements FeatureLine {

    private final GeomLineNode wrappedLine;

    public FeatureLineImpl(final GeomLineNode line, final SimpleValueFactory valueFactory) {
        super(valueFactory);
        wrappedLine = line;
    }

    @Override
    public GeomFeature getFeature() {
        return wrappedLine;
    }

    /**
     * Builds a fresh FeaturePointImpl around the line's first point node on every call. Equality
     * between such wrappers follows the wrapped nodes, and each construction also resets the
     * shared static value factory.
     */
    @Override
    public FeaturePoint getPoint1() {
        return new FeaturePointImpl(wrappedLine.getPointOne(), valueFactory);
    }

    @Override
    public FeaturePoint getPoint2() {
        return new FeaturePointImpl(wrappedLine.getPointTwo(), valueFactory);
    }
}
