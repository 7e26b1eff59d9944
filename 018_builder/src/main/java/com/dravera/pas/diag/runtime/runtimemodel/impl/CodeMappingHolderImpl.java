// The runtime model of the diagnostic server: what the diagnostic build steps keep for their documents.
package com.dravera.pas.diag.runtime.runtimemodel.impl;

import com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder;

/**
 * A plain field store for a code mapping: every getter returns what the matching setter last
 * stored, with no checks.
 */
public class CodeMappingHolderImpl implements CodeMappingHolder {

	/**
	 * Text fields start null until they are set.
	 */
	private String address;

	private String blockId;

	/**
	 * Both range ends start at 0, so an unset mapping reads as the range 0..0.
	 */
	private long fromRange;

	private long toRange;

	private String targetType;

	@Override
	public String getAddress() {
		return address;
	}

	@Override
	public void setAddress(String value) {
		address = value;
	}

	@Override
	public String getBlockId() {
		return blockId;
	}

	@Override
	public void setBlockId(String value) {
		blockId = value;
	}

	@Override
	public long getFromRange() {
		return fromRange;
	}

	@Override
	public void setFromRange(long value) {
		fromRange = value;
	}

	@Override
	public long getToRange() {
		return toRange;
	}

	@Override
	public void setToRange(long value) {
		toRange = value;
	}

	@Override
	public String getTargetType() {
		return targetType;
	}

	@Override
	public void setTargetType(String value) {
		targetType = value;
	}
}
