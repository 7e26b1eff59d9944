package com.dravera.pas.platform.usermanagement.gui.credentialmanager;

import com.dravera.pas.platform.usermanagement.CredentialManagerModel;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

/**
 * Class to compare the credentials of the CredentialManager table
 * 
 */
public class ViewerComparatorCredentialsTable extends ViewerComparator {
	private int propertyIndex;

	/**
	 * Direction is 1 for descending and 0 for ascending, so "1 - direction" switches between the
	 * two.
	 */
	private static final int DESCENDING = 1;
	private int direction = DESCENDING;

	/**
	 * Constructor: no sort column, descending direction
	 */
	public ViewerComparatorCredentialsTable() {
		// -1 means no column has been clicked yet, and compare then keeps every pair equal.
		propertyIndex = -1;
		direction = DESCENDING;
	}

	/**
	 * Method to return the SWT sort direction for the table column
	 */
	public int getDirection() {
		return direction == 1 ? SWT.DOWN : SWT.UP;
	}

	/**
	 * Method to set the property index according to the column that has been clicked
	 */
	public void setColumn(int column) {
		// Clicking the same column again reverses the order. A new column always starts
		// descending.
		if (column == this.propertyIndex) {
			// Same column as last sort; toggle the direction
			direction = 1 - direction;
		} else {
			// New column; do a descending sort
			this.propertyIndex = column;
			direction = DESCENDING;
		}
	}

	/**
	 * Method to perform the sorting
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		CredentialManagerModel cm1 = (CredentialManagerModel) e1;
		CredentialManagerModel cm2 = (CredentialManagerModel) e2;

		int rc = 0;

		switch (propertyIndex) {
		case -1:
			break;

		case 1:
			// Column 1 (project name) ignores case, but column 2 (user name) is case sensitive.
			rc = cm1.getProjectName().compareToIgnoreCase(cm2.getProjectName());
			break;
		case 2:
			rc = cm1.getUserName().compareTo(cm2.getUserName());
			break;
		default:
			rc = 0;
		}

		// If descending order, flip the direction
		if (direction == DESCENDING) {
			// A negated 0 stays 0, so unsorted or unknown columns keep their order in either
			// direction.
			rc = -rc;
		}

		return rc;
	}
}
