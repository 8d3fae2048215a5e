// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.simple.Speed: only the members this project uses.
package com.ur.urcap.api.domain.value.simple;

public interface Speed {
    enum Unit {
        DEG_S, DEG_S2, IN_S, MM_S, M_S, M_S2, RAD, RAD_S, RAD_S2
    }
}
