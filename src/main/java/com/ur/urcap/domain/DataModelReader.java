package com.ur.urcap.domain;

import com.ur.view.polyscope.persistence.PersistReader;

import gui.tools.Pair;

/**
 * Reads one persisted entry as a key/value pair, for model keys it accepts.
 */
public interface DataModelReader {

	/**
	 * Checked before readKeyValue is called for a key.
	 */
	boolean canRead(String modelKey);

	Pair<String, Object> readKeyValue(String rootName, PersistReader persistReader);
}
