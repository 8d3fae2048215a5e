/*
 * Checks that loading an installation drops a plug-in's stored data only for one combination of
 * the createdIn and lastSavedIn attributes. Each case loads a one-URCap installation and reads the
 * "greeting" key back through the Sample installation contribution. The @After step loads an empty
 * installation so the next test starts without the sample's data.
 */
package com.ur.urcap.impl.osgi;

import static gui.polyscope.setup.urcaps.URCapsInstallationTabTest.installation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ur.urcap.TestHost;

import org.junit.After;
import org.junit.Test;

public class ClearContributionsDataForLegacyInstallationTest {

	/**
	 * Puts the two version strings into the installation's attributes, loads it, and returns the
	 * stored greeting, or null when loading cleared the data model.
	 */
	private static String greetingLoadedFrom(String createdIn, String lastSavedIn) throws Exception {
		TestHost.start().loadInstallation("<installation createdIn=\"" + createdIn + "\" lastSavedIn=\"" + lastSavedIn + "\">"
				+ "<URCap id=\"com.example.sample\"><dataModel><data key=\"greeting\" value=\"hi\"/></dataModel></URCap></installation>");
		return installation("Sample").getInstallationModel().getString("greeting", null);
	}

	@After
	public void newInstallation() throws Exception {
		TestHost.start().loadInstallation("<installation/>");
	}

	@Test
	public void pluginDataIsClearedOnlyInInstallationsCreatedBefore31ButNotIn30AndSavedBefore32() throws Exception {
		// Only the pair created 1.8 and saved 3.1 loses the data; created 3.0 or 3.1, or saved 3.2
		// or later, keeps "hi".
		assertNull(greetingLoadedFrom("1.8.0.0", "3.1.0.0"));
		assertEquals("hi", greetingLoadedFrom("3.0.0.0", "3.1.0.0"));
		assertEquals("hi", greetingLoadedFrom("3.1.0.0", "3.1.0.0"));
		assertEquals("hi", greetingLoadedFrom("1.8.0.0", "3.2.0.0"));
		assertEquals("hi", greetingLoadedFrom("1.8.0.0", "3.3.0.0"));
	}
}
