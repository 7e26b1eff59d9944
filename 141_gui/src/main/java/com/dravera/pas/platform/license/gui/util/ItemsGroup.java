package com.dravera.pas.platform.license.gui.util;

import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.ItemCategories;
import com.dravera.pas.platform.license.gui.internal.resources.Messages;

import java.util.Vector;

/**
 * Class ItemsGroup contains a list of related Chargeable Items (e.g 'Blocks')
 * based on their category name. The Category name is converted into a localised
 * text description.
 * 
 */
class ItemsGroup {
	private Vector<ChargeableItem> items;

	private ItemCategories category;

	public ItemsGroup(Vector<ChargeableItem> blocks, ItemCategories category) {
		this.items = blocks;
		this.category = category;
	}

	/**
	 * Return the localised text to use in the GUI for the category
	 * (Block/Features/Communication)
	 * 
	 * @return string to display in the GUI
	 */
	public String getLabel() {
		if (category == ItemCategories.BLOCK) {
			return Messages.ProjectValueTableGroup_Blocks;
		} else if (category == ItemCategories.FEATURE) {
			return Messages.ProjectValueTableGroup_Features;
		} else if (category == ItemCategories.COMMUNICATION) {
			return Messages.ProjectValueTableGroup_Communications;
		}

		return "";
	}

	public Vector<ChargeableItem> getItems() {
		return items;
	}
}
