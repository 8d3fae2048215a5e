/*
 * Renders the items of a combo box or a list with one reused label, choosing text and icon by the
 * item's runtime type: translated text, icons, enum names, IO names, features, and variables. The
 * constructor that is called sets the mode. The combo-box one captures the box's border and builds
 * a warning border; the list one keeps the model and list for colors and refreshes. Unregistered
 * variables are either shown in a warning style or blanked. Because the same label serves every
 * cell, each call first resets colors, font and enabled state.
 */
package com.ur.urcap.ui.components.impl;

import com.ur.domain.Settings;
import com.ur.polyscope.visualizer.geom.GeomFeature;
import com.ur.resources.ImageResource;
import com.ur.swing.SwingUtil;
import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.feature.FeatureLine;
import com.ur.urcap.api.domain.feature.FeaturePlane;
import com.ur.urcap.api.domain.feature.FeaturePoint;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.ui.component.Translatable;
import com.ur.urcap.domain.variable.AbstractVariable;
import com.ur.urcap.installation.feature.FeatureImpl;

import gui.polyscope.setup.treenodes.geom.GeomLineNode;
import gui.polyscope.setup.treenodes.geom.GeomPlaneNode;
import gui.polyscope.setup.treenodes.geom.GeomPoseNode;
import gui.program.Variable;
import gui.program.services.GeomFeatureVariable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import org.apache.commons.lang3.text.WordUtils;

public class ComboBoxCellRenderer extends JLabel implements ListCellRenderer {
    /**
     * Underscore is the only separator; enum constant names are split at it to build display text.
     */
    private static final char[] WORD_SEPARATORS = { '_' };

    private static final Color DEFAULT_BACKGROUND = UIManager.getColor("ComboBox.background");
    /**
     * Read from UIManager once, when the class loads. The warning color is used both for the error
     * border and for the background of unregistered variables that stay visible.
     */
    private static final Color UNDEFINED_WARNING_COLOR = UIManager.getColor("undefined.warning");

    /**
     * Set only by the combo-box constructor and null in list mode; every use checks for null.
     */
    private final JComboBox comboBox;
    private final Border errorBorder;
    private final Border originalBorder;

    /**
     * Set only by the list constructor and null in combo-box mode. The model is refreshed when a
     * blanked variable is drawn.
     */
    private final URCapSelectListModelImpl listModel;
    private final JList jlist;

    /**
     * List-mode constructor. Because the combo fields are null, drawing never changes a box's font
     * or border in this mode.
     */
    public ComboBoxCellRenderer(URCapSelectListModelImpl listModel, JList jlist) {
        setOpaque(true);
        setBorder(new EmptyBorder(1, 1, 1, 1));
        this.listModel = listModel;
        this.jlist = jlist;
        comboBox = null;
        errorBorder = null;
        originalBorder = null;
    }

    public ComboBoxCellRenderer(JComboBox comboBox) {
        setOpaque(true);
        setBorder(new EmptyBorder(1, 1, 1, 1));
        this.listModel = null;
        this.jlist = null;
        this.comboBox = comboBox;
        // The border is captured before any restyling so it can be restored after the error border
        // was shown.
        this.originalBorder = comboBox.getBorder();
        this.errorBorder = buildErrorBorder(originalBorder);
    }

    /**
     * Nests, from outside in: a 2-pixel line in the warning color, a 1-pixel gap, and then the
     * original border if there is one. With no original border the total inset is 3 pixels per
     * side.
     */
    private Border buildErrorBorder(Border originalBorder) {
        Border spaceAroundOriginalBorder = new EmptyBorder(new Insets(1,1,1,1));
        if(originalBorder != null){
            spaceAroundOriginalBorder = new CompoundBorder(spaceAroundOriginalBorder, originalBorder);
        }
        return new CompoundBorder(new LineBorder(UNDEFINED_WARNING_COLOR, 2), spaceAroundOriginalBorder);
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size;
        // An empty label would be measured with no text line and collapse the row. Measuring with
        // a single space keeps blanked cells and icon-only cells at text height, and the empty
        // text is then put back.
        if(getText() == null || getText().isEmpty()) {
            setText(" ");
            size = super.getPreferredSize();
            setText("");
        } else {
            size = super.getPreferredSize();
        }
        return size;
    }

    @Override
    public synchronized Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // The list's colors are applied first; the variable branch below may override them with
        // warning or combo-box colors.
        if (isSelected) {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
        } else {
            setBackground(list.getBackground());
            setForeground(list.getForeground());
        }

