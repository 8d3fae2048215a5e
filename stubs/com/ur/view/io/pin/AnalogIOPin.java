// Stand-in for the host program: com.ur.view.io.pin.AnalogIOPin, plain.
package com.ur.view.io.pin;

public class AnalogIOPin {}
