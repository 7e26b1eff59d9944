package com.dravera.ssp.compiler.backend.generators.instanceTable;

import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;

import java.util.Comparator;

/**
 * Comparator to allow sorted insertion of IFlatInstance objects into lists and other data structures (see Collections#sort). 
 * If InstanceNumber of instance1 &lt; InstanceNumber of instance2, instance1 is considered smaller than instance2.
 *
 */
class InstanceTaskNumberComperator implements Comparator<IFlatInstance> {
	/**
	 * Orders by ascending instance number, for example 2 before 5, and equal numbers compare as 0.
	 * The explicit branches avoid subtraction, which could overflow on large numbers of opposite
	 * sign.
	 */
	@Override
	public int compare(final IFlatInstance instance1, final IFlatInstance instance2) {
		final int result;
		if(instance1.getInstanceNumber() < instance2.getInstanceNumber()) {
			result = -1;
		}
		else if(instance1.getInstanceNumber() == instance2.getInstanceNumber()) {
			result = 0;
		}
		else {
			result = 1;
		}
		return result;
	}
	
}
