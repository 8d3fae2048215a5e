// Stand-in for the host program: com.ur.swing.api.input.UserInput, plain.
package com.ur.swing.api.input;

public class UserInput {}
