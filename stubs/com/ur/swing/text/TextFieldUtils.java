// Stand-in for the host program: com.ur.swing.text.TextFieldUtils, plain.
package com.ur.swing.text;

public class TextFieldUtils {}
