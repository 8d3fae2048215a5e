// Stand-in for the host program: com.ur.polyscope.version.VersionSite, plain.
package com.ur.polyscope.version;

public class VersionSite {}
