/*
 * Supplies the default CSS text that is applied before a document's own styles.
 */
package com.ur.urcap.css;

public interface DefaultCss {
	String getDefaultCss();
}
