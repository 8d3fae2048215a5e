// Stand-in for the host program: com.ur.swing.WidgetFactory, plain.
package com.ur.swing;

public class WidgetFactory {}
