// Stand-in for the host program: com.ur.util.swing.HTML, plain: bits of HTML text.
package com.ur.util.swing;

import java.util.List;

public class HTML {

	public static String html(String content) {
		return "<html>" + content + "</html>";
	}

	public static String body(String content) {
		return "<body>" + content + "</body>";
	}

	public static String div(String content) {
		return "<div>" + content + "</div>";
	}

	public static String space() {
		return "&nbsp;";
	}

	public static String br() {
		return "<br>";
	}

	public static String fontBold(String content) {
		return "<b>" + content + "</b>";
	}

	public static String italic(String content) {
		return "<i>" + content + "</i>";
	}

	public static String indentRight(int pixels, String content) {
		return "<div style=\"margin-left: " + pixels + "px\">" + content + "</div>";
	}

	public static String unorderedList(List<String> items) {
		StringBuilder result = new StringBuilder("<ul>");
		for (String each : items) {
			result.append("<li>").append(each).append("</li>");
		}
		return result.append("</ul>").toString();
	}
}
