/*
 * Picks a free name by appending the lowest unused number.
 */
package com.dravera.pas.platform.logic.util;

import java.util.Collection;

/**
 * Finds a name that is not taken yet.
 */
public class UniqueNameUtil {

	private UniqueNameUtil() {
	}

	/**
	 * @return the name if it is free, else the name with the lowest free number appended, e.g.
	 *         "Prog_1", "Prog_2"
	 */
	public static String getUniqueName(String name, Collection<String> takenNames) {
		if (!takenNames.contains(name)) {
			return name;
		}
		int i = 1;
		// Gaps are filled: with "Prog" and "Prog_2" taken, the result is "Prog_1".
		while (takenNames.contains(name + "_" + i)) { //$NON-NLS-1$
			i++;
		}
		return name + "_" + i; //$NON-NLS-1$
	}
}
