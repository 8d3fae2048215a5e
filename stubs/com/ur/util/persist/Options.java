// Stand-in for the host program: com.ur.util.persist.Options, plain: named sections, made on first use, written into and
// read from an installation's XML.
package com.ur.util.persist;

import com.ur.view.polyscope.persistence.PersistReader;
import com.ur.view.polyscope.persistence.PersistWriter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Options {

	private final Map<String, OptionsSection> sections = new LinkedHashMap<String, OptionsSection>();

	public OptionsSection getSection(String name) {
		OptionsSection section = sections.get(name);
		if (section == null) {
			section = new OptionsSection();
			sections.put(name, section);
		}
		return section;
	}

	/**
	 * Writes the sections as one element of the name: a section element each, holding a string element per string and
	 * a strings element of item elements per string array.
	 */
	public void write(PersistWriter writer, String name) {
		writer.startNode(name);
		for (Map.Entry<String, OptionsSection> section : sections.entrySet()) {
			writer.startNode("section");
			writer.addAttribute("name", section.getKey());
			for (String key : section.getValue().getKeys()) {
				String[] array = section.getValue().getStringArray(key, null);
				writer.startNode(array == null ? "string" : "strings");
				writer.addAttribute("key", key);
				writer.addAttribute("value", section.getValue().getString(key, null));
				for (String each : array == null ? new String[0] : array) {
					writer.startNode("item");
					writer.addAttribute("value", each);
					writer.endNode();
				}
				writer.endNode();
			}
			writer.endNode();
		}
		writer.endNode();
	}

	/**
	 * Reads the sections that write wrote from the current element's children of the name; none when it has none.
	 */
	public void read(PersistReader reader, String name) {
		eachChild(reader, () -> {
			if (reader.isNode(name)) {
				eachChild(reader, () -> {
					OptionsSection section = getSection(reader.getStringAttribute("name"));
					eachChild(reader, () -> {
						String key = reader.getStringAttribute("key");
						if (reader.isNode("strings")) {
							List<String> items = new ArrayList<String>();
							eachChild(reader, () -> items.add(reader.getStringAttribute("value")));
							section.setStringArray(key, items.toArray(new String[0]));
						} else {
							section.setString(key, reader.getStringAttribute("value"));
						}
					});
				});
			}
		});
	}

	/**
	 * Runs the action with the reader on each child element of its current element in turn.
	 */
	private static void eachChild(PersistReader reader, Runnable action) {
		while (reader.hasMoreNodes()) {
			reader.moveToChildNode();
			action.run();
			reader.moveToParentNode();
		}
	}
}
