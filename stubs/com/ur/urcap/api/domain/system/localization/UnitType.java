// Stand-in for the plug-in API type com.ur.urcap.api.domain.system.localization.UnitType: only the members this project uses.
package com.ur.urcap.api.domain.system.localization;

public enum UnitType {
	METRIC, IMPERIAL
}
