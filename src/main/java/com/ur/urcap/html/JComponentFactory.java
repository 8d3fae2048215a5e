/*
 * Builds the Swing components and panels used to render HTML elements, one factory method per kind
 * of widget. Number fields take their mode and error checks from the element's step, min and max
 * attributes. Text fields commit each valid edit and move focus on apply. Radio buttons are
 * grouped by name in a map that lives as long as the factory, so buttons that share a name stay
 * mutually exclusive only when they come from the same factory instance.
 */
package com.ur.urcap.html;

import com.ur.lang.PrimitiveUtils;
import com.ur.swing.CompletedListener;
import com.ur.swing.number.Mode;
import com.ur.swing.number.NumberFieldBorderable;
import com.ur.swing.text.TextFieldUtils;
import com.ur.swing.text.TextHolder;
import com.ur.swing.validation.ValidationFactory;
import com.ur.swing.validation.ValidationStrategy;

import gui.tools.LanguagePack;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.text.DefaultFormatter;

import org.jsoup.nodes.Element;

public class JComponentFactory {
    /**
     * A zero size given as the combo box's preferred size, so the box asks for no space until
     * something sets a real size.
     */
    public static final Dimension NO_CSS_APPLIED = new Dimension(0, 0);

    /**
     * Maps a radio group name to its group; a HashMap accepts a null key, so every button created
     * with a null name shares one group.
     */
    private final Map<String, ButtonGroup> radioButtonGroups = new HashMap<>();

    public JPanel createVerticalLayoutJPanel() {
        JPanel result = new JPanel();
        result.setLayout(new VerticalLayout(0, 2, 1));
        return result;
    }

    public JPanel createHorizontalLayoutJPanel() {
        JPanel result = new JPanel();
        result.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        // Left X alignment keeps the row flush left in parent layouts that honour alignment.
        result.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        return result;
    }

    public JLabel createJLabel(String content) {
        return new JLabel(content);
    }

    public JLabel createImageJLabel() {
        return createJLabel("");
    }

    public JComboBox createJComboBox() {
        JComboBox jComboBox = new JComboBox();
        jComboBox.setPreferredSize(NO_CSS_APPLIED);
        return jComboBox;
    }

    public JComponent createJList() {
        JList jList = new JList(new DefaultListModel());
        // Callers get the scroll pane, not the JList, so reaching the list model means going
        // through the viewport.
        return new JScrollPane(jList);
    }

    public JTextField createJTextField(String value) {
        // The formatter commits on each valid edit, so getValue tracks the typed text without
        // waiting for Enter or focus loss.
        final JFormattedTextField textField = createTextField();
        textField.setValue(value);
        TextFieldUtils.bindTextPicker(textField, new TextHolder() {
            @Override
            public String getText() {
                return textField.getText();
            }

            @Override
            public void setText(String text) {
                // setValue rather than setText, so text set by the picker becomes the committed
                // value at once.
                textField.setValue(text);
            }
        }, getTransferFocusListener(textField), ValidationStrategy.ALWAYS_VALID);
        return textField;
    }

    private CompletedListener getTransferFocusListener(final JFormattedTextField textField) {
        return new CompletedListener() {
            @Override
            public void requestApply() {
                // Focus is moved first so the field gives up focus before its action listeners
                // run; cancel does nothing.
                textField.transferFocus();
                textField.postActionEvent();
            }

            @Override
            public void requestCancel() {
            }
        };
    }

