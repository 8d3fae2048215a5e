/*
 * Presents a GeomPlaneNode as a FeaturePlane whose three points are the node's points at indices
 * 0, 1 and 2, each wrapped anew on every call.
 */
package com.ur.urcap.installation.feature;

import com.ur.polyscope.visualizer.geom.GeomFeature;
import com.ur.urcap.api.domain.feature.FeaturePlane;
import com.ur.urcap.api.domain.feature.FeaturePoint;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;

import gui.polyscope.setup.treenodes.geom.GeomPlaneNode;

public class FeaturePlaneImpl extends FeatureImpl implements FeaturePlane {

    private final GeomPlaneNode wrappedPlane;

    public FeaturePlaneImpl(final GeomPlaneNode plane, final SimpleValueFactory valueFactory) {
        super(valueFactory);
        wrappedPlane = plane;
    }

    @Override
    public GeomFeature getFeature() {
        return wrappedPlane;
    }

    @Override
    public FeaturePoint getPoint1() {
        return getPoint(0);
    }

    @Override
    public FeaturePoint getPoint2() {
        return getPoint(1);
    }

    @Override
    public FeaturePoint getPoint3() {
        return getPoint(2);
    }

    /**
     * Maps the one-based API accessors to the node's zero-based indices, so getPoint3 asks for
     * index 2. The returned point node is wrapped with the shared static value factory.
     */
    private FeaturePointImpl getPoint(final int index) {
        return new FeaturePointImpl(wrappedPlane.getPoint(index), valueFactory);
    }

}
