package com.ur.urcap.domain;

import com.ur.view.polyscope.persistence.PersistReader;

import gui.tools.Pair;

/**
 * Reads one persisted entry as a key/value pair, for node names it accepts.
 */
public interface DataModelReader {

	/**
	 * Checked before readKeyValue is called for a node.
	 */
	boolean canRead(String nodeName);

	Pair<String, Object> readKeyValue(String nodeName, PersistReader persistReader);
}