    /**
     * Mode and validators come from the element's attributes; for example step="1" min="0" gives
     * PositiveWholeNumbers with a range and whole-number check combined.
     */
    public JComponent createJTextFieldAsNumberField(String value, Element element) {
        NumberFieldBorderable numberField = new NumberFieldBorderable();
        numberField.setUnitWidth(0);
        numberField.setText(value);

        boolean useWholeNumbers = false;
        boolean usePositiveNumbers = false;

        ValidationStrategy rangeValidator = null;
        ValidationStrategy wholeNumberValidator = null;

        if (element.hasAttr("step")) {
            // Only a step that parses to exactly 1 selects whole numbers; a step such as 0.5 or 2
            // leaves the field in a decimal mode.
            if (PrimitiveUtils.parseInteger(element.attr("step"), 0) == 1) {
                useWholeNumbers = true;
                wholeNumberValidator = ValidationFactory.getWholeNumberValidator();
            }
        }

        if (element.hasAttr("min") || element.hasAttr("max")) {
            // An absent bound falls back to the int extremes; with only max="10", minimum becomes
            // Integer.MIN_VALUE, which is negative, so the positive modes are not chosen.
            double minimum = PrimitiveUtils.parseDouble(element.attr("min"), Integer.MIN_VALUE);
            double maximum = PrimitiveUtils.parseDouble(element.attr("max"), Integer.MAX_VALUE);

            String valueOutOfRange = LanguagePack.getTextResource().valueOutOfRange(minimum, "", maximum);

            rangeValidator = ValidationFactory.getRangeValidator(minimum, maximum, valueOutOfRange);

            // Positive modes need a range attribute; with no min or max the field allows negatives
            // even when step is 1.
            if (minimum >= 0) {
                usePositiveNumbers = true;
            }
        }

        Mode mode;
        if (useWholeNumbers) {
            if (usePositiveNumbers) {
                mode = Mode.PositiveWholeNumbers;
            } else {
                mode = Mode.WholeNumbers;
            }
        } else {
            if (usePositiveNumbers) {
                mode = Mode.PositiveNumbers;
            } else {
                mode = Mode.Standard;
            }
        }

        numberField.setMode(mode);

        // Both checks run through a Composite when both apply; with none, a plain number check is
        // used.
        if (rangeValidator != null && wholeNumberValidator != null) {
            numberField.setErrorValidationStrategy(new ValidationStrategy.Composite(rangeValidator, wholeNumberValidator));
        } else if (rangeValidator != null) {
            numberField.setErrorValidationStrategy(rangeValidator);
        } else if (wholeNumberValidator != null) {
            numberField.setErrorValidationStrategy(wholeNumberValidator);
        } else {
            numberField.setErrorValidationStrategy(ValidationFactory.getNumberValidator());
        }

        return numberField;
    }

    private JFormattedTextField createTextField() {
        DefaultFormatter formatter = new DefaultFormatter();
        formatter.setCommitsOnValidEdit(true);
        return new JFormattedTextField(formatter);
    }

    public JCheckBox createJCheckBox(boolean checked) {
        JCheckBox result = new JCheckBox();
        result.setSelected(checked);
        return result;
    }

    public JButton createJButton(String value) {
        return new JButton(value);
    }

    /**
     * Checking a new button in a group whose earlier button is already checked leaves only one
     * selected, because ButtonGroup allows a single selection.
     */
    public JRadioButton createJRadioButton(boolean checked, String groupName) {
        JRadioButton result = new JRadioButton();
        result.setSelected(checked);

        ButtonGroup group = radioButtonGroups.get(groupName);
        if (group == null) {
            group = new ButtonGroup();
            radioButtonGroups.put(groupName, group);
        }
        group.add(result);
        return result;
    }


    public JSeparator createHorizontalSeparator() {
        return new JSeparator(JSeparator.HORIZONTAL);
    }

    public JPanel createJPanel(final Dimension size) {
        // Every size getter reports the captured size, so layouts cannot stretch or shrink the
        // panel; because that Dimension is held by reference, later changes to it by the caller
        // resize the panel.
        JPanel jPanel = new JPanel() {
            @Override
            public Dimension getPreferredSize() {
                // Each call returns a copy, so a caller that changes the result cannot alter the
                // fixed size.
                return new Dimension(size);
            }

            @Override
            public Dimension getMinimumSize() {
                return new Dimension(size);
            }

            @Override
            public Dimension getMaximumSize() {
                return new Dimension(size);
            }

            @Override
            public Dimension getSize() {
                return new Dimension(size);
            }

            @Override
            public int getWidth() {
                return new Dimension(size).width;
            }

            @Override
            public int getHeight() {
                return new Dimension(size).height;
            }
        };
        jPanel.setBorder(BorderFactory.createEmptyBorder());
        return jPanel;
    }

    public JPanel createTitledPanel(JPanel titleComponent, JPanel panel) {
        JPanel viewComponent = new JPanel();
        viewComponent.setLayout(new BorderLayout());
        viewComponent.setBorder(BorderFactory.createEmptyBorder());
        // The title goes across the top, with the content beneath it on the leading edge at its
        // preferred width.
        viewComponent.add(titleComponent, BorderLayout.PAGE_START);
        viewComponent.add(panel, BorderLayout.LINE_START); // "Before" is line_start
        return viewComponent;
    }

    public JPanel createTitlePanel(String title, Color titleBackGroundColor, Font titleFont, Border titleBorder) {
        JPanel titlePanel = createVerticalLayoutJPanel();
        titlePanel.setBackground(titleBackGroundColor);
        titlePanel.setBorder(BorderFactory.createEmptyBorder());

        JLabel label = new JLabel(title);
        label.setFont(titleFont);
        label.setBorder(titleBorder);
        titlePanel.add(label);

        return titlePanel;
    }

}
