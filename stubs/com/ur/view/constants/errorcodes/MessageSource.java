// Stand-in for the host program: com.ur.view.constants.errorcodes.MessageSource, plain.
package com.ur.view.constants.errorcodes;

public enum MessageSource {
	GUI
}
