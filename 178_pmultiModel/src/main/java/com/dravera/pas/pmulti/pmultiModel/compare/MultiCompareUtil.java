/*
 * Stateless helper that appends an item to a group list without duplicates.
 */
package com.dravera.pas.pmulti.pmultiModel.compare;

import java.util.List;

/**
 * Helps the compare viewer show the children of a page grouped (inputs, outputs, blocks,
 * connections) in the order the page gives them.
 */
public final class MultiCompareUtil
{
	private MultiCompareUtil()
	{
	}

	/**
	 * Puts the item at the end of its group, once: the items come in the page's order, so each
	 * group keeps that order.
	 */
	public static void handleSorting(Object item, List<Object> group)
	{
		// Ignores null; contains uses equals and scans the whole group on each call.
		if (item != null && !group.contains(item))
		{
			group.add(item);
		}
	}
}
