// Stand-in for the host program: com.ur.swing.FlipManager, plain.
package com.ur.swing;

public class FlipManager {}
