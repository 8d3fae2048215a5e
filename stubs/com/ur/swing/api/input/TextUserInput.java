// Stand-in for the host program: com.ur.swing.api.input.TextUserInput, plain.
package com.ur.swing.api.input;

public class TextUserInput extends UserInput {
}
