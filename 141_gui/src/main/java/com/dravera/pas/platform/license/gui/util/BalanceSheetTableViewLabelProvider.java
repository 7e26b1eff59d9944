package com.dravera.pas.platform.license.gui.util;

import com.dravera.pas.platform.cost.model.ChargeableItem;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A PAS-specific viewer label provider for the Balance Sheet table.
 * 
 */
public class BalanceSheetTableViewLabelProvider implements ITableLabelProvider {

	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * Place the text in the correct column of the Balance Sheet Table. 
	 * 
	 * @param element Object to be displayed 
	 * @return String to be displayed in the relevant column of the current row
	 * 			(defined by columnIndex).
	 */
	@Override
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof ChargeableItem) {
			ChargeableItem chargeableElement = (ChargeableItem) element;
			switch (columnIndex) {
			case 0:
				return null;
			case 1:
				return String.valueOf("No value here any more");
			case 2:
				return chargeableElement.getId();
			case 3:
				return String.valueOf(chargeableElement.getCost().getAmount());
			case 4:
				long costOfBlock = chargeableElement.getCost().getAmount();
				return String.valueOf(costOfBlock);
			}
		} else if (element instanceof ChargeableItemInstances) {
			ChargeableItemInstances chargeableItemInstances = (ChargeableItemInstances) element;
			switch (columnIndex) {
			case 0:
				return null;
			case 1:
				return String.valueOf(chargeableItemInstances.getCount());
			case 2:
				return chargeableItemInstances.getItem().getName();
			case 3:
				return String.valueOf(chargeableItemInstances.getItem()
						.getCost().getAmount());
			// The total is unit cost times the number of items with this name. For example, 3
			// items at 50 give 150.
			case 4:
				long itemCost = chargeableItemInstances.getItem().getCost()
						.getAmount();
				return String.valueOf(itemCost
						* chargeableItemInstances.getCount());
			}
		} else if (element instanceof ItemsGroup) {
			if (columnIndex == 0) {
				return ((ItemsGroup) element).getLabel();
			}
		}
		return null;
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}
}
