// Stand-in for the host program: com.ur.view.io.pin.StandardIOPin, plain.
package com.ur.view.io.pin;

public class StandardIOPin {}
