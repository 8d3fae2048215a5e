// Stand-in for the host program: com.ur.swing.g5.CardBorder, plain.
package com.ur.swing.g5;

public class CardBorder {}
