// Stand-in for the host program: com.ur.swing.validation.AutoCorrectionValidator, plain.
package com.ur.swing.validation;

public class AutoCorrectionValidator {}
