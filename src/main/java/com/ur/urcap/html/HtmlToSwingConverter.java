/*
 * Converts an HTML UI description into one Swing component. The constructor installs the
 * supported-element filter, so every parse checks the nodes. convert then parses, computes CSS
 * style per node, and converts the body.
 */
package com.ur.urcap.html;

import com.ur.urcap.css.CSSPropertySwingStyler;
import com.ur.urcap.css.CSSToSwingConverter;
import com.ur.urcap.css.DocumentStyle;
import com.ur.util.logging.Log;

import javax.inject.Inject;
import javax.swing.JComponent;

import org.jsoup.nodes.Document;

/**
 * Contains the logic to translate the HTML markup ui descriptor
 */
public class HtmlToSwingConverter implements UIConverter {

  private final HtmlParser parser;
  private final JComponentFactory factory;
  private final CSSToSwingConverter styler;

  @Inject
  public HtmlToSwingConverter(HtmlParser parser, JComponentFactory factory, CSSToSwingConverter styler) {
    this.parser = parser;
    this.factory = factory;
    this.styler = styler;
    // Installed once here, so all later parses reject elements outside the supported set.
    parser.setAcceptedNodesFilter(SupportedElement.createAcceptedNodesFilter());
  }
  
  @Override
  public JComponent convert(String html) {
    Document document;
    try {
      document = parser.parseAndValidate(html);
    } catch (UnsupportedNodeException une) {
      Log.error("Could not parse HTML source", une);
      // Unsupported markup is logged and yields null instead of an exception.
      return null;
    }
    DocumentStyle<CSSPropertySwingStyler> style = styler.computeStyle(document);
    // Only the body is converted. The result is null when the body produces no components.
    return new ElementConverter(factory, style).convert(document.body());
  }

}
