/*
 * Runtime exception whose message is built in either constructor from a node name or a jsoup
 * node's string form and returned by getMessage in place of the superclass message.
 */
package com.ur.urcap.html;

import org.jsoup.nodes.Node;

public class UnsupportedNodeException extends RuntimeException {

	private final String msg;

	public UnsupportedNodeException(String nodeName) {
		msg = "Encountered an unsupported node with name \"" + nodeName + "\"";
	}

	public UnsupportedNodeException(Node node) {
		msg = "The HTML node \"" + node.toString() + "\" is not recognized as supported HTML element or the element appears in the wrong HTML context.";
	}

	@Override
	public String getMessage() {
		return msg;
	}

}
