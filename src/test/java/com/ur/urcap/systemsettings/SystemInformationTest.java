/*
 * Tests that the system API a plug-in gets from the test host reports locale, unit type, software
 * version, robot type and serial number, with the unit type, version and serial taken from JVM
 * system properties. Each test sets some of the three properties listed in GIVEN. After each test,
 * restore puts them back from a copy of the properties taken when the test instance was built, so
 * one test's settings do not reach the next.
 */
package com.ur.urcap.systemsettings;

import static org.junit.Assert.assertEquals;

import com.ur.urcap.TestHost;
import com.ur.urcap.api.domain.SoftwareVersion;
import com.ur.urcap.api.domain.SystemAPI;
import com.ur.urcap.api.domain.URCapAPI;
import com.ur.urcap.api.domain.robot.RobotModel;
import com.ur.urcap.api.domain.system.localization.Localization;
import com.ur.urcap.api.domain.system.localization.UnitType;

import java.util.Locale;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

public class SystemInformationTest {

	/**
	 * The only properties restore puts back, so a test must not change any other system property.
	 */
	private static final String[] GIVEN = { "settings.unitType", "software.version", "robot.serial" };
	/**
	 * JUnit 4 builds a new instance for each test method, so this copy holds the values from just
	 * before that test ran. Its keys and values are strings, so later setProperty calls do not
	 * alter it.
	 */
	private final Properties before = (Properties) System.getProperties().clone();

	@After
	public void restore() {
		for (String each : GIVEN) {
			// A property that was absent before the test is cleared rather than set, because
			// System.setProperty throws on a null value.
			if (before.getProperty(each) == null) {
				System.clearProperty(each);
			} else {
				System.setProperty(each, before.getProperty(each));
			}
		}
	}

	@Test
	public void aPlugInReadsLocaleUnitsSoftwareVersionAndRobot() throws Exception {
		System.setProperty("software.version", "5.11.3.1042");
		System.setProperty("robot.serial", "20235000123");
		SystemAPI system = TestHost.get(SystemAPI.class);
		Localization localization = system.getSystemSettings().getLocalization();
		assertEquals(Locale.getDefault(), localization.getLocale());
		// This test does not touch settings.unitType, so METRIC is what the localization reports
		// with that setting as it was before the test.
		assertEquals(UnitType.METRIC, localization.getUnitType());
		SoftwareVersion version = system.getSoftwareVersion();
		// The four parts are joined with dots so the set string round-trips: major 5, minor 11,
		// bugfix 3 and build 1042 give "5.11.3.1042".
		assertEquals("5.11.3.1042", version.getMajorVersion() + "." + version.getMinorVersion() + "."
				+ version.getBugfixVersion() + "." + version.getBuildNumber());
		// The type stays UNKNOWN even though a serial number is set.
		assertEquals(RobotModel.RobotType.UNKNOWN, system.getRobotModel().getRobotType());
		assertEquals("20235000123", TestHost.get(URCapAPI.class).getRobotModel().getSerialNumber());
	}

	@Test
	public void usUnitsAreImperialAndTheSettingIsReadAtEachCall() throws Exception {
		// The localization is fetched once, before either change, so the two results below show
		// the unit type is read again at each getUnitType call.
		Localization localization = TestHost.get(URCapAPI.class).getSystemSettings().getLocalization();
		System.setProperty("settings.unitType", "US");
		assertEquals(UnitType.IMPERIAL, localization.getUnitType());
		System.setProperty("settings.unitType", "METRIC");
		assertEquals(UnitType.METRIC, localization.getUnitType());
	}
}
