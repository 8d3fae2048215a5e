/*
 * Reads a node's saved data model from persisted XML; the constants name the plain data element
 * and its attributes.
 */
package com.ur.view.polyscope.module.urcaps;

import com.ur.view.polyscope.persistence.PersistReader;

public interface DataModelXMLConversionStrategy {
  String DATA_NODE = "data";
  String DATA_KEY = "key";
  String DATA_VALUE = "value";

  UnmarshalledDataModel readData(PersistReader reader);
}
