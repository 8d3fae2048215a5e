// Stand-in for the host program: com.ur.view.polyscope.persistence.PersistWriter, plain.
package com.ur.view.polyscope.persistence;

import java.io.StringWriter;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes an XML document element by element: startNode opens a child of the current element,
 * endNode closes it. toXML gives the document as text.
 */
public class PersistWriter {
	static final String CLASS_ATTRIBUTE = "class";

	private final Document document;
	private final Deque<Node> path = new ArrayDeque<Node>();

	public PersistWriter() {
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
		path.push(document);
	}

	public void startNode(String name) {
		Element element = document.createElement(name);
		path.peek().appendChild(element);
		path.push(element);
	}

	/**
	 * A null value writes no attribute, so it reads back as null.
	 */
	public void addAttribute(String name, String value) {
		if (value != null) {
			current().setAttribute(name, value);
		}
	}

	/**
	 * An enum constant is written by its name, so Enum.valueOf reads it back.
	 */
	public void addAttribute(String name, Enum<?> value) {
		addAttribute(name, value == null ? null : value.name());
	}

	public void endNode() {
		path.pop();
	}

	/**
	 * Writes a child element holding the value's text and class; a null value gives an empty
	 * element. {@link PersistReader#readValueFromChildNode(Class)} reads it back.
	 */
	public void writeNodeWithValue(String name, Object value) {
		startNode(name);
		if (value != null) {
			current().setAttribute(CLASS_ATTRIBUTE, value.getClass().getName());
			current().setTextContent(String.valueOf(value));
		}
		endNode();
	}

	public String toXML() {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			StringWriter out = new StringWriter();
			transformer.transform(new DOMSource(document), new StreamResult(out));
			return out.toString();
		} catch (TransformerException e) {
			throw new IllegalStateException(e);
		}
	}

	private Element current() {
		return (Element) path.peek();
	}
}
