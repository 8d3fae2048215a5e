// Stand-in for the host program: com.ur.polyscope.version.Version, plain.
package com.ur.polyscope.version;

public class Version {}
