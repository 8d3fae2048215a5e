/*
 * Turns the children of the current persisted node into an UnmarshalledDataModel and writes models
 * back in the same shape. A child named data becomes a plain string option from its key and value
 * attributes; any other child goes to the registered readers, value reader first, then variable
 * reader, and becomes a typed option. Writing emits one data element per string option and lets
 * each XmlSerializable typed value write itself under its key.
 */
package com.ur.view.polyscope.module.urcaps;

import com.ur.urcap.api.domain.value.ValueFactoryProvider;
import com.ur.urcap.domain.DataModelReader;
import com.ur.urcap.domain.variable.VariableFactoryImpl;
import com.ur.view.polyscope.persistence.PersistReader;
import com.ur.view.polyscope.persistence.PersistWriter;
import com.ur.view.polyscope.persistence.XmlSerializable;

import gui.tools.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

public class DataModelXMLConversionStrategyImpl implements DataModelXMLConversionStrategy {
  private final ArrayList<DataModelReader> readers = new ArrayList<DataModelReader>();

  @Inject
  public DataModelXMLConversionStrategyImpl(VariableFactoryImpl variableFactory,
      ValueFactoryProvider valueFactory) {
    // The value factory must also implement DataModelReader, or this cast throws
    // ClassCastException.
    readers.add((DataModelReader)valueFactory);
    readers.add(variableFactory);
  }

  /**
   * With no readers, readData keeps only data elements and drops every other child.
   */
  public DataModelXMLConversionStrategyImpl() {
  }

  @Override
  public UnmarshalledDataModel readData(PersistReader reader) {
    UnmarshalledDataModel unmarshalledDataModel = new UnmarshalledDataModel();

    while (reader.hasMoreNodes()) {
      reader.moveToChildNode();
      if (reader.isNode(DATA_NODE)) {
        readDataPair(reader, unmarshalledDataModel);
      }
      else {
        // The first reader that returns a pair with a non-empty key wins; a null pair or empty key
        // lets the next reader try, and a child no reader accepts is dropped.
        for (DataModelReader dataModelReader : readers) {
          String nodeName = reader.getNodeName();
          if (dataModelReader.canRead(nodeName)) {
            Pair<String, Object> keyValue = dataModelReader.readKeyValue(nodeName, reader);
            if (keyValue != null && acceptKey(keyValue.getFirst())) {
              unmarshalledDataModel.setTypedOption(keyValue.getFirst(), keyValue.getSecond());
              break;
            }
          }
        }
      }

      // Each step into a child is matched by a return to the parent, so hasMoreNodes keeps walking
      // siblings.
      reader.moveToParentNode();
    }

    return unmarshalledDataModel;
  }

  private static boolean acceptKey(String key) {
    return key != null && !key.isEmpty();
  }

  private static void readDataPair(PersistReader reader, UnmarshalledDataModel
      unmarshalledDataModel) {
    String key = reader.getStringAttribute(DATA_KEY);
    String value = reader.getStringAttribute(DATA_VALUE);
    if (acceptKey(key)) {
      unmarshalledDataModel.setOption(key, value);
    }
  }

  public static void writePrimitiveData(Iterator<Map.Entry<String, String>> optionsIterator,
      PersistWriter writer) {
    while (optionsIterator.hasNext()) {
      Map.Entry<String, String> option = optionsIterator.next();
      writeElement(writer, DATA_NODE, option.getKey(), option.getValue());
    }
  }

  public static void writeTypedData(Iterator<Map.Entry<String, Object>> optionsIterator,
      PersistWriter writer) {
    while (optionsIterator.hasNext()) {
      Map.Entry<String, Object> option = optionsIterator.next();
      Object element = option.getValue();
      // Values that cannot write themselves are left out of the output.
      if (element instanceof XmlSerializable) {
        ((XmlSerializable)element).write(writer, option.getKey());
      }
    }
  }

  public static void writeElement(PersistWriter writer, String dataNodeName, String keyToWrite,
      String valueToWrite) {
    writer.startNode(dataNodeName);

    addAttribute(writer, DATA_KEY, keyToWrite);
    addAttribute(writer, DATA_VALUE, valueToWrite);

    writer.endNode();
  }

  private static void addAttribute(PersistWriter writer, String att, String value) {
    // A null or empty key or value adds no attribute, leaving a bare element.
    if (value == null || value.isEmpty()) {
      return;
    }

    writer.addAttribute(att, value);
  }
}
