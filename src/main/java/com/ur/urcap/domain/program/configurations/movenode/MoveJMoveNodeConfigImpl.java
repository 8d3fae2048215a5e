/*
 * Wraps one set of joint move parameters and reports its kind as MOVE_J, so readers of a
 * MoveNodeConfig can switch on getConfigType before they use the MoveJ-specific getter.
 */
package com.ur.urcap.domain.program.configurations.movenode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveJMotionParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveJMoveNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveNodeConfig;

public class MoveJMoveNodeConfigImpl implements MoveJMoveNodeConfig {

    /**
     * Final and set only by the constructor; it is passed through unchecked, so a null argument
     * stays null.
     */
    private final MoveJMotionParameters moveJMotionParameters;

    public MoveJMoveNodeConfigImpl(final MoveJMotionParameters moveJMotionParameters) {
        this.moveJMotionParameters = moveJMotionParameters;
    }

    @Override
    public MoveJMotionParameters getMotionParameters() {
        return moveJMotionParameters;
    }

    @Override
    public MoveNodeConfig.ConfigType getConfigType() {
        return MoveNodeConfig.ConfigType.MOVE_J;
    }
}
