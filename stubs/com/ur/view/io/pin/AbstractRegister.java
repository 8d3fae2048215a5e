// Stand-in for the host program: com.ur.view.io.pin.AbstractRegister, plain.
package com.ur.view.io.pin;

public class AbstractRegister {}
