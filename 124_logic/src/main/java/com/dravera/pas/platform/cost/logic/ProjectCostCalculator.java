/*
 * Sums the item costs in one pass over a catalogue, skipping pay-per-use items and items without a
 * cost.
 */
package com.dravera.pas.platform.cost.logic;

import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.ItemCategories;
import com.dravera.pas.platform.cost.model.PASunit;

import java.util.List;

/**
 * Works out what the chargeable items of a project catalogue cost together.
 */
public class ProjectCostCalculator
{

	/**
	 * Every item of the catalogue is charged with its own cost, so an item that occurs three times
	 * is charged three times. An item without a cost adds nothing, nor does a pay-per-use item: it is
	 * charged per use, not as a component of the project (Licence Calculation lists the blocks,
	 * communications and features).
	 * 
	 * @param catalogue the chargeable items of the project
	 * @return the cost of the items in PASunits, 0 for no catalogue
	 */
	public long calculateProjectCost(List<ChargeableItem> catalogue)
	{
		long projectCost = 0;
		if (catalogue != null)
		{
			for (ChargeableItem item : catalogue)
			{
				PASunit cost = item.getCost();
				// An item without a category is counted. Example: Multi Editor at 200, Modbus/TCP
				// at 100 twice, and Label Printing at 10 as pay-per-use give 200 + 100 + 100 =
				// 400.
				if (cost != null && item.getCategory() != ItemCategories.PAY_PER_USE)
				{
					projectCost += cost.getAmount();
				}
			}
		}
		return projectCost;
	}
}
