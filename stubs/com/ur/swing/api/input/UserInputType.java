// Stand-in for the host program: com.ur.swing.api.input.UserInputType, plain.
package com.ur.swing.api.input;

public enum UserInputType {
	TEXT, PASSWORD, DOUBLE, POSITIVE_DOUBLE, INTEGER, POSITIVE_INTEGER, IP_ADDRESS
}
