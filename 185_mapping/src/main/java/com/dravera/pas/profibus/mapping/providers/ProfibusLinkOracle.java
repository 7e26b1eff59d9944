/*
 * Static helpers that read a logical-address link's element types to tell failsafe links and
 * consumption links apart.
 */
package com.dravera.pas.profibus.mapping.providers;

import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ProfibusLinkOracle {

	private ProfibusLinkOracle() {
		// No instances
	}

	public static boolean isFSLink(Link l) {
		// A link needs at least five elements, and element 2 must have the Profibus link class;
		// otherwise isFSLink, and through it isConsumption, throws IllegalStateException.
		if (l.getElements().length < 5) {
			throw new IllegalStateException("");
		}

		if (!(l.getElements()[2].getType()
				.compareTo(Link.Domain.PROFIBUS.getLinkClass()) == 0)) {
			throw new IllegalStateException("");
		}

		String moduleName = l.getElements()[3].getType();
		return isFailsafeTopLevelModuleType(moduleName);
	}

	private static boolean isFailsafeTopLevelModuleType(String name) {
		Set<String> fModuleNames = new HashSet<String>(
				Arrays.asList("F_32IX_32IX_32OX_32OX", "F_32IX_IWA2_32OX_OWA2",
						"F_IWA4_OWA4"));
		return fModuleNames.contains(name);
	}

	public static boolean isConsumption(Link l) {

		// For a failsafe link, element 3 holds one of the three failsafe module names, so the type
		// is read from element 4 and must contain I_; other links test element 3 for any I.
		if (!isFSLink(l)) {
			String moduleName = l.getElements()[3].getType();
			return moduleName.contains("I");
		} else {
			String moduleName = l.getElements()[4].getType();
			return moduleName.contains("I_");
		}

	}
}
