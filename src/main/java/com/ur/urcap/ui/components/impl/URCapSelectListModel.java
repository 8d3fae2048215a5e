/*
 * Operations SwingSelectList forwards one to one, implemented by URCapSelectListModelImpl; unlike
 * the drop-down model, it adds items in bulk, removes single items and selects several items by
 * value or index.
 */
package com.ur.urcap.ui.components.impl;

import java.util.List;

/**
 * Model backing a SwingSelectList.
 */
public interface URCapSelectListModel {
	
	void setItems(List<?> items);
	void addItem(Object item);
	void addAllItems(List<?> items);
	void removeItem(Object item);
	void removeAllItems();	
	void clearSelection();
	void selectItems(Object...items);
	void selectItemsAtIndices(int...indices);	
	int getItemCount();
	Object[] getSelectedItems();
	Object getSelectedItem();
	int getSelectedIndex();
	int[] getSelectedIndices();
	Object[] getItems();
	void refresh();	
	
}
