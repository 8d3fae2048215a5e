/*
 * Accepts a node when at least one child filter accepts it, asking the filters in order.
 */
package com.ur.urcap.html.filter;

import java.util.Iterator;

import org.jsoup.nodes.Node;

/**
 * Or implementation for filters
 *
 */
public class OrNodeFilter extends CompoundNodeFilter {

    public OrNodeFilter(NodeFilter... nodeFilters) {
        super(nodeFilters);
    }

    @Override
    public boolean accept(Node node) {
        Iterator<NodeFilter> iterator = filters.iterator();
        while (iterator.hasNext()) {
            NodeFilter filter = iterator.next();
            // Stops at the first accepting filter, so later filters are not asked; with no
            // filters, nothing is accepted.
            if (filter.accept(node)) {
                return true;
            }
        }
        return false;
    }

}
