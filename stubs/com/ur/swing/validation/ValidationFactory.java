// Stand-in for the host program: com.ur.swing.validation.ValidationFactory, plain.
package com.ur.swing.validation;

public class ValidationFactory {}
