/*
 * Sorts the user-group table by the column last clicked. Column 1 compares names, ignoring case.
 * Columns 2 to 8 each map to a privilege id and compare whether each group holds that privilege.
 * setColumn sets the column and direction, which the viewer then uses through compare and
 * getDirection.
 */
package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.logic.controllers.PrivilegeController;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

/**
 * 	ViewComparator class is used by the viewer
 * 	to sort the user group columns and privilege icons
 * 
 * 
 * */
public class ViewerComparatorGroupTable extends ViewerComparator {

	/**
	 * -1 means no column chosen yet, and compare then returns 0, so the viewer's order stays as it
	 * is.
	 */
	private int propertyIndex;

	private static final int DESCENDING = 1;

	/**
	 * 1 is descending and 0 is ascending; setColumn toggles between them.
	 */
	private int direction = DESCENDING;

	/**
	 * Constructor
	 */
	public ViewerComparatorGroupTable() {
		this.propertyIndex = -1;
		direction = DESCENDING;
	}

	/**
	 * @return Direction.
	 */
	public int getDirection() {
		// Maps the internal value to the SWT sort-indicator constant for the column header.
		return direction == 1 ? SWT.DOWN : SWT.UP;
	}

	public void setColumn(int column) {
		if (column == this.propertyIndex) {
			// Clicking the same column again toggles 1 to 0 or 0 to 1. Clicking a new column
			// always starts descending.
			direction = 1 - direction;
		} else {
			this.propertyIndex = column;
			direction = DESCENDING;
		}
	}

	/**
	 *	compares two user groups by name or by whether they
	 *  have the privilege shown in an icon column
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		UserGroup g1 = (UserGroup) e1;
		UserGroup g2 = (UserGroup) e2;
		int rc = 0;

		switch (propertyIndex) {
		case -1:
			break;
		case 1:
			rc = g1.getName().compareToIgnoreCase(g2.getName());
			break;
		case 2:
			rc = findRCForImageColumn(g1, g2, 1001);
			break;
		case 3:
			rc = findRCForImageColumn(g1, g2, 1002);
			break;
		case 4:
			rc = findRCForImageColumn(g1, g2, 1003);
			break;
		case 5:
			rc = findRCForImageColumn(g1, g2, 1004);
			break;
		case 6:
			rc = findRCForImageColumn(g1, g2, 1005);
			break;
		case 7:
			rc = findRCForImageColumn(g1, g2, 1006);
			break;
		case 8:
			rc = findRCForImageColumn(g1, g2, 1007);
			break;
		default:
			rc = 0;
		}


		// If descending order, flip the direction
		if (direction == DESCENDING) {
			// Example: sorting by a privilege column, a group holding it gets 1 from
			// findRCForImageColumn. That becomes -1 when descending, so groups holding the
			// privilege come first. Names sort Z to A on the first click.
			rc = -rc;
		}
		return rc;
	}


	/**
	 * Returns 1 if only g1 holds the privilege, -1 if only g2 holds it, and 0 if both or neither
	 * hold it.
	 */
	private int findRCForImageColumn(UserGroup g1, UserGroup g2, int privilegeId) {
		boolean g1CanDoP = PrivilegeController.doesPrivilegeExistInGroup(g1, privilegeId);
		boolean g2CanDoP = PrivilegeController.doesPrivilegeExistInGroup(g2, privilegeId);
		if (g1CanDoP && !g2CanDoP)
			return 1;
		if (!g1CanDoP && g2CanDoP)
			return -1;
		return 0;
	}

}
