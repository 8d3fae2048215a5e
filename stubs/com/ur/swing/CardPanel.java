// Stand-in for the host program: com.ur.swing.CardPanel, plain.
package com.ur.swing;

public class CardPanel {}
