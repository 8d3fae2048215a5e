/*
 * Holds the child filters and passes each document on to all of them; subclasses decide in accept
 * how the answers combine.
 */
package com.ur.urcap.html.filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.nodes.Document;

/**
 * Base for filters combining other filters
 *
 */
public abstract class CompoundNodeFilter implements NodeFilter {

    protected final List<NodeFilter> filters;

    public CompoundNodeFilter(NodeFilter... nodeFilters) {
        // The varargs are copied into a new list, so later changes to the array do not alter the
        // filters.
        filters = new ArrayList<NodeFilter>(Arrays.asList(nodeFilters));
    }

    @Override
    public void forDocument(Document document) {
        for (NodeFilter each : filters) {
            each.forDocument(document);
        }
    }

}
