// Stand-in for the plug-in API type com.ur.urcap.api.domain.system.localization.Localization: only the members this project uses.
package com.ur.urcap.api.domain.system.localization;

import java.util.Locale;

public interface Localization {

	Locale getLocale();

	Locale getLocaleForProgrammingLanguage();

	UnitType getUnitType();
}
