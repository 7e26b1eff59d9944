package com.dravera.pas.platform.license.gui.util;

import com.dravera.pas.platform.cost.model.ChargeableItem;

/**
 * A Chargeable Item together with the number of times an item of that name
 * occurs.
 * 
 */
class ChargeableItemInstances {

	private ChargeableItem item;
	private int count;

	public ChargeableItemInstances(ChargeableItem item, int count) {
		this.item = item;
		this.count = count;
	}

	public ChargeableItem getItem() {
		return item;
	}

	public int getCount() {
		return count;
	}

	/**
	 * The count is raised each time another item with the same name is merged into this instance.
	 */
	public void setCount(int newCount) {
		this.count = newCount;
	}
}
