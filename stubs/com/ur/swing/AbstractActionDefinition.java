// Stand-in for the host program: com.ur.swing.AbstractActionDefinition, plain.
package com.ur.swing;

public class AbstractActionDefinition {}
