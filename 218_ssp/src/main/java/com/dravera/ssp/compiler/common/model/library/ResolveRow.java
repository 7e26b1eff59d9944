/*
 * Mutable record for one function reference: a function id, an offset, an int named algorithm and
 * a long addendum. The constructors chain down to the four-argument one, so every field is
 * assigned in one place.
 */
package com.dravera.ssp.compiler.common.model.library;

import com.dravera.ssp.compiler.common.interfaces.code.IFunctionResolveRow;

public class ResolveRow implements IFunctionResolveRow {
	private static final long serialVersionUID = -7735452214153011047L;
	private long addendum;
	private int algorithm;
	private String functionId;
	private long offset;

	public ResolveRow() {
		// Defaults to an empty function id, with offset, algorithm and addendum all zero.
		this("", 0, 0);
	}

	public ResolveRow(String functionId, long offset, int algorithm) {
		// Sets addendum to zero when only id, offset and algorithm are given.
		this(functionId, offset, algorithm, 0);
	}

	public ResolveRow(String functionId, long offset, int algorithm, long addendum) {
		this.functionId = functionId;
		this.offset = offset;
		this.algorithm = algorithm;
		this.addendum = addendum;
	}

	@Override
	public long getAddendum() {
		return addendum;
	}

	@Override
	public int getAlgorithm() {
		return algorithm;
	}

	@Override
	public String getFunctionId() {
		return functionId;
	}

	@Override
	public long getOffset() {
		return offset;
	}

	public void setAddendum(long addendum) {
		this.addendum = addendum;
	}

	public void setAlgorithm(int algorithm) {
		this.algorithm = algorithm;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}
}
