// Stand-in for the host program: com.ur.view.io.pin.ConfigurableIOPin, plain.
package com.ur.view.io.pin;

public class ConfigurableIOPin {}
