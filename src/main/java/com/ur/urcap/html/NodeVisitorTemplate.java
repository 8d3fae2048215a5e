/*
 * Turns jsoup's head and tail callbacks into one visit call made as each node is entered, that is,
 * in pre-order.
 */
package com.ur.urcap.html;

import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

public abstract class NodeVisitorTemplate implements NodeVisitor {

    public void head(Node node, int depth) {
        visit(node, depth);
    }

    public void tail(Node node, int depth) {
        // Nothing to do here
    }

    public abstract void visit(Node node, int depth);
}
