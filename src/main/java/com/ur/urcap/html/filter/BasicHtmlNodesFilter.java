package com.ur.urcap.html.filter;

import org.jsoup.nodes.Comment;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.DocumentType;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

/**
 * Accepts the nodes every parsed document has: the document itself, its doctype, the html, head
 * and body elements, plain text, data (such as the content of a style tag) and comments.
 *
 */
public class BasicHtmlNodesFilter implements NodeFilter {

    private Document document;

    @Override
    public void forDocument(Document document) {
        this.document = document;
    }

    @Override
    public boolean accept(Node node) {
        if (node instanceof Document || node instanceof DocumentType || node instanceof TextNode
                || node instanceof DataNode || node instanceof Comment) {
            return true;
        }
        if (node instanceof Element && document != null) {
            // only the document's own html (its root element), head and body elements
            return node.parent() == document || node == document.head() || node == document.body();
        }
        return false;
    }

}
