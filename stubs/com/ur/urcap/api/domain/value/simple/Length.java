// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.simple.Length: only the members this project uses.
package com.ur.urcap.api.domain.value.simple;

public interface Length {
    enum Unit {
        IN, MM, M_S, M_S2, RAD, RAD_S, RAD_S2
    }
}
