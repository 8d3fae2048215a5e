/*
 * Feature selection whose type is UNRESOLVED_FEATURE. Instead of a Feature, it keeps a
 * GeomFeatureReferenceBase from the GUI layer, which is set once at construction.
 */
package com.ur.urcap.domain.program.configurations.movenode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.FeatureSelection;

import gui.program.services.GeomFeatureReferenceBase;

public class UnresolvedFeatureSelectionImpl implements FeatureSelection {

    private final GeomFeatureReferenceBase geomFeatureReferenceBase;

    public UnresolvedFeatureSelectionImpl(GeomFeatureReferenceBase geomFeatureReferenceBase) {
        this.geomFeatureReferenceBase = geomFeatureReferenceBase;
    }

    /**
     * Returns the stored reference unchanged; no lookup to a Feature happens here.
     */
    public GeomFeatureReferenceBase getGeomFeatureReferenceBase() {
        return geomFeatureReferenceBase;
    }

    @Override
    public SelectionType getType() {
        return SelectionType.UNRESOLVED_FEATURE;
    }
}
