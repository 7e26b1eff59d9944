package com.dravera.pas.platform.license.gui.views;

import com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/*
 * Filter class used to filter the Account movements Table Contents. 
 * 
 * Compare the combo selection with the destination and/or the source project names in the Transaction.
 * true = show the RECORD. false = don't show the ROW.
 * When 'AllProjects' is selected every record is shown.
 */
public class TransactionTableFilter extends ViewerFilter {

	/**
	 * Empty means no filtering, the same as the all-projects entry.
	 */
	private String comboSelection = ""; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// element is a row from the table which is a Transaction.
		// default setting for this filter is true and only set to false when a project is selected
		// that is neither the destination nor the source of the transaction


		// false = don't show the ROW.
		boolean recordtobeshown = true;
		// Any other selection shows a row only when the project is its source or destination; a
		// null source or destination hides the row.
		if (!comboSelection.isEmpty()
				&& !comboSelection.equals(com.dravera.pas.platform.license.gui.internal.resources.Messages.PASunitsAccountMovement_DROPDOWN_MENU_AllProjects)) {
			if (element instanceof Transaction) {
				Transaction filteringTransaction = (Transaction) element;
				if ((filteringTransaction.getDestination() == null) || (filteringTransaction.getSource() == null)) {
					recordtobeshown = false;
				}
				else if (!(filteringTransaction.getDestination().equals(comboSelection)
						|| filteringTransaction.getSource().equals(comboSelection))) {
					recordtobeshown = false;
				}
			} else { // in the unlikely event that the instance is not as expected
				// Rows that are not Transaction objects are hidden while a project filter is
				// active.
				recordtobeshown = false;
			}
		}
		return recordtobeshown;
		
	}

	/*
	 * Method to set the filter option using the String name of the combo selection. 
	 *  combo selection contains the name of the project to be used to filter the table data.
	 *  The project name is thus the parameter that is passed into this method.
	 */
	public void setFilterOption(String comboSelection) {
		this.comboSelection = comboSelection;
	}
}
