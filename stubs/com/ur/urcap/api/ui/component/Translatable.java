// Stand-in for the plug-in API type com.ur.urcap.api.ui.component.Translatable: only the members this project uses.
package com.ur.urcap.api.ui.component;

import java.util.Locale;

public interface Translatable {
	String getTranslatedText(Locale locale);
}
