// Stand-in for the host program: com.ur.swing.SwingUtil, plain.
package com.ur.swing;

public class SwingUtil {}
