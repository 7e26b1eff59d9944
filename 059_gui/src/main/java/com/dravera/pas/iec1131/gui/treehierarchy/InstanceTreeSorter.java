/*
 * Sorts instance tree nodes by name with case ignored, and puts the elements of the same array in
 * numeric index order.
 */
package com.dravera.pas.iec1131.gui.treehierarchy;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Order of the instance tree nodes: by name, case ignored (the elements of an array by index, as
 * their names end in it); nodes of other kinds keep their order.
 */
public class InstanceTreeSorter extends ViewerSorter {

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		if (!(e1 instanceof IPlatformInstanceTreeNode) || !(e2 instanceof IPlatformInstanceTreeNode)) {
			return 0;
		}
		String n1 = ((IPlatformInstanceTreeNode) e1).getName();
		String n2 = ((IPlatformInstanceTreeNode) e2).getName();
		if (n1 == null || n2 == null) {
			return 0;
		}
		Integer i1 = index(n1);
		Integer i2 = index(n2);
		// When both names share the base before the last bracket (case ignored), "a[2]" and
		// "a[10]" compare as 2 against 10, so a[2] comes first, where plain text order would put
		// a[10] first.
		if (i1 != null && i2 != null && n1.substring(0, n1.lastIndexOf('[')).equalsIgnoreCase(n2.substring(0, n2.lastIndexOf('[')))) {
			return i1.compareTo(i2);
		}
		return n1.compareToIgnoreCase(n2);
	}

	/** The index of an array element name ("a[12]" gives 12), null for other names. */
	private static Integer index(String name) {
		int open = name.lastIndexOf('[');
		if (open < 0 || !name.endsWith("]")) { //$NON-NLS-1$
			return null;
		}
		try {
			// The text between the brackets is trimmed, so "a[ 3 ]" gives 3, while "a[x]" or an
			// index beyond int range gives null.
			return Integer.valueOf(name.substring(open + 1, name.length() - 1).trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
