// Stand-in for the host program: com.ur.view.io.pin.AbstractPin, plain.
package com.ur.view.io.pin;

public class AbstractPin<T> {}
