// Stand-in for the host program: com.ur.swing.RestrictedPanel, plain.
package com.ur.swing;

public class RestrictedPanel {}
