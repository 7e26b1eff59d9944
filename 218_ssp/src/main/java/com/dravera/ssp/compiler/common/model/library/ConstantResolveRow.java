/*
 * Mutable record for one constant reference: an offset in the code, an offset in the constant pool
 * and an int named algorithm. All three stay zero until set, and both offsets are longs, so values
 * beyond the int range fit.
 */
package com.dravera.ssp.compiler.common.model.library;

import com.dravera.ssp.compiler.common.interfaces.code.IConstantResolveRow;

public class ConstantResolveRow implements IConstantResolveRow {

	private static final long serialVersionUID = -3778682888881144526L;
	private long codeOffset;
	private long constantPoolOffset;
	private int algorithm;

	public long getCodeOffset() {
		return codeOffset;
	}

	public void setCodeOffset(long codeOffset) {
		this.codeOffset = codeOffset;
	}

	public long getConstantPoolOffset() {
		return constantPoolOffset;
	}

	public void setConstantPoolOffset(long constantPoolOffset) {
		this.constantPoolOffset = constantPoolOffset;
	}

	public int getAlgorithm() {
		return algorithm;
	}

	public void setAlgorithm(int algorithm) {
		this.algorithm = algorithm;
	}
}
