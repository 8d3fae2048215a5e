// Stand-in for the host program: com.ur.swing.validation.ValidationStrategy, plain.
package com.ur.swing.validation;

public interface ValidationStrategy {
    class Composite {
    }
}
