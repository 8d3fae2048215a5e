/*
 * Works out the style of every node under a jsoup document's body and turns it into Swing stylers.
 * First it collects declared styles: the default CSS, then each style element in document order,
 * then each inline style attribute. Each step merges property by property, so later sources win.
 * For example, a p with "color: black" from the defaults, "color: red" from a style tag and
 * style="color: blue" ends with blue. Next, a pre-order walk computes each node's values from its
 * parent's computed values and its own declared ones. Last, each string property is converted into
 * a CSSPropertySwingStyler.
 */
package com.ur.urcap.css;

import com.ur.lang.EqualsUtil;
import com.ur.urcap.css.property.PropertyDescriptor;
import com.ur.urcap.css.property.SupportedProperty;
import com.ur.urcap.html.NodeVisitorTemplate;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import org.jsoup.select.Selector;

public class CSSToSwingConverter {
	/**
	 * A style map keyed by jsoup node; get returns null for a node that has no entry.
	 */
	private static class DocumentStyleImpl<V> extends HashMap<Node, MutableStyleProperties<V>> implements DocumentStyle<V> {
		@Override
		public MutableStyleProperties<V> get(Node node) {
			return super.get(node);
		}
	}

	private interface MutableDocumentStyle extends DocumentStyle<String> {
		MutableStyleProperties<String> get(Node node);

		MutableStyleProperties<String> put(Node node, MutableStyleProperties<String> value);

		void update(Node node, StyleProperties<String> value);

		DocumentStyle<CSSPropertySwingStyler> getSwingStyler();
	}

	private static class MutableDocumentStyleImpl extends DocumentStyleImpl<String> implements MutableDocumentStyle {
		@Override
		public void update(Node node, StyleProperties<String> properties) {
			MutableStyleProperties<String> existingProperties = get(node);
			if (existingProperties == null) {
				existingProperties = new MutableStylePropertiesImpl<String>();
				put(node, existingProperties);
			}
			existingProperties.updateValues(properties);
		}

		@Override
		public DocumentStyle<CSSPropertySwingStyler> getSwingStyler() {
			DocumentStyleImpl<CSSPropertySwingStyler> result = new DocumentStyleImpl<>();
			for (Node eachNode : this.keySet()) {
				MutableStyleProperties<String> eachStyle = get(eachNode);
				MutableStyleProperties<CSSPropertySwingStyler> swingStyler = new MutableStylePropertiesImpl<CSSPropertySwingStyler>();
				for (SupportedProperty eachProperty : eachStyle) {
					CSSPropertySwingStyler swingProperty = eachProperty.getDescriptor().getSwingStyler(eachStyle);
					swingStyler.updateValue(eachProperty, swingProperty);
				}
				result.put(eachNode, swingStyler);
			}
			return result;
		}
	}

	private final CSSParser parser;
	private final Provider<DefaultCss> defaultCss;

	@Inject
	public CSSToSwingConverter(CSSParser parser, Provider<DefaultCss> defaultCss) {
		this.parser = parser;
		this.defaultCss = defaultCss;
	}

	/**
	 * Only the body and its descendants are computed, so nodes outside the body, such as those in
	 * the head, have no entry in the result.
	 */
	public DocumentStyle<CSSPropertySwingStyler> computeStyle(final Document document) {
		DocumentStyle<String> declaredStyle = getDeclaredStyle(document);
		MutableDocumentStyle computedStyle = new MutableDocumentStyleImpl();
		computeStyleRecursively(document.body(), computedStyle, declaredStyle);
		return computedStyle.getSwingStyler();
	}

	private DocumentStyle<String> getDeclaredStyle(final Document document) {
		final MutableDocumentStyle result = new MutableDocumentStyleImpl();
		// Default CSS goes first, so any style element or inline attribute in the document can
		// override it.
		processStyleTagContent(defaultCss.get().getDefaultCss(), document, result);
		document.traverse(new NodeVisitorTemplate() {
			@Override
			public void visit(Node node, int depth) {
				// process style tags
				if (!EqualsUtil.equals(node.nodeName(), "style")) {
					return;
				}
				// The CSS text of a style element is held in its data nodes; each is parsed as a
				// separate style sheet.
				for (DataNode each : ((Element) node).dataNodes()) {
					processStyleTagContent(each.getWholeData(), document, result);
				}
			}
		});
		document.traverse(new NodeVisitorTemplate() {
			@Override
			public void visit(Node node, int depth) {
				// process style attribute
				if (node.hasAttr("style")) {
					StyleRule rule = parser.parseInlineStyle(node.attr("style"));
					if (rule != null) {
						result.update(node, rule.getProperties());
					}
				}
			}
		});
		return result;
	}

	private void processStyleTagContent(String css, Document document, MutableDocumentStyle result) {
		List<StyleRule> styleRules = parser.parseStyleSheet(css);
		for (StyleRule eachRule : styleRules) {
			String selector = eachRule.getSelector();
			// Every element matched by the selector gets the rule's properties merged into its
			// entry. A rule whose selector jsoup cannot parse (such as a:hover) is skipped.
			Elements affectedElements;
			try {
				affectedElements = document.select(selector);
			} catch (Selector.SelectorParseException e) {
				continue;
			}
			for (Element affectedElement : affectedElements) {
				result.update(affectedElement, eachRule.getProperties());
			}
		}
	}

	private void computeStyleRecursively(Node node, MutableDocumentStyle computedStyle, DocumentStyle<String> userStyle) {
		Node parent = node.parent();
		// The body's parent is never computed, so the body starts from an empty parent style.
		// Every other node's parent has already been stored, because the parent is stored before
		// its children are visited.
		MutableStyleProperties<String> parentStyle = computedStyle.get(parent);
		if (parentStyle == null) {
			parentStyle = new MutableStylePropertiesImpl<String>();
		}
		// userStyle.get returns null for a node with no declared style; descriptors get that null
		// as it is.
		MutableStyleProperties<String> nodeStyle = computeValuesFor(node, parentStyle, userStyle.get(node));
		computedStyle.put(node, nodeStyle);
		for (Node each : node.childNodes()) {
			computeStyleRecursively(each, computedStyle, userStyle);
		}
	}

	private MutableStyleProperties<String> computeValuesFor(Node node, StyleProperties<String> parentStyle, StyleProperties<String> userStyle) {
		MutableStyleProperties<String> result = new MutableStylePropertiesImpl<String>();
		// Every supported property is evaluated for every node, so inherited or default values can
		// appear even without a declaration; a null result leaves the property out.
		for (SupportedProperty each : SupportedProperty.values()) {
			PropertyDescriptor descriptor = each.getDescriptor();
			String derivedValue = descriptor.computeValueFor(node, parentStyle, userStyle);
			if (derivedValue != null) {
				result.updateValue(each, derivedValue);
			}
		}
		return result;
	}
}
