/*
 * Feature selection that points at a concrete Feature fixed at construction. getType always
 * reports FEATURE, which sets it apart from UnresolvedFeatureSelectionImpl, whose type is
 * UNRESOLVED_FEATURE.
 */
package com.ur.urcap.domain.program.configurations.movenode;

import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.FeatureSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveNodeFeature;

public class MoveNodeFeatureImpl implements MoveNodeFeature {

    private final Feature feature;

    /**
     * Stores the feature unchecked.
     */
    public MoveNodeFeatureImpl(Feature feature) {
        this.feature = feature;
    }

    @Override
    public Feature getFeature() {
        return feature;
    }

    @Override
    public FeatureSelection.SelectionType getType() {
        return FeatureSelection.SelectionType.FEATURE;
    }


}
