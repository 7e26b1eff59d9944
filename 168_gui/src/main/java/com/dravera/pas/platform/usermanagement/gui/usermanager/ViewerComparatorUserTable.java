/*
 * Sorts the user table by the column last clicked: column 1 by user name and column 2 by group
 * name, both ignoring case. Column and direction follow the same click-to-toggle rules as in the
 * group table comparator.
 */
package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.usermanagement.DefinedUser;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

/**
 * 	ViewComparator class is used by the viewer
 * 	to sort the user table columns
 * 
 * 
 * */
public class ViewerComparatorUserTable extends ViewerComparator {

	/**
	 * -1 until a column is chosen, and compare returns 0 then.
	 */
	private int propertyIndex;

	private static final int DESCENDING = 1;

	private int direction = DESCENDING;

	/**
	 * Constructor
	 */
	public ViewerComparatorUserTable() {
		this.propertyIndex = -1;
		direction = DESCENDING;
	}

	/**
	 * @return Direction.
	 */
	public int getDirection() {
		return direction == 1 ? SWT.DOWN : SWT.UP;
	}

	public void setColumn(int column) {
		if (column == this.propertyIndex) {
			// Repeating the column toggles between 1 (descending) and 0 (ascending). Clicking a
			// new column resets to descending.
			direction = 1 - direction;
		} else {
			this.propertyIndex = column;
			direction = DESCENDING;
		}
	}

	/**
	 *	compares two users by name or by user group name
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		DefinedUser u1 = (DefinedUser) e1;
		DefinedUser u2 = (DefinedUser) e2;
		int rc = 0;

		switch (propertyIndex) {
		case -1:
			break;
		case 1:
			rc = u1.getName().compareToIgnoreCase(u2.getName());
			break;
		case 2:
			// A user without a group counts as "", so such users sort before named groups in
			// ascending order and after them in descending order.
			String group1 = u1.getUserGroup() != null ? u1.getUserGroup().getName() : "";
			String group2 = u2.getUserGroup() != null ? u2.getUserGroup().getName() : "";
			rc = group1.compareToIgnoreCase(group2);
			break;
		default:
			rc = 0;
		}
		// If descending order, flip the direction
		if (direction == DESCENDING) {
			// Descending negates the result, e.g. names "anna" and "Bert" compare as -1 and become
			// 1, so "Bert" comes first.
			rc = -rc;
		}
		return rc;
	}

}
