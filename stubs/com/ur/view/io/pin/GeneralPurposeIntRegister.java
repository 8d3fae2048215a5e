// Stand-in for the host program: com.ur.view.io.pin.GeneralPurposeIntRegister, plain.
package com.ur.view.io.pin;

public class GeneralPurposeIntRegister {}
