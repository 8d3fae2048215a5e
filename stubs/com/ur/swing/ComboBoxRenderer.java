// Stand-in for the host program: com.ur.swing.ComboBoxRenderer, plain.
package com.ur.swing;

public class ComboBoxRenderer {}