        // With no items, the variable branch never runs, so any italic font and error border left
        // from an earlier selection would stay on the box; this undoes them.
        if(comboBox != null && comboBox.getItemCount() == 0){
            // Reset the combo box display when it has no items
            comboBox.setFont(getFont().deriveFont(Font.PLAIN));
            comboBox.setBorder(originalBorder);
        }
        
        // Reset on every call because setItemVisible may have derived an italic font for a
        // previous cell, and setItemInvisible may have disabled the label.
        setFont(list.getFont());
        setEnabled(true);
        // The first matching type wins. For example, a value that is both Translatable and an Enum
        // is shown by its translation.
        if (value instanceof Translatable) {
            Translatable translatable = (Translatable) value;
            // The locale comes from the static Settings language, not from the list or its model.
            setText(translatable.getTranslatedText(Settings.getLanguage().getLocale()));
            setIcon(null);
        } else if (value instanceof Icon) {
            setText("");
            setIcon((Icon) value);
        } else if (value instanceof Enum) {
            setText(getEnumText((Enum<?>) value));
            setIcon(null);
        } else if(value instanceof IO) {
            IO io = (IO) value;
            setText(io.getName());
            setIcon(null);
        } else if (value instanceof FeatureImpl) {
            Feature feature = (Feature) value;
            setText(feature.getName());
            boolean isDefined = feature.isDefined();
            setFeatureIcon(isDefined, feature.getClass());
        } else if(value instanceof AbstractVariable) {
            doVariableRenderer((AbstractVariable) value, isSelected, index);
        } else {
            // A null value renders as empty text with no icon.
            setText(value == null ? "" : value.toString());
            setIcon(null);
        }
        
