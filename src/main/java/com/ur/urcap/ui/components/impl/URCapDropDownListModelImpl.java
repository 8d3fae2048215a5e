package com.ur.urcap.ui.components.impl;

import com.ur.domain.services.NamingEvent;
import com.ur.domain.services.NamingService;
import com.ur.domain.services.NamingServiceListener;
import com.ur.urcap.api.domain.variable.Variable;
import com.ur.urcap.domain.variable.AbstractVariable;
import com.ur.urcap.html.UIBinder;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

/**
 * URCapDropDownListModelImpl keeps an ArrayList of all Objects that have been added via addItem(Object)
 * or setItems(List), whereas the Swing DefaultComboBoxModel contains only the Objects that are visible.
 * Also listens to naming events so that visibility can be re-evaluated when variables change.
 */
public final class URCapDropDownListModelImpl implements URCapDropDownListModel, NamingServiceListener, ItemListener {

	private JComboBox swingJComboBox;
	/**
	 * All added items in insertion order, duplicates allowed. swingModel holds only the visible
	 * subset, so indices into the two lists can differ.
	 */
	private ArrayList items = new ArrayList<>();
	private DefaultComboBoxModel swingModel;
	private final UIUpdate ui;
	
	/**
	 * This is what getSelectedItem returns. It may be an item that is not visible in the combo
	 * box.
	 */
	private Object lastKnownSelection = null;

	public URCapDropDownListModelImpl(NamingService ns, JComboBox comboBox, DefaultComboBoxModel swingModel, UIUpdate ui) {
		this.swingJComboBox = comboBox;
		this.swingModel = swingModel;
		this.ui = ui;
		this.swingJComboBox.addItemListener(this);
		ns.addListener(this);
		// A "node.removed" property change on the combo box detaches this model from the naming
		// service.
		comboBox.addPropertyChangeListener("node.removed", new PropertyListener(ns));
	}

	public synchronized void setItems(List<?> list) {

		items.clear();
		items.addAll(list);
		// Selection listeners are removed so the rebuild does not fire intermediate selection
		// events. The finally block restores them even if a visibility check throws.
		ArrayList<ItemListener> removedListeners = unregisterSelectionListeners();		
		try {
			// A non-empty list makes its first item the selection. An empty list keeps the
			// previous selection.
			if(list.isEmpty() == false) {
				lastKnownSelection = list.get(0);
			}
			
			swingModel.removeAllElements();
			
			for (Object o : items) {
				// isVisible checks membership in items, so items must be filled before this loop.
				if (isVisible(o) == false) {
					continue;
				}
				swingModel.addElement(o);
			}
		}
		finally {
			registerSelectionListeners(removedListeners);
		}
	}

	public synchronized void addItem(Object o) {
		ArrayList<ItemListener> removedListeners = unregisterSelectionListeners();
		try {
			// The first item added to an empty list becomes the selection, even if it is hidden.
			if(items.isEmpty()) {
				lastKnownSelection  = o;
			}
			items.add(o);
			if (isVisible(o) == false) {
				return;
			}
			swingModel.addElement(o);
		}
		finally {
			registerSelectionListeners(removedListeners);
		}
	}

	public synchronized  void removeAllItems() {
		items.clear();
		swingModel.removeAllElements();
		lastKnownSelection = null;
	}

	public synchronized  int getItemCount() {
		return items.size();
	}

	public synchronized void selectItem(Object o) {		
		lastKnownSelection = o;
		swingModel.setSelectedItem(o);
	}
	
	@Override
	public synchronized void selectItemAtIndex(int index) {
		// -1 clears the selection. Other out-of-range indices are ignored silently. The index
		// refers to all items, not only visible ones.
		if(index == -1) {
			lastKnownSelection = null;
			swingModel.setSelectedItem(null);
			return;
		}
		
		if(index < 0 || index >= items.size()) {
			return;
		}		
		
		Object item = items.get(index);
		selectItem(item);		
	}
	
	@Override
	public synchronized int getSelectedIndex() {
		Object selectedItem = getSelectedItem();
		// indexOf returns the first equal item, so duplicates map to the lowest index. It returns
		// -1 when nothing is selected.
		return items.indexOf(selectedItem);
	}

	public synchronized Object getSelectedItem() {
		return lastKnownSelection;
	}

