// Stand-in for the host program: com.ur.swing.api.input.UserInputType, plain.
package com.ur.swing.api.input;

public class UserInputType {}
