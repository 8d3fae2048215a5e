// Stand-in for the host program: com.ur.view.io.pin.GeneralPurposeFloatRegister, plain.
package com.ur.view.io.pin;

public class GeneralPurposeFloatRegister {}
