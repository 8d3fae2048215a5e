// Stand-in for the host program: com.ur.swing.api.input.UserInputCallback, plain.
package com.ur.swing.api.input;

public interface UserInputCallback {}
