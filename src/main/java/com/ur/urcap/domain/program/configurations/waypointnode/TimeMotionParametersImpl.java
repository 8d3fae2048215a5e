package com.ur.urcap.domain.program.configurations.waypointnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.TimeMotionParameters;
import com.ur.urcap.api.domain.value.simple.Time;

/**
 * Motion parameters given by a single duration, stored as given.
 */
public class TimeMotionParametersImpl implements TimeMotionParameters {

    /**
     * This is the default implementation of TimeMotionParameters.
     *
     * @param validDuration A valid time for the movement to take place.
     */
    public TimeMotionParametersImpl(Time validDuration) {
        this.duration = validDuration;
    }

    public Time getTime() {
        return duration;
    }

    @Override
    public ParameterType getType() {
        return ParameterType.TIME_MOTION;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to another TimeMotionParametersImpl with an equal duration. Null or any other
        // type gives false.
        if (obj instanceof TimeMotionParametersImpl) {
            return duration.equals(((TimeMotionParametersImpl) obj).duration);
        }
        return false;
    }

    private final Time duration;
}
