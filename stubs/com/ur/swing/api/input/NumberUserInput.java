// Stand-in for the host program: com.ur.swing.api.input.NumberUserInput, plain.
package com.ur.swing.api.input;

public class NumberUserInput extends UserInput {
}
