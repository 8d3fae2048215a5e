/*
 * Lists the supported HTML element names and maps a name back to its constant. It also builds the
 * node filter that decides which parsed nodes are accepted, based mostly on where they sit under
 * their parent.
 */
package com.ur.urcap.html;

import com.ur.urcap.html.filter.BasicHtmlNodesFilter;
import com.ur.urcap.html.filter.CSSSelectorNodeFilter;
import com.ur.urcap.html.filter.NodeFilter;
import com.ur.urcap.html.filter.OrNodeFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * HTML elements that are supported, looked up by their element name.
 */
public enum SupportedElement {
	BODY("body"), FORM("form"), DIV("div"), LABEL("label"), SELECT("select"), INPUT("input"), OPTION("option"), 
	P("p"), H1("h1"), H2("h2"), H3("h3"), IMG("img"), SPAN("span"), EM("em"), I("i"), B("b"), BR("br"), HR("hr");
	
	
	private String elementName;
	/**
	 * Filled lazily on the first forName call, and keyed by the lowercase names exactly as listed
	 * above.
	 */
	private static Map<String, SupportedElement> elementNameCache = new HashMap<String, SupportedElement>();

	private SupportedElement(String elementName) {
		this.elementName = elementName;
	}

	public String getElementName() {
		return elementName;
	}

	/**
	 * The lookup is case-sensitive. For example, "div" gives DIV, while "DIV", "table" or null
	 * throw UnsupportedNodeException.
	 */
	public static SupportedElement forName(String elementName) {
		if (elementNameCache.isEmpty()) {
			buildCache();
		}
		if (elementNameCache.containsKey(elementName)) {
			return elementNameCache.get(elementName);
		}
		throw new UnsupportedNodeException(elementName);
	}

	private static void buildCache() {
		for (SupportedElement each : values()) {
			elementNameCache.put(each.getElementName(), each);
		}
	}
	
	/**
	 * @return a node filter accepting every supported elements plus selected plain tags (like head -> title) or basic node (like text)
	 */
	public static NodeFilter createAcceptedNodesFilter(){
		// A node is accepted if any one of the filters matches. For example, a label directly
		// inside a form, or inside a div or p anywhere within a form, is accepted, but a label
		// directly under body is not. Style, span, em, b, i, br and hr are accepted anywhere, and
		// head > title is accepted even though title is not an enum constant.
		NodeFilter result = new OrNodeFilter(
			new BasicHtmlNodesFilter(), // basic nodes such as plain text
			new CSSSelectorNodeFilter("head > title"),
			new CSSSelectorNodeFilter("style"),
			
			new CSSSelectorNodeFilter("body > form"),
			new CSSSelectorNodeFilter("body > div"),
			new CSSSelectorNodeFilter("form > div"),
			new CSSSelectorNodeFilter("div > div"),
			
			new CSSSelectorNodeFilter("form > label"),
			new CSSSelectorNodeFilter("form > select"),
			new CSSSelectorNodeFilter("form > input"),
			
			new CSSSelectorNodeFilter("form div > label"),
			new CSSSelectorNodeFilter("form div > select"),
			new CSSSelectorNodeFilter("form div > input"),
			
			new CSSSelectorNodeFilter("form p > label"),
			new CSSSelectorNodeFilter("form p > select"),
			new CSSSelectorNodeFilter("form p > input"),
			
			new CSSSelectorNodeFilter("select > option"),
			
			new CSSSelectorNodeFilter("body > h1"),
			new CSSSelectorNodeFilter("body > h2"),
			new CSSSelectorNodeFilter("body > h3"),
			new CSSSelectorNodeFilter("body > p"),
			new CSSSelectorNodeFilter("body > img"),
			
			new CSSSelectorNodeFilter("form > h1"),
			new CSSSelectorNodeFilter("form > h2"),
			new CSSSelectorNodeFilter("form > h3"),
			new CSSSelectorNodeFilter("form > p"),
			
			new CSSSelectorNodeFilter("div > h1"),
			new CSSSelectorNodeFilter("div > h2"),
			new CSSSelectorNodeFilter("div > h3"),
			new CSSSelectorNodeFilter("div > p"),
			new CSSSelectorNodeFilter("div > img"),
			
			new CSSSelectorNodeFilter("span"),
			new CSSSelectorNodeFilter("em"),
			new CSSSelectorNodeFilter("b"),
			new CSSSelectorNodeFilter("i"),
			new CSSSelectorNodeFilter("br"),
			new CSSSelectorNodeFilter("hr")
		);
		return result;
	}
}
