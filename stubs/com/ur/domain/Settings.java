// Stand-in for the host program: com.ur.domain.Settings, plain: answers from the system properties and the
// home folder.
package com.ur.domain;

import com.ur.util.NiceProperties;

import java.io.File;
import java.util.Locale;

public class Settings {

	public enum UnitType {
		METRIC, US
	}

	public static class Language {
		private final Locale locale;

		public Language(Locale locale) {
			this.locale = locale;
		}

		public Locale getLocale() {
			return locale;
		}
	}

	public static NiceProperties getProperties() {
		return new NiceProperties(System.getProperties());
	}

	public static String getConfigurationAndSettingsPath() {
		return System.getProperty("user.home") + File.separator + ".settings";
	}

	public static String getProgramDir() {
		return System.getProperty("user.home") + File.separator + "programs";
	}

	public static Language getLanguage() {
		return new Language(Locale.getDefault());
	}

	public static boolean isOnRobot() {
		return Boolean.getBoolean("settings.onRobot");
	}

	public static boolean isOnURSimVM() {
		return Boolean.getBoolean("settings.onSimulator");
	}

	public Locale getLanguageLocale() {
		return Locale.getDefault();
	}

	public Locale getLocaleForProgrammingLanguage() {
		return Locale.getDefault();
	}

	public UnitType getUnitType() {
		return UnitType.valueOf(System.getProperty("settings.unitType", UnitType.METRIC.name()));
	}
}
