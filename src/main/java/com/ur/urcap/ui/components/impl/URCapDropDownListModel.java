/*
 * Operations SwingSelectDropDownList delegates to; URCapDropDownListModelImpl implements them,
 * keeping all items and the last known selection.
 */
package com.ur.urcap.ui.components.impl;

import java.util.List;

public interface URCapDropDownListModel {

	void setItems(List<?> items);

	void addItem(Object item);

	void removeAllItems();

	int getItemCount();

	Object getSelectedItem();

	int getSelectedIndex();

	void selectItem(Object item);

	void selectItemAtIndex(int index);

}
