// Stand-in for the host program: com.ur.swing.FormBuilder, plain.
package com.ur.swing;

public class FormBuilder {
    enum PanelConstraints {
        LEFT_ALIGN, SPAN_1_COLUMN, SPAN_2_ROWS, SPAN_4_ROWS, SPAN_8_ROWS, SPAN_COLUMNS
    }
}
