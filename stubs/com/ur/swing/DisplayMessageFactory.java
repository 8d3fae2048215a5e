// Stand-in for the host program: com.ur.swing.DisplayMessageFactory, plain.
package com.ur.swing;

public class DisplayMessageFactory {}
