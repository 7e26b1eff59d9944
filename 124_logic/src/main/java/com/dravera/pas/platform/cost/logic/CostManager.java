/*
 * Answers the cost questions of one project. getCharageableItems hands out copies of a price list
 * that each manager loads once, and getProjectCost sums the project catalogue with a
 * ProjectCostCalculator.
 */
package com.dravera.pas.platform.cost.logic;

import com.dravera.pas.platform.cost.logic.utils.PriceListLoader;
import com.dravera.pas.platform.cost.model.Catalogue;
import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Keeps the costs of one project: the price list of the chargeable items and the cost of the
 * items in the project's catalogue.
 */
public class CostManager
{
	/**
	 * The catalogue of the project license; read on every cost request, so changes to it are
	 * seen.
	 */
	private final List<ChargeableItem> _projectCatalogue;

	/**
	 * Loaded on first use.
	 */
	private Catalogue _priceList = null;

	/**
	 * @param pasProject the project whose costs are kept; the price list is the same for every
	 *            project
	 * @param projectCatalogue the chargeable items of the project's license
	 */
	public CostManager(IPasProject pasProject, List<ChargeableItem> projectCatalogue)
	{
		this._projectCatalogue = projectCatalogue;
	}

	/**
	 * The chargeable items of the price list. They are copies, so a caller may add them to a
	 * project catalogue without taking them out of the price list. An empty list when the price
	 * list could not be loaded.
	 */
	public List<ChargeableItem> getCharageableItems()
	{
		List<ChargeableItem> items = new ArrayList<ChargeableItem>();
		// EcoreUtil.copy also copies each item's contained cost, so changing the cost of a copy
		// leaves the price list as it is.
		for (ChargeableItem item : getPriceList().getChargeableItem())
		{
			items.add(EcoreUtil.copy(item));
		}
		return items;
	}

	/**
	 * @return the cost of the items in the project's catalogue in PASunits
	 */
	public long getProjectCost()
	{
		// A new calculator works on the list as it is at the time of the call; adding an item that
		// costs 100 and is not pay-per-use raises the next result by 100.
		return new ProjectCostCalculator().calculateProjectCost(_projectCatalogue);
	}

	/**
	 * Synchronized, so concurrent first calls load the price list only once; each manager keeps
	 * the copy it loaded.
	 */
	private synchronized Catalogue getPriceList()
	{
		if (_priceList == null)
		{
			_priceList = new PriceListLoader().loadPriceList();
		}
		return _priceList;
	}
}
