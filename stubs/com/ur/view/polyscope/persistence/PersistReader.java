// Stand-in for the host program: com.ur.view.polyscope.persistence.PersistReader, plain.
package com.ur.view.polyscope.persistence;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Walks an XML document. The reader starts on the root element; moveToChildNode enters the next
 * unread child element of the current one, moveToParentNode goes back up, and hasMoreNodes tells
 * whether the current element has unread child elements left.
 */
public class PersistReader {

	private static final class Position {
		private final Element element;
		private Node nextChild;

		private Position(Element element) {
			this.element = element;
			this.nextChild = nextElement(element.getFirstChild());
		}
	}

	private static final Map<Class<?>, Function<String, ?>> converters = new ConcurrentHashMap<Class<?>, Function<String, ?>>();

	private final Deque<Position> path = new ArrayDeque<Position>();

	/**
	 * The host reads the values of this class from their text by the converter, such as a variable it holds by name.
	 */
	public static void registerConverter(Class<?> type, Function<String, ?> converter) {
		converters.put(type, converter);
	}

	public PersistReader(String xml) {
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getDocumentElement();
			path.push(new Position(root));
		} catch (ParserConfigurationException e) {
			throw new IllegalArgumentException(e);
		} catch (SAXException e) {
			throw new IllegalArgumentException(e);
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public boolean hasMoreNodes() {
		return path.peek().nextChild != null;
	}

	public void moveToChildNode() {
		Position current = path.peek();
		if (current.nextChild == null) {
			throw new IllegalStateException("No more child nodes in <" + current.element.getTagName() + ">");
		}
		Element child = (Element) current.nextChild;
		current.nextChild = nextElement(child.getNextSibling());
		path.push(new Position(child));
	}

	public void moveToParentNode() {
		if (path.size() == 1) {
			throw new IllegalStateException("Already at the root node");
		}
		path.pop();
	}

	public String getNodeName() {
		return path.peek().element.getTagName();
	}

	public boolean isNode(String name) {
		return getNodeName().equals(name);
	}

	/**
	 * Null when the current element has no such attribute.
	 */
	public String getStringAttribute(String name) {
		Element element = path.peek().element;
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	public String getStringValue() {
		return path.peek().element.getTextContent();
	}

	/**
	 * Reads the value that {@link PersistWriter#writeNodeWithValue(String, Object)} wrote into the
	 * next child element, from its text by the class's registered converter, valueOf(String) or String constructor.
	 */
	public Object readValueFromChildNode(Class<?> type) {
		moveToChildNode();
		try {
			String className = getStringAttribute(PersistWriter.CLASS_ATTRIBUTE);
			if (className == null) {
				return null;
			}
			return valueOf(loadClass(className, type), getStringValue());
		} finally {
			moveToParentNode();
		}
	}

	private static Class<?> loadClass(String className, Class<?> type) {
		try {
			return Class.forName(className, false, type.getClassLoader());
		} catch (ClassNotFoundException e) {
			return type;
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object valueOf(Class<?> type, String text) {
		if (type == String.class) {
			return text;
		}
		if (converters.containsKey(type)) {
			return converters.get(type).apply(text);
		}
		if (type.isEnum()) {
			return Enum.valueOf((Class<? extends Enum>) type, text);
		}
		try {
			Method valueOf = type.getMethod("valueOf", String.class);
			if (Modifier.isStatic(valueOf.getModifiers()) && type.isAssignableFrom(valueOf.getReturnType())) {
				return valueOf.invoke(null, text);
			}
		} catch (NoSuchMethodException e) {
			// try the constructor below
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read " + type.getName() + " from '" + text + "'", e);
		}
		try {
			Constructor<?> constructor = type.getConstructor(String.class);
			return constructor.newInstance(text);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read " + type.getName() + " from '" + text + "'", e);
		}
	}

	private static Node nextElement(Node node) {
		while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
			node = node.getNextSibling();
		}
		return node;
	}
}
