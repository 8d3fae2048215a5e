/*
 * Read-only lookup of style values for a jsoup node.
 */
package com.ur.urcap.css;

import org.jsoup.nodes.Node;

public interface DocumentStyle<V> {
	StyleProperties<V> get(Node node);
}
