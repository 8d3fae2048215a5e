/*
 * Saves and restores the custom IOs held in the injected CustomIOModel through Options sections.
 * copyTo writes a name list into the "CustomIOs" section and one "CustomIOs_<name>" section per
 * IO, holding its IO type and each attribute encoded as "<AttributeType>::<value>". readFrom reads
 * the name list back, builds a CustomIOImpl per name from its section and adds it to the model.
 * The text formats of the two directions must match: arrays are written joined by ", " inside
 * brackets and read back by splitting on ", ".
 */
package com.ur.urcap.installation.persistance;

import com.ur.lang.PrimitiveUtils;
import com.ur.lang.StringUtils;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;
import com.ur.urcap.domain.value.PoseImpl;
import com.ur.urcap.installation.io.CustomIO;
import com.ur.urcap.installation.io.CustomIOImpl;
import com.ur.urcap.installation.io.CustomIOModel;
import com.ur.urcap.installation.io.CustomIOPin;
import com.ur.urcap.installation.io.CustomProperties;
import com.ur.util.persist.Options;
import com.ur.util.persist.OptionsSection;
import com.ur.util.persist.Persistable;
import com.ur.util.persist.PrimitiveDictionary;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ModelPersistence implements Persistable {

	/**
	 * Key in each per-IO section that holds the IO.IOType name; its value has no "::", so
	 * loadAttributes passes over it.
	 */
	private static final String CUSTOM_IO_TYPE = "type";

	private static final String CUSTOM_IO_NAMES = "custom.modbus.names";

	/**
	 * Name of the section holding the name list, and the prefix of every per-IO section.
	 */
	private static final String CUSTOM_IOS = "CustomIOs";

	private final CustomIOModel ioModel;

	private final SimpleValueFactory valueFactory;

	@Inject
	public ModelPersistence(CustomIOModel model, SimpleValueFactory valueFactory) {
		this.ioModel = model;
		this.valueFactory = valueFactory;
	}


	@Override
	public void copyTo(Options options) {
		// Names are collected in model order and written after the loop, so readFrom recreates the
		// IOs in the same order.
		List<String> namesOfCustomIOs = new ArrayList<>();
		for (CustomIO each : ioModel.getAllCustomIOs()) {
			namesOfCustomIOs.add(each.getName());
			PrimitiveDictionary customIOSection = options.getSection(getNamedSection(each.getName()));
			// Stored as the enum constant name so readFrom can restore it with IOType.valueOf.
			customIOSection.setString(CUSTOM_IO_TYPE, each.getType().name());
			persistAttributes(each, customIOSection);
		}	
		PrimitiveDictionary section = options.getSection(CUSTOM_IOS);
		section.setStringArray(CUSTOM_IO_NAMES, namesOfCustomIOs.toArray(new String[] {}));
	}


	/**
	 * Writes one entry per attribute as "<type>::<value>", so an INT attribute "max" of 5 becomes
	 * "INT::5". The entry is written before the switch, so kinds outside the listed cases keep
	 * that plain form, while the array kinds overwrite it with a bracketed list.
	 */
	private void persistAttributes(CustomIO each, PrimitiveDictionary customIOSection) {
		for (String eachAttribute : each.getAttributeNames()) {
			CustomProperties.AttributeType attributeType = each.getAttributeType(eachAttribute);
			customIOSection.setString(eachAttribute, attributeType + "::" + each.getAttribute(eachAttribute));
			switch (attributeType) {
			case BOOLEAN:
				/* fall through */
			case STRING:
				/* fall through */
			case INT:
				/* fall through */
			case DOUBLE:
				/* fall through */
			case LONG:
				/* fall through */
			case POSE:
				customIOSection.setString(eachAttribute, attributeType + "::" + each.getAttribute(eachAttribute));
				break;
			case INT_ARRAY:
				// The values are joined with ", " and wrapped in brackets, so {1, 2, 3} becomes
				// "INT_ARRAY::[1, 2, 3]", the form getArray splits with the same separator.
				final String integerArrayValues = StringUtils.joinStringsWith(", ", each.getIntArrayAttribute(eachAttribute));
				customIOSection.setString(eachAttribute, attributeType + "::[" + integerArrayValues + "]");
				break;
			case DOUBLE_ARRAY:
				final String doubleArrayValues = StringUtils.joinStringsWith(", ", each.getDoubleArrayAttribute(eachAttribute));
				customIOSection.setString(eachAttribute, attributeType + "::[" + doubleArrayValues + "]");
				break;
			default:
				// do nothing
			}
		}
	}

	@Override
	public void readFrom(Options options) {
		// If no name list is stored, the empty default applies and no IO is added.
		PrimitiveDictionary section = options.getSection(CUSTOM_IOS);
		for (String each : section.getStringArray(CUSTOM_IO_NAMES, new String[] {})) {
			OptionsSection customIOSection = options.getSection(getNamedSection(each));
			// A section without a type entry falls back to ANALOG, and a name that is not an
			// IOType constant makes valueOf throw IllegalArgumentException.
			IO.IOType type = IO.IOType.valueOf(customIOSection.getString(CUSTOM_IO_TYPE, IO.IOType.ANALOG.name()));
			// Attributes are loaded before addCustomIO, so the IO is complete when it enters the
			// model.
			CustomIOImpl customIO = new CustomIOImpl(new CustomIOPin<String>(each, true), type);
			loadAttributes(customIOSection, customIO);
			ioModel.addCustomIO(customIO);
		}
	}

	/**
	 * Walks every key of the section and restores only values containing "::", which leaves out
	 * the type entry. Each value is divided at "::" into the AttributeType name and the value
	 * text: "INT::5" gives INT and "5", which Integer.parseInt turns into 5.
	 */
	private void loadAttributes(OptionsSection customIOSection, CustomIOImpl customIO) {
		for (String eachKey : customIOSection.getKeys()) {
			String string = customIOSection.getString(eachKey, null);
			if (string.contains("::")) {
				String[] keyValuePair = StringUtils.divide("::", string);
				switch (CustomProperties.AttributeType.valueOf(keyValuePair[0])) {
				case BOOLEAN:
					customIO.setAttribute(eachKey, Boolean.parseBoolean(keyValuePair[1]));
					break;
				case STRING:
					customIO.setAttribute(eachKey, keyValuePair[1]);
					break;
				case INT:
					customIO.setAttribute(eachKey, Integer.parseInt(keyValuePair[1]));
					break;
				case INT_ARRAY:
					customIO.setAttribute(eachKey, PrimitiveUtils.parseIntegerArray(getArray(keyValuePair[1])));
					break;
				case DOUBLE:
					customIO.setAttribute(eachKey, PrimitiveUtils.parseDouble(keyValuePair[1]));
					break;
				case DOUBLE_ARRAY:
					customIO.setAttribute(eachKey, PrimitiveUtils.parseDoubleArray(getArray(keyValuePair[1])));
					break;
				case LONG:
					customIO.setAttribute(eachKey, Long.parseLong(keyValuePair[1]));
					break;
				case POSE:
					// skip the leading pose marker and the brackets; a pose separates its values by "," alone
					double [] poseAsArray = PrimitiveUtils.parseDoubleArray(StringUtils.split(",", StringUtils.trimStartAndEnd("[", "]", keyValuePair[1].substring(1))));
					// The first six parsed values build the pose with metre and radian units;
					// fewer than six values make the array access throw
					// ArrayIndexOutOfBoundsException.
					customIO.setAttribute(eachKey,
							new PoseImpl(poseAsArray[0], poseAsArray[1], poseAsArray[2], poseAsArray[3], poseAsArray[4], poseAsArray[5],
									valueFactory, Length.Unit.M, Angle.Unit.RAD));
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Reverses the array format from persistAttributes. It trims whitespace, strips the
	 * surrounding brackets, splits on ", " and turns each "null" element back into null, so " [1,
	 * null]" yields {"1", null}.
	 */
	private String[] getArray(String value) {
		value = StringUtils.trimStartAndEnd("[", "]", value.trim());
		String[] result = StringUtils.split(", ", value);
		preserveNullValues(result);
		return result;
	}

	private void preserveNullValues(String[] result) {
		for (int i = 0; i < result.length; i++) {
			if ("null".equals(result[i])) {
				result[i] = null;
			}
		}
	}

	/**
	 * copyTo and readFrom both build section names here so that they match; an IO named "grip"
	 * uses section "CustomIOs_grip".
	 */
	private String getNamedSection(String each) {
		return CUSTOM_IOS + "_" + each;
	}
}
