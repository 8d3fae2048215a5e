/*
 * Writes a unit-bearing value as one XML element carrying key, value and unit attributes, with the
 * number always expressed in the SI unit. Subclasses supply the element name and read the value
 * back.
 */
package com.ur.urcap.domain.value;

import com.ur.view.polyscope.persistence.PersistReader;
import com.ur.view.polyscope.persistence.PersistWriter;
import com.ur.view.polyscope.persistence.XmlSerializable;

public abstract class XmlConvertableValueSerializer<V, U extends Enum<U>> extends ConvertableValue<V,U> implements
		XmlSerializable {

	protected static final String DATA_KEY = "key";
	protected static final String DATA_VALUE = "value";
	protected static final String DATA_UNIT = "unit";

	private final U siUnit;
	private final String xmlElementName;

	public XmlConvertableValueSerializer(Double value, U unit, U siUnit, String xmlElementName) {
		super(value, unit);
		this.siUnit = siUnit;
		this.xmlElementName = xmlElementName;
	}

	public static String readKey(PersistReader reader){
		return reader.getStringAttribute(DATA_KEY);
	}

	@Override
	public void write(PersistWriter writer, String key) {
		writer.startNode(xmlElementName);

		writer.addAttribute(DATA_KEY, key);
		// Converting to siUnit keeps the number consistent with the unit attribute written on the
		// next line.
		writer.addAttribute(DATA_VALUE, String.valueOf(getAs(siUnit)));
		writer.addAttribute(DATA_UNIT, siUnit);

		writer.endNode(); //xmlElementName
	}
}
