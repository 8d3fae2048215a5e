package com.ur.urcap.html.filter;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Node;

/**
 * Decides whether a node of a parsed HTML document is accepted.
 *
 */
public interface NodeFilter {

    /**
     * Prepares the filter for the document whose nodes are checked next.
     */
    void forDocument(Document document);

    boolean accept(Node node);

}
