// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.simple.Acceleration: only the members this project uses.
package com.ur.urcap.api.domain.value.simple;

public interface Acceleration {
    enum Unit {
        DEG_S, DEG_S2, IN_S2, MM_S2, M_S, M_S2, RAD, RAD_S, RAD_S2
    }
}
