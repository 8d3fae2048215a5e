// Stand-in for the host program: com.ur.swing.number.Mode, plain.
package com.ur.swing.number;

public class Mode {
    public static class PositiveNumbers {
    }

    public static class PositiveWholeNumbers {
    }

    public static class Standard {
    }

    public static class WholeNumbers {
    }
}
