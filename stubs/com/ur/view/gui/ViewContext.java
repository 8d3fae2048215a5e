// Stand-in for the host program: com.ur.view.gui.ViewContext, plain.
package com.ur.view.gui;

import com.ur.i18n.TextResource;
import com.ur.swing.FormBuilder;
import com.ur.swing.WidgetFactory;

import gui.tools.LanguagePack;

/**
 * What a host screen needs to build itself: the texts of the current language and factories for
 * widgets and forms.
 */
public class ViewContext {
	public TextResource getTextResource() {
		return LanguagePack.getTextResource();
	}

	public WidgetFactory createWidgetFactory() {
		return new WidgetFactory();
	}

	public FormBuilder createFormBuilder() {
		return new FormBuilder();
	}
}
