// Stand-in for the host program: com.ur.swing.FlipManagerProvider, plain.
package com.ur.swing;

public class FlipManagerProvider {}
