/*
 * Immutable value object that wraps a single Blend and always reports the waypoint-blend parameter
 * type. Equality and hashing both defer to the wrapped Blend, so two instances holding equal
 * blends behave as the same key in hash-based collections.
 */
package com.ur.urcap.domain.program.configurations.waypointnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.BlendParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointBlendParameters;
import com.ur.urcap.api.domain.value.blend.Blend;

/**
 * Waypoint Blend Parameters implementation holding a blend value.
*/
public class WaypointBlendParametersImpl implements WaypointBlendParameters {

    private final Blend blend;

    public WaypointBlendParametersImpl(Blend blend) {
        this.blend = blend;
    }

    @Override
    public Blend getBlend() {
        return blend;
    }

    @Override
    public BlendParameters.ParameterType getType() {
        return BlendParameters.ParameterType.WAYPOINT_BLEND;
    }

    @Override
    public boolean equals(Object obj) {
        // Only instances of this implementation class can compare equal; another
        // WaypointBlendParameters implementation holding an equal blend returns false.
        if (obj instanceof WaypointBlendParametersImpl) {
            return blend.equals(((WaypointBlendParametersImpl)obj).blend);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return blend.hashCode();
    }
}
