/*
 * Checks what the URCap provider builds from the running sample bundle, and how URCapComparator
 * orders caps. The first test walks the program contributions and collects their node factory ids,
 * then collects and sorts the installation contribution titles, then asks for a placeholder for an
 * unknown node id. The second test sorts URCapProgramNode instances that have nothing set but an
 * id.
 */
package com.ur.urcap.impl.osgi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ur.urcap.TestHost;
import com.ur.urcap.contribution.installation.URCapInstallation;
import com.ur.urcap.html.ProgramNodeFactory;
import com.ur.urcap.impl.URCapComparator;
import com.ur.urcap.impl.URCapProgramNode;
import com.ur.urcap.manager.URCap;
import com.ur.urcap.manager.URCapProgram;
import com.ur.urcap.manager.URCapProvider;
import com.ur.view.polyscope.module.urcaps.MissingProgramContribution;

import gui.program.ContributableProgramNode;
import gui.program.TypedProgramNodeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;

public class ContributionsTest {

	@Test
	public void theSamplesNodesBecomeContributionsWithTheirBundleInformation() throws Exception {
		URCapProvider provider = TestHost.get(URCapProvider.class);
		// A TreeSet sorts and de-duplicates the ids across all program contributions, so the
		// comparison does not depend on the order the provider returns them in.
		TreeSet<String> factoryIds = new TreeSet<String>();
		for (URCapProgram each : provider.getProgramContributions()) {
			// Every program contribution must come from the sample bundle and carry its vendor.
			assertEquals(TestHost.SAMPLE_NAME, each.getId());
			assertEquals("Example", each.getURCapInformation().getVendor());
			for (ProgramNodeFactory factory : each.getProgramContribution().getProgramNodeFactories()) {
				factoryIds.add(factory.getId());
			}
		}
		assertEquals(new TreeSet<String>(Arrays.asList("com.example.sample.SampleNode", "com.example.sample.SampleSwingNode")),
				factoryIds);

		List<String> titles = new ArrayList<String>();
		for (URCapInstallation each : provider.getInstallationContributions()) {
			assertEquals("Sample", each.getURCapInformation().getName());
			titles.add(each.getTitle());
		}
		// Sorting makes the check independent of the order of the installation contributions.
		Collections.sort(titles);
		assertEquals(Arrays.asList("Sample", "Sample Daemon"), titles);

		// An id with no matching contribution yields a node whose contribution is a
		// MissingProgramContribution that keeps the requested id.
		ContributableProgramNode missing = provider.createMissingProgramContribution(new TypedProgramNodeModel(), "gone.Node");
		assertTrue(missing.getContribution() instanceof MissingProgramContribution);
		assertEquals("gone.Node", missing.getContribution().getId());
	}

	@Test
	public void theComparatorPutsTheThreeKnownIdsFirstThenSortsByIdIgnoringCase() {
		List<URCap> caps = new ArrayList<URCap>();
		for (String id : new String[] { "b", "com.ur.urcap.profinet", "A", "EthernetIP", "ConveyorTracking" }) {
			// Null constructor arguments are passed because the test sets nothing but the id.
			URCapProgramNode cap = new URCapProgramNode(null, null);
			cap.setId(id);
			caps.add(cap);
		}
		Collections.sort(caps, new URCapComparator());
		List<String> ids = new ArrayList<String>();
		for (URCap each : caps) {
			ids.add(each.getId());
		}
		// The three known ids come first in the fixed order ConveyorTracking, EthernetIP,
		// com.ur.urcap.profinet, although "b" and "A" came before them in the input; the remaining
		// "A" and "b" follow.
		assertEquals(Arrays.asList("ConveyorTracking", "EthernetIP", "com.ur.urcap.profinet", "A", "b"), ids);
	}
}
