// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.simple.Angle: only the members this project uses.
package com.ur.urcap.api.domain.value.simple;

public interface Angle {
    enum Unit {
        DEG, M_S, M_S2, RAD, RAD_S, RAD_S2
    }
}
