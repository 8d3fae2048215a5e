/*
 * Deprecated type that joins the attribute store of CustomProperties with the IO interface.
 */
package com.ur.urcap.installation.io;

import com.ur.urcap.api.domain.io.IO;

@Deprecated
public interface CustomIO extends CustomProperties, IO {

}
