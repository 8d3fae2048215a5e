// Stand-in for the host program: com.ur.view.polyscope.persistence.XmlSerializable, plain.
package com.ur.view.polyscope.persistence;

public interface XmlSerializable {}
