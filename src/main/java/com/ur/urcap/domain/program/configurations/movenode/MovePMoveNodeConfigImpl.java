/*
 * Pairs process move parameters, which add a blend to speed and acceleration, with the feature the
 * move refers to, and reports its kind as MOVE_P. Apart from the parameter type and the kind, it
 * mirrors the MoveL config, including the argument order: parameters first, then feature
 * selection.
 */
package com.ur.urcap.domain.program.configurations.movenode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.FeatureSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MovePMotionParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MovePMoveNodeConfig;

public class MovePMoveNodeConfigImpl implements MovePMoveNodeConfig {

    /**
     * Both fields are final and stored unchecked, so a null argument comes back as null from its
     * getter.
     */
    private final MovePMotionParameters movePMotionParameters;
    private final FeatureSelection featureSelection;

    public MovePMoveNodeConfigImpl(final MovePMotionParameters movePMotionParameters, final FeatureSelection featureSelection) {
        this.movePMotionParameters = movePMotionParameters;
        this.featureSelection = featureSelection;
    }

    @Override
    public MovePMotionParameters getMotionParameters() {
        return movePMotionParameters;
    }

    @Override
    public FeatureSelection getFeatureSelection() {
        return featureSelection;
    }

    @Override
    public MoveNodeConfig.ConfigType getConfigType() {
        return MoveNodeConfig.ConfigType.MOVE_P;
    }
}
