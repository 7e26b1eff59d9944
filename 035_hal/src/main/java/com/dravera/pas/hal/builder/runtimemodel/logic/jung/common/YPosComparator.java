/*
 * Compares only y positions, so vertices on the same row compare equal and keep their order under
 * a stable sort.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

import java.util.Comparator;

/**
 * Orders vertices by their y position (row), upwards or downwards.
 */
public class YPosComparator implements Comparator<EVertex> {

	private final SortOrder _order;

	public YPosComparator(SortOrder order) {
		_order = order;
	}

	@Override
	public int compare(EVertex v0, EVertex v1) {
		// Integer.compare avoids the overflow a subtraction could give; e.g. y 2 against 5 is
		// negative ascending and positive descending.
		int c = Integer.compare(v0.getYPos(), v1.getYPos());
		return _order == SortOrder.DESCENDING ? -c : c;
	}
}
