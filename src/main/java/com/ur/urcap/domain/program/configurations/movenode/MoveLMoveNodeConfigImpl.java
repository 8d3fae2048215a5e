/*
 * Pairs linear move parameters with the feature the move refers to, and reports its kind as
 * MOVE_L. The feature selection may be a resolved feature or an unresolved reference, since both
 * implement FeatureSelection in this document.
 */
package com.ur.urcap.domain.program.configurations.movenode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.FeatureSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveLMotionParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveLMoveNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveNodeConfig;

public class MoveLMoveNodeConfigImpl implements MoveLMoveNodeConfig {

    private final FeatureSelection featureSelection;
    private final MoveLMotionParameters moveLMotionParameters;

    /**
     * Parameters come first and the feature selection second, the reverse of the field order; both
     * are stored unchecked.
     */
    public MoveLMoveNodeConfigImpl(MoveLMotionParameters moveLMotionParameters, FeatureSelection featureSelection) {
        this.moveLMotionParameters = moveLMotionParameters;
        this.featureSelection = featureSelection;
    }

    @Override
    public MoveLMotionParameters getMotionParameters() {
        return moveLMotionParameters;
    }

    @Override
    public FeatureSelection getFeatureSelection() {
        return featureSelection;
    }

    @Override
    public MoveNodeConfig.ConfigType getConfigType() {
        return MoveNodeConfig.ConfigType.MOVE_L;
    }
}
