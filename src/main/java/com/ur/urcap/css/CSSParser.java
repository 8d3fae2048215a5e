/*
 * Turns CSS text into StyleRule objects, either from a whole style sheet or from a single inline
 * declaration block. Both paths parse with one shared CSSOMParser. Any parse error is turned into
 * a logged failure, and the caller then gets an empty list or null. Each declaration is mapped to
 * a SupportedProperty, and its text value is stored in a property map.
 */
package com.ur.urcap.css;

import com.steadystate.css.parser.CSSOMParser;
import com.ur.urcap.css.property.SupportedProperty;
import com.ur.util.logging.Log;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.CSSParseException;
import org.w3c.css.sac.ErrorHandler;
import org.w3c.css.sac.InputSource;
import org.w3c.dom.css.CSSRule;
import org.w3c.dom.css.CSSRuleList;
import org.w3c.dom.css.CSSStyleDeclaration;
import org.w3c.dom.css.CSSStyleRule;
import org.w3c.dom.css.CSSStyleSheet;

public class CSSParser {
	/**
	 * Reused for every parse, with the error handler below set once in the constructor.
	 */
	private CSSOMParser parser;

	public CSSParser() {
		parser = new CSSOMParser();
		// Warnings are only logged, so parsing goes on. Errors and fatal errors throw, which
		// aborts the parse and sends control to the catch blocks below.
		parser.setErrorHandler(new ErrorHandler() {
			@Override
			public void warning(CSSParseException exception) throws CSSException {
				Log.warning(exception.getMessage());
			}

			@Override
			public void fatalError(CSSParseException exception) throws CSSException {
				throw new CSSException(exception);
			}

			@Override
			public void error(CSSParseException exception) throws CSSException {
				throw new CSSException(exception);
			}
		});
	}

	public List<StyleRule> parseStyleSheet(String css) {
		CSSStyleSheet stylesheet = doParseStyleSheet(css);
		if (stylesheet == null) {
			return Collections.emptyList();
		}

		List<StyleRule> result = new ArrayList<>();
		CSSRuleList ruleList = stylesheet.getCssRules();
		for (int i = 0; i < ruleList.getLength(); i++) {
			CSSRule rule = ruleList.item(i);
			if (rule instanceof CSSStyleRule) {
				CSSStyleRule cssStyleRule = (CSSStyleRule) rule;
				StyleProperties<String> properties = getProperties(cssStyleRule.getStyle());
				StyleRule ruleToAdd = new StyleRule(cssStyleRule.getSelectorText(), properties);
				result.add(ruleToAdd);
			}
		}

		return result;
	}

	/**
	 * An inline block has no selector, so the rule gets "" as its selector; returns null when
	 * parsing fails.
	 */
	public StyleRule parseInlineStyle(String css) {
		CSSStyleDeclaration declaration = doParseInlineStyle(css);
		if (declaration == null) {
			return null;
		}

		StyleProperties<String> properties = getProperties(declaration);
		return new StyleRule("", properties);
	}

	private CSSStyleSheet doParseStyleSheet(String css) {
		try {
			// No URI or media list is given, because the text comes straight from a string.
			return parser.parseStyleSheet(new InputSource(new StringReader(css)), null, null);
		} catch (IOException ioe) {
			Log.error("Could not read style sheet", ioe);
			return null;
		} catch (CSSException csse) {
			Log.error("Style sheet could not be parsed", csse);
			return null;
		}
	}

	private CSSStyleDeclaration doParseInlineStyle(String css) {
		try {
			return parser.parseStyleDeclaration(new InputSource(new StringReader(css)));
		} catch (IOException ioe) {
			Log.error("Could not read style sheet", ioe);
			return null;
		} catch (CSSException csse) {
			Log.error("Style sheet could not be parsed", csse);
			return null;
		}
	}

	/**
	 * Declarations are copied in order; if two names map to the same SupportedProperty, the later
	 * value replaces the earlier one.
	 */
	private StyleProperties<String> getProperties(CSSStyleDeclaration styleDeclaration) {
		MutableStyleProperties<String> result = new MutableStylePropertiesImpl<String>();
		for (int j = 0; j < styleDeclaration.getLength(); j++) {
			String propertyName = styleDeclaration.item(j);
			String propertyValue = styleDeclaration.getPropertyCSSValue(propertyName).getCssText();
			SupportedProperty property = SupportedProperty.forName(propertyName);
			result.updateValue(property, propertyValue);
		}
		return result;
	}
}
