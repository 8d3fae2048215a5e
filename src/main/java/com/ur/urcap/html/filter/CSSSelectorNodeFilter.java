package com.ur.urcap.html.filter;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

/**
 * Accepts the elements of the document that the CSS selector matches
 *
 */
public class CSSSelectorNodeFilter implements NodeFilter {

    private final String selector;
    /**
     * Filled by forDocument; nodes are compared by identity.
     */
    private final Set<Node> selectedNodes = Collections.newSetFromMap(new IdentityHashMap<Node, Boolean>());

    public CSSSelectorNodeFilter(String selector) {
        this.selector = selector;
    }

    @Override
    public void forDocument(Document document) {
        selectedNodes.clear();
        for (Element each : document.select(selector)) {
            selectedNodes.add(each);
        }
    }

    @Override
    public boolean accept(Node node) {
        return selectedNodes.contains(node);
    }

}
