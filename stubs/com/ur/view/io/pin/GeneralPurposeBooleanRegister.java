// Stand-in for the host program: com.ur.view.io.pin.GeneralPurposeBooleanRegister, plain.
package com.ur.view.io.pin;

public class GeneralPurposeBooleanRegister {}
