package com.dravera.pas.platform.license.gui.util;

import com.dravera.pas.platform.cost.model.ChargeableItem;

import java.util.Comparator;
import java.util.Vector;

/**
 * Orders Chargeable Items by id and groups items of the same name, so that
 * each name is listed once only.
 * 
 */
class ItemsSorter implements Comparator<ChargeableItem> {

	/**
	 * Compare the two Chargeable Items alphabetically based on their id.
	 */
	@Override
	public int compare(ChargeableItem o1, ChargeableItem o2) {

		String name1 = o1.getId();
		String name2 = o2.getId();

		return name1.compareTo(name2);
	}

	/**
	 * List each Chargeable Item name once, counting how often it occurs.
	 */
	public static Vector<ChargeableItemInstances> createInstances(
			Vector<ChargeableItem> items) {

		Vector<ChargeableItemInstances> sortedItems = new Vector<>();
		int index, itemIndex;
		int newCount;

		// Add unique Chargeable items to new Vector.
		for (ChargeableItem item : items) {

			ChargeableItemInstances newItem = new ChargeableItemInstances(item,
					1);

			// Add item including all duplicates
			sortedItems.add(newItem);
			// Get the index of the latest version of the item added above.
			index = sortedItems.lastIndexOf(newItem);

			/*
			 * If it's not the first item listed (index!=0), then check if the
			 * current item is a duplicate. If it is then increment counter by
			 * one (i.e. total number of this type of item), and remove the item
			 * from the list.
			 */
			if (index != 0) {
				for (itemIndex = 0; itemIndex < index; itemIndex++) {

					if (newItem.getItem().getName()
							.equals(sortedItems.get(itemIndex).getItem()
									.getName())) {

						// After the new entry is removed the inner loop keeps running, but it only
						// checks earlier positions. Those stay unique because every earlier
						// duplicate was already merged.
						sortedItems.removeElementAt(index);
						newCount = sortedItems.get(itemIndex).getCount() + 1;
						sortedItems.get(itemIndex).setCount(newCount);
					}
				}
			}
		}

		return sortedItems;
	}

}
