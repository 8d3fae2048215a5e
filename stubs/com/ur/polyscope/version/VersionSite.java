// Stand-in for the host program: com.ur.polyscope.version.VersionSite, plain: the software version given in
// the system property "software.version" (default 3.2.0.0).
package com.ur.polyscope.version;

public class VersionSite {

	public Version getUrSoftwareVersion() {
		return Version.parse(System.getProperty("software.version", "3.2.0.0"));
	}
}
