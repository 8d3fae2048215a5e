// Stand-in for the host program: com.ur.flightrecorder.ReportDescription, plain.
package com.ur.flightrecorder;

public class ReportDescription {}
