/*
 * Turns a jsoup element tree into nested Swing components, following HTML block and inline layout.
 * Inline content collects into a horizontal row panel, and block components and finished rows
 * stack in a vertical panel. Each child element gets a fresh converter whose result is merged into
 * its parent. The parent then reads the child's hasNoTrailingSpace, which is only meaningful after
 * convert. Panels and flags are never reset, so each instance converts a single element.
 */
package com.ur.urcap.html;

import com.ur.lang.EqualsUtil;
import com.ur.lang.StringUtils;
import com.ur.urcap.URCapSettings;
import com.ur.urcap.css.CSSPropertySwingStyler;
import com.ur.urcap.css.DocumentStyle;
import com.ur.urcap.css.StyleProperties;
import com.ur.urcap.css.property.DisplayDescriptor;
import com.ur.urcap.css.property.SupportedProperty;
import com.ur.util.Predicate;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public class ElementConverter {
  private final JComponentFactory        factory;
  private final DocumentStyle<CSSPropertySwingStyler>        documentStyle;
  /**
   * Created lazily. It holds block components and completed inline rows in document order.
   */
  private JPanel                         verticalLayoutPanel;
  /**
   * The current inline row. It is set to null once handed to the vertical panel, and the next
   * inline item starts a new row.
   */
  private JPanel                         horizontalLayoutPanel;
  /**
   * Together with spaceEncountered, this decides whether a separating space label is inserted
   * before the next inline component.
   */
  private boolean lastFlowComponentHadNoTrailingSpace = false;
  private boolean spaceEncountered = false;

  public ElementConverter(JComponentFactory factory, DocumentStyle<CSSPropertySwingStyler> documentStyle) {
    this.factory = factory;
    this.documentStyle = documentStyle;
  }

  public JComponent convert(Element element) {
    JComponent implicitComponent = getImplicitJComponent(element);
    // Elements with no direct Swing equivalent act as containers, and their text and element
    // children are processed in document order.
    if (implicitComponent == null) {
      for (Node child : element.childNodes()) {
        if (child instanceof TextNode) {
          processTextNode((TextNode) child);
        } else if( child instanceof Element) {
          processElement((Element) child);
        }
      }
    } else {
      // Passing true marks the component as ending without a space, so whitespace followed by
      // another inline item inserts a space between them.
      addComponent(implicitComponent, documentStyle.get(element), true);
    }
    return determineResult(element);
  }
  
  public boolean hasNoTrailingSpace() {
    return lastFlowComponentHadNoTrailingSpace;
  }

  /**
   * Returns null for every other element name and for input types not listed, so those elements
   * are walked as containers instead.
   */
  private JComponent getImplicitJComponent(Element element) {
    String elementName = element.nodeName();
    StyleProperties<CSSPropertySwingStyler> style = documentStyle.get(element);
    if (EqualsUtil.equals(elementName, "select")) {
      int size = 1;
      if (element.hasAttr("size")) {
        try {
          size = Integer.parseInt(element.attr("size"));  
        } catch (NumberFormatException e) {
          // leave size at 1
        }
      }
      // A missing or non-numeric size keeps 1 and gives a combo box. Any other number, for example
      // size="4" or even "0", gives a list.
      if (size == 1) {
        return applyStyle(factory.createJComboBox(), style);
      } else {
        return applyStyle(factory.createJList(), style);
      }
    } else if (EqualsUtil.equals(elementName, "label")) {
      return applyStyle(factory.createJLabel(element.text()), style);
    } else if (EqualsUtil.equals(elementName, "input")) {
      String type = "text"; // default
      if (element.hasAttr("type")) {
        type = element.attr("type");
      }
      String value = element.attr("value");
      boolean checked = element.hasAttr("checked");
      String name = element.attr("name");
      if (EqualsUtil.equals(type, "text")) {
        return applyStyle(factory.createJTextField(value), style);
      } else if (EqualsUtil.equals(type, "number")) {
        return applyStyle(factory.createJTextFieldAsNumberField(value, element), style);
      } else if (EqualsUtil.equals(type, "button")) {
        return applyStyle(factory.createJButton(value), style);
      } else if (EqualsUtil.equals(type, "checkbox")) {
        return applyStyle(factory.createJCheckBox(checked), style);
      } else if (EqualsUtil.equals(type, "radio")) {
        return applyStyle(factory.createJRadioButton(checked, name), style);
      }
    } else if (EqualsUtil.equals(elementName, "img")) {
      return applyStyle(factory.createImageJLabel(), style);
    } else if (EqualsUtil.equals(elementName, "hr")) {
      // The separator is returned without applyStyle, so it gets no alignment, debug border or CSS
      // properties.
      return factory.createHorizontalSeparator();
    }
    return null;
  }

  private void processTextNode(TextNode textNode) {
    String jLabelText = textNode.text();
    // Text with visible characters becomes a label in the current row. For example, "Speed:" sets
    // the no-trailing-space flag to true, while "Speed: " sets it to false.
    if (!StringUtils.isNullOrOnlyWhitespace(jLabelText.trim())) {
      JLabel label = factory.createJLabel(jLabelText);
      applyStyle(label, documentStyle.get(textNode));
      getHorizontalLayoutPanel().add(label);
      lastFlowComponentHadNoTrailingSpace = !jLabelText.endsWith(" ");
      spaceEncountered = false;
    } else if (jLabelText.length() > 0) {
      // whitespace-only text counts as a single separating space
      spaceEncountered = true;
    }
  }

  private void processElement(Element childElement) {
    if (EqualsUtil.equals(childElement.nodeName(), "br")) {
      // add a label with empty text to make sure the break appears
      if (getHorizontalLayoutPanel().getComponentCount() == 0) {
        // finalizeFlowLayoutPanel only moves rows that contain components, so an empty label lets
        // consecutive breaks produce blank lines.
        getHorizontalLayoutPanel().add(factory.createJLabel(""));
      }
      finalizeFlowLayoutPanel(true);
    } else if (EqualsUtil.equals(childElement.nodeName(), "option")) {
      // options are not converted to components of their own
    } else {
      // A separate converter gives the child its own panels and flags. A null result, such as from
      // an empty element, is ignored by addComponent.
      ElementConverter converter = new ElementConverter(factory, documentStyle);
      JComponent childComponent = converter.convert(childElement);
      StyleProperties<CSSPropertySwingStyler> styleProperties = documentStyle.get(childElement);
      addComponent(childComponent, styleProperties, converter.hasNoTrailingSpace());
    }
  }

  /**
   * Places a converted child according to its CSS display value. Any display value other than
   * block, inline-block or inline drops the component.
   */
  private void addComponent(JComponent childComponent, StyleProperties<CSSPropertySwingStyler> styleProperties, boolean hasNoTrailingSpace) {
    if (childComponent != null) {
      CSSPropertySwingStyler value = styleProperties.getValue(SupportedProperty.DISPLAY);
      switch ((DisplayDescriptor.Value) value) {
      case BLOCK:
        // The pending row is closed first so that earlier inline content stays above the block
        // component.
        finalizeFlowLayoutPanel(true);
        getVerticalLayoutPanel().add(childComponent);
        break;
      case INLINE_BLOCK:
      case INLINE:
        // For example, in "<label>A</label> <label>B</label>", A sets the no-trailing-space flag
        // and the space text sets spaceEncountered. B therefore gets a " " label before it.
        if (spaceEncountered && lastFlowComponentHadNoTrailingSpace) {
          // The space label takes the child's style without width, height and display, so it
          // inherits font and colours but is neither sized like the component nor treated as a
          // block.
          getHorizontalLayoutPanel().add(applyStyle(factory.createJLabel(" "), styleProperties.removeMatching(new Predicate<SupportedProperty>() {
            @Override
            public boolean test(SupportedProperty t) {
              return EqualsUtil.equalsOneOf(t, SupportedProperty.WIDTH, SupportedProperty.HEIGHT, SupportedProperty.DISPLAY);
            }
          })));
        }
        // unwrap the contents of the panel when only a single inline element is added 
        if (childComponent instanceof JPanel && childComponent.getComponentCount() == 1) {
          childComponent = (JComponent) childComponent.getComponent(0);
        }
        getHorizontalLayoutPanel().add(childComponent);
        lastFlowComponentHadNoTrailingSpace = hasNoTrailingSpace;
        spaceEncountered = false;
        break;
      default:
        // other display values are ignored
        break;
      }
    }
  }

  /**
   * Rows are closed with flags kept, so the parent can still read the trailing-space state of the
   * last inline item.
   */
  private JComponent determineResult(Element element) {
    finalizeFlowLayoutPanel(false);
    if (verticalLayoutPanel != null) {
      int childCount = verticalLayoutPanel.getComponentCount();
      // With several stacked children, the vertical panel itself becomes the styled, named result.
      if (childCount > 1) {
        applyStyle(verticalLayoutPanel, documentStyle.get(element));
        nameComponent(element, verticalLayoutPanel);
        return verticalLayoutPanel;
      } else if (childCount == 1) {
        // With one child, the panel is unwrapped. For example, an inline input with id "speed"
        // ends up in a one-component row, and the id is set on the text field, which has no name
        // yet, rather than on the row.
        JComponent result = (JComponent) verticalLayoutPanel.getComponent(0);
        applyStyle(result, documentStyle.get(element));
        if (result.getComponentCount() == 1 && result.getComponent(0).getName() == null) {
          nameComponent(element, result.getComponent(0));
        } else {
          nameComponent(element, result);
        }
        return result;
      }
    }
    // Null when nothing was collected, for example for an element with only whitespace.
    return null;
  }

  private void nameComponent(Element element, Component component) {
    if (element.hasAttr("id")) {
      // For a scroll pane, the id goes to the component it shows, not to the scroll pane.
      if (component instanceof JScrollPane) {
        component = ((JScrollPane) component).getViewport().getView();
      }
      component.setName(element.attr("id"));
    }
  }

  private JPanel getVerticalLayoutPanel() {
    if (verticalLayoutPanel == null) {
      verticalLayoutPanel = factory.createVerticalLayoutJPanel();
    }
    return verticalLayoutPanel;
  }

  private JPanel getHorizontalLayoutPanel() {
    if (horizontalLayoutPanel == null) {
      horizontalLayoutPanel = factory.createHorizontalLayoutJPanel();
    }
    return horizontalLayoutPanel;
  }

  /**
   * Moves a non-empty row into the vertical panel. Clearing the flags stops spacing from carrying
   * across a line break or block.
   */
  private void finalizeFlowLayoutPanel(boolean resetFlags) {
    if (horizontalLayoutPanel != null) {
      int childCount = horizontalLayoutPanel.getComponentCount();
      if (childCount > 0) {
        getVerticalLayoutPanel().add(horizontalLayoutPanel);
        horizontalLayoutPanel = null;
      }
    }
    if (resetFlags) {
      // switching to vertical layout mode
      lastFlowComponentHadNoTrailingSpace = false;
      spaceEncountered = false;
    }
  }

  /**
   * Returns the same component so calls can wrap factory methods directly.
   */
  private <T extends JComponent> T applyStyle(T component, StyleProperties<? extends SwingStyler> style) {
    // add alignment to prevent the text/component to be positioned in the center
    component.setAlignmentX(Component.LEFT_ALIGNMENT);
    component.setAlignmentY(Component.TOP_ALIGNMENT);
    // In debug mode, a light grey outline is drawn outside any existing border so that the layout
    // boxes are visible.
    if (URCapSettings.isRunningDebugURCaps()) {
      LineBorder lineBorder = new LineBorder(Color.LIGHT_GRAY, 1);
      Border originalBorder = component.getBorder();
      if (originalBorder == null) {
        component.setBorder(lineBorder);
      } else {
        component.setBorder(new CompoundBorder(lineBorder, originalBorder));
      }
    }
    // Each CSS property present in the style applies itself to the component.
    for (SupportedProperty each : style) {
      style.getValue(each).applyTo(component);
    }
    return component;
  }
}
