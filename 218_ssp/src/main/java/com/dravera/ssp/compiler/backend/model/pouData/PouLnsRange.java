/*
 * Immutable pair of begin and end values for an LNS range; the constructor does not check that
 * begin is at most end.
 */
package com.dravera.ssp.compiler.backend.model.pouData;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IPouLnsRange;

public class PouLnsRange implements IPouLnsRange {

	private static final long serialVersionUID = -4497559329947521317L;
	private final long begin;
	private final long end;

	public PouLnsRange(final long begin, final long end) {
		this.begin = begin;
		this.end = end;
	}

	@Override
	public long getBegin() {
		return begin;
	}

	@Override
	public long getEnd() {
		return end;
	}

}
