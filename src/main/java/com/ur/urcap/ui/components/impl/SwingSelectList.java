/*
 * Wraps a JList as a URCap SelectList and forwards every list call unchanged to a
 * URCapSelectListModel. On first wrap it installs a SwingDefaultListModel holding a back reference
 * to that model, plus a ComboBoxCellRenderer built from it. Wrapping the same JList again finds
 * that model and reuses its URCap model, so one list never gets a second model or renderer.
 */
package com.ur.urcap.ui.components.impl;

import com.ur.domain.services.NamingService;
import com.ur.urcap.api.ui.component.SelectList;

import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;

/**
 * SwingSelectList supports proxying any Swing JList. Will attach a DefaultListModel to the component on creation 
 * so that if the Component is updated using the Model the Component can be updated.
 *
 */
public class SwingSelectList extends SwingComponent implements SelectList {
	
	static class SwingDefaultListModel extends DefaultListModel {
		/**
		 * Read by later wrappers of the same JList to reach the shared URCap model.
		 */
		protected URCapSelectListModel urcapModel;
		
		SwingDefaultListModel() {
			super();
		}
	}

	private JComponent component;
	private URCapSelectListModel urcapModel;

	public SwingSelectList(NamingService ns, JList list) {
		
		// An already wrapped list keeps its model and renderer untouched.
		if(list.getModel() instanceof SwingDefaultListModel) {
			SwingDefaultListModel model = (SwingDefaultListModel)list.getModel();
			urcapModel = model.urcapModel;
		}
		else {
			SwingDefaultListModel swingModel = new SwingDefaultListModel();
			URCapSelectListModelImpl selectListModel = new URCapSelectListModelImpl(ns, list, swingModel);	
			
			// initialization of swingModel
			swingModel.urcapModel = selectListModel;

			// capture the urcapModel for outer class use
			urcapModel = selectListModel;			
			
			// The renderer gets the same model instance that the forwarding methods below change.
			list.setCellRenderer(new ComboBoxCellRenderer(selectListModel,list));

			// plug in the model
			list.setModel(swingModel);
		}
		
		this.component = list;
	}

	@Override
	public JComponent getComponent() {
		return component;
	}

	/**
	 * Each method below delegates without checks, so null or out-of-range arguments are left to
	 * the model.
	 */
	public void setItems(List<?> items) {		
		urcapModel.setItems(items);
	}

	public void addItem(Object item) {
		urcapModel.addItem(item);
	}

	public void addAllItems(List<?> items) {
		urcapModel.addAllItems(items);
	}

	public void removeAllItems() {
		urcapModel.removeAllItems();
	}

	public void removeItem(Object item) {
		urcapModel.removeItem(item);
	}

	public void clearSelection() {
		urcapModel.clearSelection();
	}

	public void selectItems(Object ... items) {
		urcapModel.selectItems(items);
	}

	public void selectItemsAtIndices(int ... indices) {
		urcapModel.selectItemsAtIndices(indices);
	}

	public int getItemCount() {
		return urcapModel.getItemCount();
	}

	public Object[] getSelectedItems() {
		return urcapModel.getSelectedItems();
	}

	public Object getSelectedItem() {
		return urcapModel.getSelectedItem();
	}

	public int getSelectedIndex() {
		return urcapModel.getSelectedIndex();
	}

	public int[] getSelectedIndices() {
		return urcapModel.getSelectedIndices();
	}

	public Object[] getItems() {
		return urcapModel.getItems();
	}

	public void refresh() {
		urcapModel.refresh();
	}
}
