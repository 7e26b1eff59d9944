/*
 * Keeps a list of properties items in the order they were added, without duplicates, and answers
 * lookups over it. One lookup returns the first item that accepts a model object; the other
 * returns the first item whose ID matches a given item's ID.
 */
package com.dravera.pas.motion.common.gui.properties;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Keeps track of available PropertyPageItems
 */
public class PropertyItemContributorList {

	private final List<IPropertiesItem> _propertyItemList = new ArrayList<IPropertiesItem>();

	protected PropertyItemContributorList() {
		// do nothing this is a private list
	}

	protected void addPropertiesItem(IPropertiesItem item) {
		// if the list does not already contain this item add it
		if (!_propertyItemList.contains(item)) {
			this._propertyItemList.add(item);
		}
	}

	protected List<IPropertiesItem> getList() {
		// Returns a copy, so callers cannot change the internal list.
		return new ArrayList<IPropertiesItem>( _propertyItemList);
	}

	/**
	 * The order of addition decides which item wins when several accept the object; the result is
	 * null when none does.
	 */
	protected IPropertiesItem getPropertiesItem(EObject modelObject) {
		IPropertiesItem itemForModelObejct = null;
		for (IPropertiesItem item : _propertyItemList) {
			boolean isValidItemForModel = item.isValidPropertiesItem(modelObject);
			if (isValidItemForModel) {
				itemForModelObejct = item;
				break;
			}
		}
		return itemForModelObejct;
	}

	protected IPropertiesItem findMatchingPropertiesItem(IPropertiesItem anitem) {
		IPropertiesItem preExistingPropertiesItem = null;
		for (IPropertiesItem item : _propertyItemList) {
			// The result is null when no stored item has a matching ID.
			if (item.getID() == anitem.getID()) {
				preExistingPropertiesItem = item;
				break;
			}
		}
		return preExistingPropertiesItem;
	}

}
