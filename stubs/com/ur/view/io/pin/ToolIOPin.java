// Stand-in for the host program: com.ur.view.io.pin.ToolIOPin, plain.
package com.ur.view.io.pin;

public class ToolIOPin {}
