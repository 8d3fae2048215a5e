// Stand-in for the host program: com.ur.swing.number.NumberFieldBorderable, plain.
package com.ur.swing.number;

public class NumberFieldBorderable {}
