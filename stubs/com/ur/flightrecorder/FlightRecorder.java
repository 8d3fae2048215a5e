// Stand-in for the host program: com.ur.flightrecorder.FlightRecorder, plain: an incident is written to the console.
package com.ur.flightrecorder;

import com.ur.util.logging.Log;

public class FlightRecorder {

	public ReportDescription reportIncident(Throwable throwable, int delayMs) {
		Log.error("Incident reported", throwable);
		return new ReportDescription("Incident: " + throwable);
	}
}
