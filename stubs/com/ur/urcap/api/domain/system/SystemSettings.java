// Stand-in for the plug-in API type com.ur.urcap.api.domain.system.SystemSettings: only the members this project uses.
package com.ur.urcap.api.domain.system;

import com.ur.urcap.api.domain.system.localization.Localization;

public interface SystemSettings {

	Localization getLocalization();
}
