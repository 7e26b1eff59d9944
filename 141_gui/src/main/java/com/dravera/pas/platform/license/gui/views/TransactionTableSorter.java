package com.dravera.pas.platform.license.gui.views;

import com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

/*
 *  Customised ViewerSorter.
 */
public class TransactionTableSorter extends ViewerSorter {

	private static final int ASCENDING = SWT.UP;
	private static final int DESCENDING = SWT.DOWN;

	/**
	 * Column 0 is the hidden column; compare treats it as the date column.
	 */
	private int column = 0;

	// By default do an ascending sort. Note that the value chosen
	// here should be such that repeated reverses cause the sort
	// direction to toggle between ASCENDING and DESCENDING
	private int direction = ASCENDING;

	/*
	 * Selects the sort column and applies the given sort direction
	 */
	public int doSort(int column, int sortDirection) {
		doSort(column);
		// overide the direction value previously calculated by doSort(int column) to reflect the direction persisted in the preferecne store
		this.direction = sortDirection;

		return this.direction;
	}

	/*
	 * Selects the sort column, toggling the direction when the column is already selected
	 */
	public int doSort(int column) {
		if (column == this.column) {
			// Clicking the current column flips the direction; a new column always starts
			// ascending.
			direction = (direction == DESCENDING) ?  ASCENDING : DESCENDING; // toggle direction if the user clicks on same column
		} else { // a different column has been selected
			this.column = column;
			direction = ASCENDING;
		}
		return direction;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		int rc = 0;
		Transaction transaction1 = (Transaction) e1;
		Transaction transaction2 = (Transaction) e2;
		// Determine which column and do the appropriate sort
		// note that we have a 'dummy' column in front
		if (column==0) {
			column = 1;
		}
		switch (column) {
		case 0:
			// this dummy column is in the table purely to work around a SWT bug
			rc = 0;
			break;

		case 1:
			// the date transfer field: assumes the date has been specified and is valid
			if ((transaction1.getDate() == null) || (transaction2.getDate() == null)) {
				// Returns 1 whenever either date is null, even when the first one is present, so
				// rows with missing values do not get a consistent position.
				rc = 1; // whichever one is null... is greater
			} else {
				rc = transaction1.getDate().compareTo(transaction2.getDate());
			} // end if
			break;
			
		case 2:
			// the license id field: not sorted
			rc = 0;
			break;
		case 3: // windows id field: assumes the id has been specified and is valid
			if ((transaction1.getWindowLoginID() == null) || (transaction2.getWindowLoginID() == null)) {
				rc = 1; // select whichever one is null... is greater in the sort
			} else {
				rc = getComparator().compare(transaction1.getWindowLoginID(), transaction2.getWindowLoginID());
			} //end if

			break;
		case 4:
			// the source field: not sorted
			rc = 0;
			break;
		case 5:
			// the destination field: field: assumes the destination field has been specified and is valid
			if ((transaction1.getDestination() == null) || (transaction2.getDestination() == null)) {
				rc = 1; // select whichever one is null... is greater
			} else {
				rc = getComparator().compare(transaction1.getDestination(), transaction2.getDestination());
			} //end if
			break;
		case 6:
			// the amount field: assumes the amount field has been specified and is valid
			if ((transaction1.getAmount() == null) || (transaction2.getAmount() == null)) {
				rc = 1; // select whichever one is null... is greater
			} else {
				// Equal amounts return 0.
				rc = (transaction1.getAmount().getAmount() >  transaction2.getAmount().getAmount()) ? 1 : ((transaction1.getAmount().getAmount() < transaction2.getAmount().getAmount()) ? -1 : 0);
			} //end if

			break;
		case 7:
			// not sorted
			rc = 0;
			break;
		default:
			rc = 0;
		}
		// If descending order, flip the direction
		if (direction == DESCENDING) {
			rc = -rc;
		}
		return rc;
	}
}
