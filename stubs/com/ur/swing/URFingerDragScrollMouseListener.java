// Stand-in for the host program: com.ur.swing.URFingerDragScrollMouseListener, plain.
package com.ur.swing;

public class URFingerDragScrollMouseListener {}
