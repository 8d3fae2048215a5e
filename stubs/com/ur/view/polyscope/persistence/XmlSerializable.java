// Stand-in for the host program: com.ur.view.polyscope.persistence.XmlSerializable, plain.
package com.ur.view.polyscope.persistence;

/**
 * A value that writes itself as one XML element through a {@link PersistWriter}.
 */
public interface XmlSerializable {
	void write(PersistWriter writer, String key);
}
