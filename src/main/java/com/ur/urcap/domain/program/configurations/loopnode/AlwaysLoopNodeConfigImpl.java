/*
 * Loop configuration with no data of its own: its only content is its kind, ALWAYS, which
 * getConfigType returns.
 */
package com.ur.urcap.domain.program.configurations.loopnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.AlwaysLoopNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.LoopNodeConfig;

public class AlwaysLoopNodeConfigImpl implements AlwaysLoopNodeConfig {


    @Override
    public LoopNodeConfig.ConfigType getConfigType() {
        return LoopNodeConfig.ConfigType.ALWAYS;
    }
}
