// Stand-in for the plug-in API type com.ur.urcap.api.domain.io.IntegerRegister: only the members this project uses.
package com.ur.urcap.api.domain.io;

public interface IntegerRegister extends Register {
}
