// Stand-in for the host program: com.ur.view.gui.ViewContext, plain.
package com.ur.view.gui;

public class ViewContext {}
