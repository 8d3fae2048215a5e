// Stand-in for the host program: com.ur.util.swing.HTML, plain.
package com.ur.util.swing;

public class HTML {}
