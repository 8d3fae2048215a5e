// Stand-in for the host program: com.ur.polyscope.version.Version, plain: a four-part software version.
package com.ur.polyscope.version;

public class Version {

	public static final Version POLYSCOPE_VERSION_3_0 = new Version(3, 0, 0, 0);
	public static final Version POLYSCOPE_VERSION_3_1 = new Version(3, 1, 0, 0);
	public static final Version POLYSCOPE_VERSION_3_2 = new Version(3, 2, 0, 0);

	private final int majorVersion;
	private final int minorVersion;
	private final int bugfixVersion;
	private final int buildNumberVersion;

	public Version(int majorVersion, int minorVersion, int bugfixVersion, int buildNumberVersion) {
		this.majorVersion = majorVersion;
		this.minorVersion = minorVersion;
		this.bugfixVersion = bugfixVersion;
		this.buildNumberVersion = buildNumberVersion;
	}

	/**
	 * Reads "major.minor.bugfix.build"; missing parts are 0.
	 */
	public static Version parse(String text) {
		String[] parts = text.trim().split("\\.");
		int[] numbers = new int[4];
		for (int i = 0; i < parts.length && i < 4; i++) {
			numbers[i] = Integer.parseInt(parts[i]);
		}
		return new Version(numbers[0], numbers[1], numbers[2], numbers[3]);
	}

	/**
	 * Whether a comes before b.
	 */
	public static boolean isLessThan(Version a, Version b) {
		return a.compareTo(b) < 0;
	}

	private int compareTo(Version other) {
		int[] mine = { majorVersion, minorVersion, bugfixVersion, buildNumberVersion };
		int[] others = { other.majorVersion, other.minorVersion, other.bugfixVersion, other.buildNumberVersion };
		for (int i = 0; i < mine.length; i++) {
			if (mine[i] != others[i]) {
				return mine[i] < others[i] ? -1 : 1;
			}
		}
		return 0;
	}

	public int getMajorVersion() {
		return majorVersion;
	}

	public int getMinorVersion() {
		return minorVersion;
	}

	public int getBugfixVersion() {
		return bugfixVersion;
	}

	public int getBuildNumberVersion() {
		return buildNumberVersion;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Version && compareTo((Version) obj) == 0;
	}

	@Override
	public int hashCode() {
		return ((majorVersion * 31 + minorVersion) * 31 + bugfixVersion) * 31 + buildNumberVersion;
	}

	@Override
	public String toString() {
		return majorVersion + "." + minorVersion + "." + bugfixVersion + "." + buildNumberVersion;
	}
}
