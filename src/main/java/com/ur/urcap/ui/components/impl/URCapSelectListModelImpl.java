/*
 * Keeps a Swing JList in step with a fuller item list, showing only items that isVisible accepts
 * and hiding unregistered variables unless they are persisted-value or feature variables in the
 * cached selection. elements holds every item, lastKnownSelectionObjects caches the selection, and
 * update rebuilds swingModel from both and reapplies the selection. Naming events run update on
 * the event dispatch thread. Selection changes flow back through valueChanged into the cache.
 */
package com.ur.urcap.ui.components.impl;

import com.ur.domain.services.NamingEvent;
import com.ur.domain.services.NamingService;
import com.ur.domain.services.NamingServiceListener;
import com.ur.urcap.api.domain.variable.Variable;
import com.ur.urcap.domain.variable.AbstractVariable;
import com.ur.urcap.html.UIBinder;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.lang.ArrayUtils;

public class URCapSelectListModelImpl implements URCapSelectListModel,
		NamingServiceListener, ListSelectionListener {

	private JList swingJList;
	/**
	 * Every item, visible or hidden; selectItemsAtIndices, getSelectedIndex and getSelectedIndices
	 * use positions in this list, not in swingModel.
	 */
	private ArrayList elements = new ArrayList();
	private DefaultListModel swingModel;
	/**
	 * Cached selection; null means none is cached, so getSelectedItems falls back to the JList. An
	 * empty array is not treated like null.
	 */
	private Object[] lastKnownSelectionObjects;

	public URCapSelectListModelImpl(NamingService ns, JList list,
			DefaultListModel listModel) {
		this.swingJList = list;
		this.swingModel = listModel;
		ns.addListener(this);
		swingJList.addListSelectionListener(this);

		// When the list fires a node.removed property change, PropertyListener unregisters this
		// object from the naming service, so later naming events stop rebuilding the list.
		list.addPropertyChangeListener("node.removed", new PropertyListener(ns));
	}

	/**
	 * Copies the visible items into the Swing model. The cached selection is left as it was.
	 */
	public synchronized void setItems(List<?> items) {
		elements.clear();
		// elements must be filled before the loop, because isVisible rejects variables that
		// elements does not contain.
		elements.addAll(items);
		swingModel.clear();
		for (Object item : items) {
			if (isVisible(item)) {
				swingModel.addElement(item);
			}
		}
	}

	public synchronized void addItem(Object item) {
		// Detaching this and UIBinder selection listeners keeps model events from reaching
		// valueChanged, which would replace the cached selection with the JList's.
		ArrayList<ListSelectionListener> removedListeners = unregisterSelectionListeners();
		try {
			elements.add(item);
			if (isVisible(item)) {
				swingModel.addElement(item);
			}
		} finally {
			registerSelectionListeners(removedListeners);
		}
	}

	public synchronized void addAllItems(List<?> items) {
		for (Object each : items) {
			addItem(each);
		}
	}

	public synchronized void removeItem(Object item) {
		elements.remove(item);
		swingModel.removeElement(item);
		// A null cache becomes an empty array here, after which getSelectedItems no longer reads
		// the JList's selection.
		lastKnownSelectionObjects = removeUnknownObjects(lastKnownSelectionObjects);
	}

	public synchronized void removeAllItems() {
		ArrayList<ListSelectionListener> removedListeners = unregisterSelectionListeners();
		try {
			elements.clear();
			swingModel.clear();
			lastKnownSelectionObjects = null;
		} finally {
			registerSelectionListeners(removedListeners);
		}
	}

	public synchronized void clearSelection() {
		try {
			// Only this listener is detached, so UIBinder listeners still see the selection being
			// cleared.
			swingJList.removeListSelectionListener(this);
			lastKnownSelectionObjects = null;
			swingJList.clearSelection();
		} finally {
			swingJList.addListSelectionListener(this);
		}
	}

	public synchronized void selectItems(Object... itemsToSelect) {
		// Items not in elements are dropped, so selecting a and x when only a was added caches
		// [a]; a null argument caches an empty array that clearSelection resets to null.
		lastKnownSelectionObjects = removeUnknownObjects(itemsToSelect);
		if (itemsToSelect == null) {
			clearSelection();
			return;
		}
		// The new selection can make a hidden variable visible, so the model is rebuilt.
		update();
	}

	public synchronized void selectItemsAtIndices(int... indices) {
		if (indices == null) {
			lastKnownSelectionObjects = null;
			clearSelection();
			return;
		}

		ArrayList selectedList = new ArrayList();
		for (int i = 0; i < indices.length; i++) {
			int index = indices[i];
			// Indices refer to elements, hidden items included; out-of-range ones are skipped, so
			// with three items {0, 5} selects only the first.
			if (index >= 0 && index < elements.size()) {
				Object element = elements.get(index);
				selectedList.add(element);
			}
		}
		selectItems(selectedList.toArray());
	}

	public synchronized int getItemCount() {
		return elements.size();
	}

	public synchronized Object[] getSelectedItems() {
		if (lastKnownSelectionObjects != null) {
			return removeInvisibleObjects(lastKnownSelectionObjects);
		}
		Object[] realSelectedItems = swingJList.getSelectedValues();
		ArrayList proxySelectedList = new ArrayList();
		for (Object o : realSelectedItems) {
			if (isVisible(o)) {
				proxySelectedList.add(o);
			}
		}
		return proxySelectedList.toArray();
	}

	private Object[] removeInvisibleObjects(Object... objects) {
		ArrayList selectedAndVisible = new ArrayList();
		for (int i = 0; i < objects.length; i++) {
			if (isVisible(objects[i])) {
				selectedAndVisible.add(objects[i]);
			}
		}
		return selectedAndVisible.toArray();
	}

	private Object[] removeUnknownObjects(Object... objects) {
		if (objects == null)
			return new Object[0];
		ArrayList knownObjects = new ArrayList();
		for (int i = 0; i < objects.length; i++) {
			if (elements.contains(objects[i])) {
				knownObjects.add(objects[i]);
			}
		}
		return knownObjects.toArray();
	}

	public synchronized Object getSelectedItem() {
		// Unlike getSelectedItems, this reads only the cache and returns null whenever the cache
		// is null.
		if (lastKnownSelectionObjects != null) {
			Object[] visible = removeInvisibleObjects(lastKnownSelectionObjects);
			if (visible.length > 0) {
				return visible[0];
			}
		}
		return null;
	}

	public synchronized int getSelectedIndex() {
		Object selectedItem = getSelectedItem();
		return elements.indexOf(selectedItem);
	}

	public synchronized int[] getSelectedIndices() {
		Object[] selectedItems = getSelectedItems();
		return getIndicesOfItems(selectedItems);
	}

	public synchronized Object[] getItems() {
		return elements.toArray();
	}

	public synchronized void refresh() {
		// Repaints only; it does not rebuild the model or reapply the selection as update does.
		swingJList.repaint();
	}

	/**
	 * Maps items to positions in swingModel, skipping items not shown, because setSelectedIndices
	 * needs model positions.
	 */
	private int[] getRealIndicesOfItems(Object[] itemsToSelect) {
		ArrayList<Integer> indices = new ArrayList<Integer>();
		for (int i = 0; i < itemsToSelect.length; i++) {
			int ind = swingModel.indexOf(itemsToSelect[i]);
			if (ind >= 0) {
				indices.add(ind);
			}
		}
		return ArrayUtils.toPrimitive(indices.toArray(new Integer[0]));
	}

	private int[] getIndicesOfItems(Object[] itemsToSelect) {
		ArrayList<Integer> indices = new ArrayList<Integer>();
		for (int i = 0; i < itemsToSelect.length; i++) {
			int ind = elements.indexOf(itemsToSelect[i]);
			if (ind >= 0) {
				indices.add(ind);
			}
		}
		return ArrayUtils.toPrimitive(indices.toArray(new Integer[0]));
	}

	private boolean isVisible(Object item) {
		if (!(item instanceof AbstractVariable)) {
			return true;
		}
		if (!elements.contains(item)) {
			return false;
		}
		AbstractVariable variable = (AbstractVariable) item;
		if (variable.isRegistered())
			return true;

		// An unregistered variable stays visible only while it is a persisted-value or feature
		// variable held in the cached selection.
		boolean isVisibleIfSelected = (variable.getType() == Variable.Type.VALUE_PERSISTED || variable
				.getType() == Variable.Type.FEATURE);
		if (isVisibleIfSelected && isSelected(variable)) {
			return true;
		}
		return false;
	}

	private boolean isSelected(Object variable) {
		if (lastKnownSelectionObjects == null) {
			return false;
		} else {
			return Arrays.asList(lastKnownSelectionObjects).contains(variable);
		}
	}

	public synchronized void update() {
		ArrayList<ListSelectionListener> removedListeners = unregisterSelectionListeners();
		try {
			Object[] selectedItems;
			if (lastKnownSelectionObjects != null) {
				selectedItems = lastKnownSelectionObjects;
			} else {
				selectedItems = new Object[0];
			}

			List newModelState = new ArrayList();
			for (Object each : elements) {
				if (isVisible(each)) {
					newModelState.add(each);
				}
			}

			// Clearing the model drops the JList selection, and with listeners detached
			// valueChanged cannot wipe the cache. Example: elements [a, v, b] with unregistered
			// feature variable v cached gives model [a, v, b] and selected index 1. With b cached
			// instead, the model is [a, b] and index 1 is selected.
			swingModel.clear();
			for (Object o : newModelState) {
				swingModel.addElement(o);
			}

			int[] realSelected = getRealIndicesOfItems(selectedItems);
			swingJList.setSelectedIndices(realSelected);
		} finally {
			registerSelectionListeners(removedListeners);
		}
	}

	private void registerSelectionListeners(
			ArrayList<ListSelectionListener> removedListeners) {
		for (ListSelectionListener l : removedListeners)
			swingJList.addListSelectionListener(l);
	}

	private ArrayList<ListSelectionListener> unregisterSelectionListeners() {
		ListSelectionListener[] listeners = swingJList
				.getListSelectionListeners();
		ArrayList<ListSelectionListener> removedListeners = new ArrayList<ListSelectionListener>();
		for (ListSelectionListener l : listeners) {
			// Only this object and UIBinder.SelectionChangedListener instances are detached; any
			// other listener keeps receiving events.
			if (l == this) {
				removedListeners.add(l);
				swingJList.removeListSelectionListener(l);
			} else if (l instanceof UIBinder.SelectionChangedListener) {
				removedListeners.add(l);
				swingJList.removeListSelectionListener(l);
			}
		}
		return removedListeners;
	}

	public void onNamingEvent(NamingEvent event) {
		// Registration state only affects variables, so a list without any needs no rebuild.
		if (!containsMutableObjects()) {
			return;
		}
		// The rebuild touches Swing components, so it runs on the event dispatch thread.
		if (SwingUtilities.isEventDispatchThread()) {
			update();
		} else
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					URCapSelectListModelImpl.this.update();
				}
			});
	}

	private synchronized boolean containsMutableObjects() {
		for (Iterator it = elements.iterator(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof AbstractVariable) {
				return true;
			}
		}
		return false;
	}

	public synchronized void valueChanged(ListSelectionEvent e) {
		Object src = e.getSource();
		if (src == null)
			return;
		if (!(src instanceof JList))
			return;
		final JList jl = (JList) src;
		if (jl.getModel() != swingModel)
			return;
		if (SwingUtilities.isEventDispatchThread())
			removeUnselectedInvisibleElements();
		else {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					removeUnselectedInvisibleElements();
				}
			});
		}
	}

	private void removeUnselectedInvisibleElements() {
		// The JList's selection becomes the cache, and items that it now hides, such as a
		// just-deselected unregistered feature variable, are removed. They are collected first so
		// removal does not shift the positions being scanned.
		lastKnownSelectionObjects = swingJList.getSelectedValues();
		List toRemove = new ArrayList();
		for (int i = 0; i < swingModel.getSize(); i++) {
			Object o = swingModel.getElementAt(i);
			if (!isVisible(o)) {
				toRemove.add(o);
			}
		}
		for (Object o : toRemove) {
			swingModel.removeElement(o);
		}
	}

	private class PropertyListener implements PropertyChangeListener {
		private NamingService ns;

		public PropertyListener(NamingService ns) {
			this.ns = ns;
		}

		public void propertyChange(PropertyChangeEvent evt) {
			ns.removeListener(URCapSelectListModelImpl.this);
		}
	}

}
