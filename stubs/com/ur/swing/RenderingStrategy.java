// Stand-in for the host program: com.ur.swing.RenderingStrategy, plain.
package com.ur.swing;

public interface RenderingStrategy {}
