// Stand-in for the host program: com.ur.view.polyscope.urcap.URCapInformation, plain.
package com.ur.view.polyscope.urcap;

import java.util.Dictionary;

/**
 * What the host knows about the plug-in bundle behind a contribution: the bundle's manifest
 * headers, or none when the contribution does not come from a bundle.
 */
public class URCapInformation {
	private final Dictionary<String, String> headers;
	private String installationContributionTitle;

	public URCapInformation(Dictionary<String, String> headers) {
		this.headers = headers;
	}

	public boolean hasHeaders() {
		return headers != null;
	}

	/**
	 * A contribution with bundle headers comes from an installed plug-in bundle.
	 */
	public boolean isThirdParty() {
		return hasHeaders();
	}

	public String getBundleAttribute(String attribute) {
		return headers == null ? null : headers.get(attribute);
	}

	/**
	 * The symbolic name without its directives, e.g. "my.cap" for "my.cap;singleton:=true".
	 */
	public String getBundleSymbolicName() {
		String symbolicName = getBundleAttribute("Bundle-SymbolicName");
		if (symbolicName == null) {
			return null;
		}
		int directives = symbolicName.indexOf(';');
		return (directives < 0 ? symbolicName : symbolicName.substring(0, directives)).trim();
	}

	public String getName() {
		return getBundleAttribute("Bundle-Name");
	}

	public String getVendor() {
		return getBundleAttribute("Bundle-Vendor");
	}

	public String getVersion() {
		return getBundleAttribute("Bundle-Version");
	}

	public String getInstallationContributionTitle() {
		return installationContributionTitle;
	}

	public void setInstallationContributionTitle(String installationContributionTitle) {
		this.installationContributionTitle = installationContributionTitle;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof URCapInformation)) {
			return false;
		}
		URCapInformation other = (URCapInformation) obj;
		return equal(getBundleSymbolicName(), other.getBundleSymbolicName()) && equal(getVersion(), other.getVersion());
	}

	@Override
	public int hashCode() {
		String symbolicName = getBundleSymbolicName();
		return symbolicName == null ? 0 : symbolicName.hashCode();
	}

	@Override
	public String toString() {
		return getBundleSymbolicName() + " " + getVersion();
	}

	private static boolean equal(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
