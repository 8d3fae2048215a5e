/*
 * Holds a list of custom IOs that callers can read, clear and add to.
 */
package com.ur.urcap.installation.io;

import java.util.List;

public interface CustomIOModel {

	public List<CustomIO> getAllCustomIOs();

	public void clearAllCustomIOs();

	public void addCustomIO(CustomIO customIO);
}
