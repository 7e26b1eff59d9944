/*
 * Orders functions by id using natural String ordering; nulls sort first, and two nulls compare
 * equal.
 */
package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.functions;

import com.dravera.pas.motion.safetycard.common.model.dis.Function;

import java.util.Comparator;

public class FunctionComparitor implements Comparator<Function> {

	@Override
	public int compare(Function functionA, Function functionB) {
		int result = 0;
		if (functionA == null && functionB == null) {
			result = 0;
		} else if (functionA == null && functionB != null) {
			result = -1;
		} else if (functionA != null && functionB == null) {
			result = 1;
		} else {
			String ioAddressA = functionA.getId();
			String ioAddressB = functionB.getId();
			// Non-null functions need a non-null id here, because compareTo is called on the first
			// function's id.
			result = ioAddressA.compareTo(ioAddressB);
		}
		return result;
	}

}
