/*
 * Accepts a node only if every held filter accepts it, stopping at the first rejection; with no
 * filters the loop never runs and the result is true.
 */
package com.ur.urcap.html.filter;

import java.util.Iterator;

import org.jsoup.nodes.Node;

/**
 * And implementation for filters
 *
 */
public class AndNodeFilter extends CompoundNodeFilter {

    public AndNodeFilter(NodeFilter... nodeFilters) {
        super(nodeFilters);
    }

    @Override
    public boolean accept(Node node) {
        Iterator<NodeFilter> iterator = filters.iterator();
        while (iterator.hasNext()) {
            NodeFilter filter = iterator.next();
            if (!filter.accept(node)) {
                return false;
            }
        }
        return true;
    }

}
