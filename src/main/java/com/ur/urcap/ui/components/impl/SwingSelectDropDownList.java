/*
 * Wraps a JComboBox as a URCap SelectDropDownList, sending item and selection calls to a
 * URCapDropDownListModel that keeps every item and puts only visible ones into the Swing model.
 * The wrapper installs a SwingSelectDropDownModel holding a back reference to that model, so
 * wrapping the same combo box again reuses it. The constructor compares the preferred size with
 * the JComponentFactory.NO_CSS_APPLIED sentinel and records which dimensions were left open. Later
 * resizes, after item changes or model update callbacks, then recompute only those dimensions.
 */
package com.ur.urcap.ui.components.impl;

import com.ur.domain.services.NamingService;
import com.ur.swing.ComboBoxRenderer;
import com.ur.urcap.api.ui.component.SelectDropDownList;
import com.ur.urcap.html.JComponentFactory;
import com.ur.util.logging.Log;

import java.awt.Dimension;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public class SwingSelectDropDownList extends SwingComponent implements SelectDropDownList, UIUpdate {
	
	/**
	 * Height in pixels forced by setDynamicWidthFixedHeight when neither width nor height came
	 * from CSS.
	 */
	public static final int COMBOBOX_HEIGHT = 28;	
	
	static class SwingSelectDropDownModel extends DefaultComboBoxModel {
		/**
		 * Set by the wrapper before this model is installed; a later wrapper of the same combo box
		 * reads it to share one URCap model.
		 */
		protected URCapDropDownListModel urcapModel;
		
		SwingSelectDropDownModel() {
			super();
		}
	}
	
	private final URCapDropDownListModel urcapModel;
	private final JComponent component;
	private final boolean noCssApplied;
	private final boolean noCssWidthApplied;
	
	public SwingSelectDropDownList(NamingService ns, JComboBox comboBox) {
		
		ComboBoxModel comboBoxModel = comboBox.getModel();
		
		if(comboBoxModel instanceof SwingSelectDropDownModel) {
			SwingSelectDropDownModel model = (SwingSelectDropDownModel)comboBoxModel;
			urcapModel = model.urcapModel;
		}
		else {
			SwingSelectDropDownModel swingModel = new SwingSelectDropDownModel();
			urcapModel = new URCapDropDownListModelImpl(ns, comboBox, swingModel, this);
			ComboBoxRenderer.bindRenderer(comboBox, new URCapDropdownRenderingStrategy());			
			// Linked before setModel so the installed model can already lead back to the URCap
			// model.
			swingModel.urcapModel = urcapModel;
			comboBox.setModel(swingModel);
		}
		
		this.component = comboBox;
		// Both flags are read before the preferred size is changed below, since afterwards it no
		// longer equals the sentinel.
		this.noCssApplied = isNoCssApplied();
		this.noCssWidthApplied = isNoCssWidthApplied();
		// A full sentinel match must be tested first because it also passes the height test. With
		// only the height open, e.g. (200, sentinel height), the CSS width 200 is kept with the
		// computed height; with only the width open, the CSS height is kept.
		if (noCssApplied) {
			this.component.setPreferredSize(null);
		} else if (isNoCssHeightApplied()) {
			final int width = (int) this.component.getPreferredSize().getWidth();
			this.component.setPreferredSize(null);
			final Dimension preferredSize = this.component.getPreferredSize();
			this.component.setPreferredSize(new Dimension(width, preferredSize.height));
		} else if (this.noCssWidthApplied) {
			final int height = (int) this.component.getPreferredSize().getHeight();
			this.component.setPreferredSize(null);
			final Dimension preferredSize = this.component.getPreferredSize();
			this.component.setPreferredSize(new Dimension(preferredSize.width, height));
		}
	}

	private boolean isNoCssApplied() {
		return this.component.getPreferredSize().equals(JComponentFactory.NO_CSS_APPLIED);
	}

	private boolean isNoCssHeightApplied() {
		if (this.component.getPreferredSize().getHeight() == JComponentFactory.NO_CSS_APPLIED.getHeight()) {
			return true;
		}
		return false;
	}

	private boolean isNoCssWidthApplied() {
		if (this.component.getPreferredSize().getWidth() == JComponentFactory.NO_CSS_APPLIED.getWidth()) {
			return true;
		}
		return false;
	}

	@Override
	public JComponent getComponent() {
		return component;
	}

	/**
	 * Called through UIUpdate by URCapDropDownListModelImpl.update() after it rebuilds the visible
	 * items.
	 */
	public void update() {
		setDynamicWidthFixedHeight(COMBOBOX_HEIGHT);
	}

	/**
	 * With no CSS, the natural size is computed and its height forced to fixedHeight; with only
	 * the width open, the width is recomputed and the current height kept; with a CSS width
	 * nothing changes.
	 */
	private void setDynamicWidthFixedHeight(int fixedHeight) {
		if (noCssApplied) {
			component.setPreferredSize(null);
			Dimension preferredSize = component.getPreferredSize();
			preferredSize.height = fixedHeight;
			component.setPreferredSize(preferredSize);
		} else if (noCssWidthApplied) {
			final int cssHeight = component.getPreferredSize().height;
			component.setPreferredSize(null);
			final int calculatedWidth = component.getPreferredSize().width;
			component.setPreferredSize(new Dimension(calculatedWidth, cssHeight));
		}
	}
	
	@Override
	public void setItems(List<?> items) {
		urcapModel.setItems(items);
		setDynamicWidthFixedHeight(COMBOBOX_HEIGHT);
	}

	@Override
	public void addItem(Object item) {
		urcapModel.addItem(item);
		setDynamicWidthFixedHeight(COMBOBOX_HEIGHT);
	}

	@Override
	public void removeAllItems() {
		urcapModel.removeAllItems();		
	}

	@Override
	public void selectItem(Object item) {
		// A null leaves the selection unchanged; the model clears it only through
		// selectItemAtIndex(-1).
		if(item == null) {
			return;
		}		
		
		this.urcapModel.selectItem(item);		
	}
	
	@Override
	public void selectItemAtIndex(int index) {
		try {
			urcapModel.selectItemAtIndex(index);
		}
		catch(Exception e) {
			// The range comes from the current item count, so with no items the message reads
			// between 0 and -1.
			Log.error("Failed to select item at index " + index + ". Index must be between " + 0 + " and " + (urcapModel.getItemCount() - 1), e);
		}
	}

	@Override
	public int getItemCount() {
		return urcapModel.getItemCount();
	}

	@Override
	public Object getSelectedItem() {
		return urcapModel.getSelectedItem();
	}

	@Override
	public int getSelectedIndex() {
		return urcapModel.getSelectedIndex();
	}

}
