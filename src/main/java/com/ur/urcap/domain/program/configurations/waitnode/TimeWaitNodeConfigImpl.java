package com.ur.urcap.domain.program.configurations.waitnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.TimeWaitNodeConfig;
import com.ur.urcap.api.domain.value.simple.Time;

/**
 * Wait node that waits for a fixed time. The Time is stored as given, without any check.
 */
public class TimeWaitNodeConfigImpl implements TimeWaitNodeConfig {

    private final Time time;

    /**
     * This is the default implementation of TimeWaitNodeConfig.
     *
     * @param validTime The time to wait.
     */
    public TimeWaitNodeConfigImpl(Time validTime) {
        this.time = validTime;
    }

    @Override
    public Time getTime() {
        return time;
    }

    @Override
    public ConfigType getConfigType() {
        return ConfigType.TIME;
    }
}
