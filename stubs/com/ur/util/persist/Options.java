// Stand-in for the host program: com.ur.util.persist.Options, plain: named sections, made on first use.
package com.ur.util.persist;

import java.util.LinkedHashMap;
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
}
