// Stand-in for the host program: com.ur.flightrecorder.ReportDescription, plain.
package com.ur.flightrecorder;

public class ReportDescription {

	private final String description;

	public ReportDescription(String description) {
		this.description = description;
	}

	@Override
	public String toString() {
		return description;
	}
}
