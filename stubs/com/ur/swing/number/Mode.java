// Stand-in for the host program: com.ur.swing.number.Mode, plain.
package com.ur.swing.number;

public enum Mode {
	Standard, WholeNumbers, PositiveNumbers, PositiveWholeNumbers
}
