// Stand-in for the robot controller: com.ur.polyscope.controllerinterface.robotmessage.RobotMessage, a plain device stand-in:
// a message for the operator, written to the console.
package com.ur.polyscope.controllerinterface.robotmessage;

import com.ur.flightrecorder.ReportDescription;
import com.ur.util.logging.Log;
import com.ur.view.constants.comm.RobotMessageType;
import com.ur.view.constants.errorcodes.MessageSource;
import com.ur.view.constants.errorcodes.ReportLevel;

import java.util.ArrayList;
import java.util.List;

public class RobotMessage {

	public MessageSource source;
	public RobotMessageType type;
	public ReportLevel warningLevel;
	public String message;
	private final List<ReportDescription> reportDescriptions = new ArrayList<ReportDescription>();

	public void addErrorReportDescription(ReportDescription reportDescription) {
		reportDescriptions.add(reportDescription);
	}

	/**
	 * Each message is logged as a warning, whatever its warningLevel, and no subscriber is told.
	 */
	public static void notifyAllSubscribers(RobotMessage robotMessage) {
		Log.warning(robotMessage.source + " " + robotMessage.type + " " + robotMessage.warningLevel + ": "
				+ robotMessage.message + (robotMessage.reportDescriptions.isEmpty() ? "" : " " + robotMessage.reportDescriptions));
	}
}
