/*
 * Names the watch list of a structured interface after its block's instance path and its own name,
 * and hands such lists to VariableWatchLogicControl for power flow watching.
 */
package com.dravera.pas.pmulti.diagram.custom.variablewatch.utils;

import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

/**
 * The watch list of a structured (complex) interface of a power flow page: its elements are
 * watched in a list of their own, named after the interface's instance.
 */
public class PmultiPowerFlowComplex {

	/**
	 * @return the name of the watch list of the interface instance's elements
	 */
	public String createListNameForComplexType(TInterfaceInstance interfaceInstance) {
		// Example: block path "A.B" and interface "x" give "A.B.x". The interface must have a
		// block.
		return interfaceInstance.getBlock().getInstancePathAsString() + "." + interfaceInstance.getName(); //$NON-NLS-1$
	}

	/**
	 * Watches the list on the power flow page.
	 */
	public void updateListAndStartWatching(WatchList list) {
		// A null list is ignored.
		if (list != null) {
			VariableWatchLogicControl.getInstance().addPowerflowWatchlist(list);
		}
	}
}
