// Stand-in for the host program: com.ur.flightrecorder.FlightRecorder, plain.
package com.ur.flightrecorder;

public class FlightRecorder {}