        return this;
    }

    /**
     * Checks point, then line, then plane by assignability, so a subclass gets its parent's icon.
     * Any other feature type gets no icon.
     */
    private void setFeatureIcon(boolean isDefined, Class<? extends Feature> featureClass) {
        if(FeaturePoint.class.isAssignableFrom(featureClass)) {
            setIcon(isDefined ? ImageResource.programnodeGeomPointOk() : ImageResource.programnodeGeomPointUndefined());
        } else if(FeatureLine.class.isAssignableFrom(featureClass)) {
            setIcon(isDefined ? ImageResource.programnodeGeomLineOk() : ImageResource.programnodeGeomLineUndefined());
        } else if(FeaturePlane.class.isAssignableFrom(featureClass)) {
            setIcon(isDefined ? ImageResource.programnodeGeomPlaneOk() : ImageResource.programnodeGeomPlaneUndefined());
        } else {
            setIcon(null);
        }
    }

    /**
     * Dereferences a geometry feature variable and maps the node type to the matching point, line
     * or plane icon. Defined means the feature is not undefined. A null feature or another node
     * type clears the icon. A real variable that is not a geometry feature variable leaves the
     * icon as it is.
     */
    private void setFeatureVariableIcon(AbstractVariable variable) {
        Variable realVar = variable.getRealVariable();
        boolean isFeatureVariable = realVar instanceof GeomFeatureVariable;
        if(isFeatureVariable) {
            GeomFeatureVariable geomFeatureVariable = (GeomFeatureVariable) realVar;
            GeomFeature feature = geomFeatureVariable.dereference();
            if(feature != null) {
                boolean isDefined = !feature.isUndefined();
                if(feature instanceof GeomPoseNode) {
                    setFeatureIcon(isDefined, FeaturePoint.class);
                } else if(feature instanceof GeomLineNode) {
                    setFeatureIcon(isDefined, FeatureLine.class);
                } else if(feature instanceof GeomPlaneNode) {
                    setFeatureIcon(isDefined, FeaturePlane.class);
                } else {
                    setIcon(null);
                }
            } else {
                setIcon(null);
            }
        }
    }

    /**
     * Persisted and feature variables stay visible when unregistered and are shown in the warning
     * style. Other unregistered variables are blanked.
     */
    private void doVariableRenderer(AbstractVariable variable, boolean isSelected, int index) {
        boolean isRegistered = variable.isRegistered();
        // Only VALUE_PERSISTED and FEATURE variables count as visible when unregistered. The steps
        // run in order: icon first, then text and colors, then the combo box's own styling.
        boolean isVisibleIfSelected = variable.getType() == com.ur.urcap.api.domain.variable.Variable.Type.VALUE_PERSISTED ||  variable.getType() == com.ur.urcap.api.domain.variable.Variable.Type.FEATURE;
        setVariableIcon(variable);
        setTextAndBackground(variable, isSelected, isRegistered, isVisibleIfSelected);
        setBorder(index, isRegistered, isVisibleIfSelected);
    }

    private void setVariableIcon(AbstractVariable variable) {
        if(variable.getType() == com.ur.urcap.api.domain.variable.Variable.Type.FEATURE) {
            setFeatureVariableIcon(variable);
        } else {
            setIcon(null);
        }
    }

    /**
     * Overloads JComponent.setBorder(Border); here the label keeps its border and only the box
     * changes. JComboBox passes -1 for the value shown in the closed box, so warning items in the
     * popup never restyle the box itself.
     */
    private void setBorder(int index, boolean isRegistered, boolean isVisibleIfSelected) {
        if (index == -1) { // Selected values, used to set display color for combo boxes
            if(isVisibleIfSelected && ! isRegistered) {
                if(comboBox != null) {
                    comboBox.setFont(getFont().deriveFont(Font.ITALIC));
                    comboBox.setBorder(errorBorder);
                }
            } else{
                if(comboBox != null){
                    comboBox.setFont(getFont().deriveFont(Font.PLAIN));
                    comboBox.setBorder(originalBorder);
                }
            }
        }
    }

    /**
     * A blanked item in list mode queues listModel.update() with invokeLater, so the model changes
     * after this paint pass rather than while the list is drawing this cell. In combo-box mode the
     * item is only blanked.
     */
    private void setTextAndBackground(AbstractVariable variable, boolean isSelected, boolean isRegistered, boolean isVisibleIfSelected) {
        if(!isRegistered) {
            if(isVisibleIfSelected) {
                setItemWithErrorVisible(variable.getDisplayName(), isSelected);
            } else {
                setItemInvisible();

                /*
                Perform the update later in the event queue of the EDT.
                 */
                if(listModel != null){
                    SwingUtil.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            listModel.update();
                        }
                    });
                }
            }
        } else {
            setItemVisible(variable.getDisplayName(), isSelected);
        }
    }

    /**
     * The cell keeps its row height because getPreferredSize measures a space when the text is
     * empty.
     */
    private void setItemInvisible() {
        setEnabled(false);

        setText("");
        setIcon(null);
    }

    private void setItemWithErrorVisible(String text, boolean isSelected) {
        setItemVisible(text, isSelected, true);
    }

    private void setItemVisible(String text, boolean isSelected){
        setItemVisible(text, isSelected, false);
    }

    /**
     * setPreferredSize(null) drops any fixed size so the overridden getPreferredSize computes it
     * again. In combo-box mode the list's selection colors are replaced: the warning background
     * for errors, the default ComboBox background otherwise. List mode keeps the normal foreground
     * on the warning background, or selection-aware colors otherwise.
     */
    private void setItemVisible(String text, boolean isSelected, boolean hasError) {
        setVisible(true);
        setPreferredSize(null);
        setEnabled(true);

        setText(text);

        if(hasError) {
            if(comboBox != null){
                // The italic is derived from the list font set at the start of each render call,
                // so styles never pile up across cells.
                setFont(getFont().deriveFont(Font.ITALIC));
                setBackground(UNDEFINED_WARNING_COLOR);
            } else if(jlist != null){
                setBackground(UNDEFINED_WARNING_COLOR);
                setForeground(jlist.getForeground());
            }
        } else {
            if(comboBox != null){
                setFont(getFont().deriveFont(Font.PLAIN));
                setBackground(DEFAULT_BACKGROUND);
            } else if(jlist != null){

                if (isSelected) {
                    setBackground(jlist.getSelectionBackground());
                    setForeground(jlist.getSelectionForeground());
                } else {
                    setBackground(jlist.getBackground());
                    setForeground(jlist.getForeground());
                }
            }
        }
    }

    /**
     * Example: VALUE_PERSISTED becomes Value_Persisted through capitalizeFully with '_' as
     * delimiter, then "Value Persisted" after the replacement. replaceAll treats the separator as
     * a regex, so separators must not be regex metacharacters.
     */
    private String getEnumText(Enum<?> enumeration) {
        String enumString = WordUtils.capitalizeFully(enumeration.toString(), WORD_SEPARATORS);
        // Capitalizes words split by whitespace. This only changes names whose toString already
        // contains spaces.
        enumString = WordUtils.capitalize(enumString);
        for (char separator: WORD_SEPARATORS) {
            enumString = enumString.replaceAll(Character.toString(separator), " ");
        }
        return enumString;
    }
}
