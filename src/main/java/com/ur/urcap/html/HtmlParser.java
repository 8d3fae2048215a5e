/*
 * Parses HTML with jsoup and, when a filter is set, checks every node against it. The filter first
 * receives the document, then each node is visited, and the first rejected node throws
 * UnsupportedNodeException out of parseAndValidate. With DEBUG logging enabled, every node's start
 * and end is also traced. Without a filter, the parsed document is returned unchecked.
 */
package com.ur.urcap.html;

import com.ur.urcap.html.filter.NodeFilter;
import com.ur.util.logging.Log;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

public class HtmlParser {

  private NodeFilter      filter;

  public void setAcceptedNodesFilter(NodeFilter filter) {
    this.filter = filter;
  }

  public Document parseAndValidate(String html) throws UnsupportedNodeException {
    Document document = Jsoup.parse(html);
    if (filter != null) {
      // The filter sees the whole document before any accept call during the traversal below.
      filter.forDocument(document);
      // Now review unsupported features
      document.traverse(new ThrowWhenNodeNotAccepted());
      // The check avoids building trace strings for every node when this logging level is off.
      if (Log.canLog(Log.Level.DEBUG)) {
        document.traverse(new NodeVisitor(){
          @Override
          public void head(Node node, int depth) {
            Log.trace("begin " + node.nodeName() + " " + node.attributes().asList().toString() + " (" + depth + ")");
          }
          @Override
          public void tail(Node node, int depth) {
            Log.trace("end " + node.nodeName() + " (" + depth + ")");
          }
        });
      }
    }
    return document;
  }


  /**
   * Throwing from the visitor stops the traversal at the first rejected node.
   */
  private class ThrowWhenNodeNotAccepted extends NodeVisitorTemplate {

    @Override
    public void visit(Node node, int depth) {
      if (!filter.accept(node)) {
        throw new UnsupportedNodeException(node);
      }
    }

  }

}