	public synchronized void update() {

		if(items.isEmpty()) {
			return;
		}
		
		ArrayList<ItemListener> removedListeners = unregisterSelectionListeners();
		try {			
			// The Swing selection is read before removeAllElements clears it. Visibility is also
			// computed into newList before clearing, because isSelected reads the current Swing
			// selection.
			Object selected = swingModel.getSelectedItem();			

			ArrayList newList = new ArrayList();
			for (Object o : items) {
				if (isVisible(o) == false) {
					continue;
				}
				newList.add(o);
			}

			swingModel.removeAllElements();
			for (Object o : newList) {
				swingModel.addElement(o);
			}

			swingModel.setSelectedItem(selected);		

			// lastKnownSelection wins over the restored Swing selection. The Swing selection is
			// used only when none is known.
			if(lastKnownSelection != null) {
				selectItem(lastKnownSelection);
			}
			else {
				lastKnownSelection = swingModel.getSelectedItem();
			}
		}
		finally {
			registerSelectionListeners(removedListeners);
		}

		// Runs after listeners are restored. It is skipped when items is empty.
		ui.update();
	}

	private void registerSelectionListeners(ArrayList<ItemListener> removedListeners) {
		for(ItemListener l : removedListeners) {
			swingJComboBox.addItemListener(l);
		}
	}
	
	private ArrayList<ItemListener> unregisterSelectionListeners() {
		ItemListener[] listeners = swingJComboBox.getItemListeners();
		
		// Selection listeners are removed while the model is rebuilt so they are not notified of intermediate selections
		ArrayList<ItemListener> removedListeners = new ArrayList<>(); 
		
		// Only this model and UIBinder selection listeners are removed. Other item listeners still
		// see every event during a rebuild.
		for(ItemListener l : listeners) {
			if(l == this) {
				removedListeners.add(l);
				swingJComboBox.removeItemListener(l);
				continue;
			}	
			
			if(l instanceof UIBinder.SelectionChangedListener) {
				removedListeners.add(l);
				swingJComboBox.removeItemListener(l);
			}
		}
		
		return removedListeners;
	}

	private boolean isVisible(Object item) {
		if (item instanceof AbstractVariable == false) {
			return true;
		}
		
		if(!items.contains(item)) {
			return false;
		}
		
		AbstractVariable variable = (AbstractVariable) item;
		if (variable.isRegistered()) {
			return true;
		}
		
		// An unregistered variable stays listed only if it is persisted or feature type and is the
		// Swing selection. isSelected compares by identity.
		boolean isVisibleIfSelected = (variable.getType() == Variable.Type.VALUE_PERSISTED || variable.getType() == Variable.Type.FEATURE);
		if (isVisibleIfSelected && isSelected(variable)) {
			return true;
		}

		return false;

	}

	private synchronized boolean containsMutableObjects() {
		for (Object o : items) {
			if (o instanceof AbstractVariable) {
				return true;
			}
		}
		return false;
	}

	private boolean isSelected(AbstractVariable variable) {
		if (swingModel.getSelectedItem() == variable) {
			return true;
		}
		return false;
	}

	/**
	 * Listens to naming events so that the list can be updated when it contains variables.
	 * The update is done on the Swing Event Dispatch Thread.
	 */
	@Override
	public void onNamingEvent(final NamingEvent event) {
		// Naming events only matter when the list holds AbstractVariable items.
		if (containsMutableObjects() == false) {
			return;
		} 			
		if(SwingUtilities.isEventDispatchThread()) {
			update();
		}
		else {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					update();
				}
			});
		}
	}

	/**
	 * Listens to ItemEvents from the combo box using this model and updates the last known selection
	 * on the Swing Event Dispatch Thread.
	 */
	@Override
	public synchronized void itemStateChanged(final ItemEvent e) {
		
		Object src = e.getSource();
		if (src == null) {
			return;
		}
		
		if(src instanceof JComboBox == false) {
			return;
		}
		
		JComboBox jcb = (JComboBox) e.getSource();
		
		// Events from a combo box whose model has been replaced are ignored.
		if (jcb.getModel() != swingModel) {
			return;
		}
		
		// This has to be done on Swing Event thread
		if(SwingUtilities.isEventDispatchThread()) {
			onItemEvent(e);
		}
		else {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					onItemEvent(e);
				}
			});
	    }
	}
	
	/**
	 * Updates the last known selection. Must be on SwingEvent Dispatch Thread
	 * @param e the ItemEvent that triggered this method.
	 */
	private void onItemEvent(ItemEvent e) {
		// update() removes this listener while rebuilding, so its own selection changes do not
		// re-enter here.
		lastKnownSelection = swingJComboBox.getSelectedItem();
		update();
	}
	
	
	/*
	 * Removes this model from the naming service when the component reports that it has been removed.
	 */
	private class PropertyListener implements PropertyChangeListener {
		
		private NamingService ns;

		public PropertyListener(NamingService ns) {
			this.ns = ns;
		}

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			ns.removeListener(URCapDropDownListModelImpl.this);
		}
	}
}
