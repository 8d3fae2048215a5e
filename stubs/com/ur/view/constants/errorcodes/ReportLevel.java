// Stand-in for the host program: com.ur.view.constants.errorcodes.ReportLevel, plain.
package com.ur.view.constants.errorcodes;

public enum ReportLevel {
	WARNING
}
