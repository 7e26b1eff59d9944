/*
 * Filters watched variables down to those whose supported service is FORCE, keeping their order
 * and leaving the input list unchanged.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce.dialogs;

import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the force user interface.
 */
public final class ForceGUIUtilities {

	private ForceGUIUtilities() {
	}

	/**
	 * @return the variables of the given ones that support forcing (a new list)
	 */
	public static List<WatchedVariable> removeNonForceableVars(List<WatchedVariable> variables) {
		List<WatchedVariable> forceable = new ArrayList<WatchedVariable>();
		for (WatchedVariable var : variables) {
			// Identity comparison on the enum, so a variable with any other service value is
			// dropped; a null input list throws on iteration.
			if (var.getServicesSupported() == ServicesSupported.FORCE) {
				forceable.add(var);
			}
		}
		return forceable;
	}
}
