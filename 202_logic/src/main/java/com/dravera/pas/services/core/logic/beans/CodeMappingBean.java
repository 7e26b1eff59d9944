/*
 * Holds one code mapping of the diagnostic server as five values. The constructor sets them once
 * and stores them as given, without checking them. The getters only return them, so an instance
 * never changes after it is built.
 */
package com.dravera.pas.services.core.logic.beans;

/**
 * A code mapping of the diagnostic server: the block (in the form "{device}.id") and the range of
 * codes it maps to an address and a target type.
 */
public class CodeMappingBean {

	private final String blockId;
	/**
	 * This is one end of the code range, with toRange as the other. Nothing here checks that
	 * fromRange is not above toRange.
	 */
	private final long fromRange;
	private final long toRange;
	private final String address;
	private final String targetType;

	public CodeMappingBean(String blockId, long fromRange, long toRange, String address, String targetType) {
		this.blockId = blockId;
		this.fromRange = fromRange;
		this.toRange = toRange;
		this.address = address;
		this.targetType = targetType;
	}

	public String getBlockId() {
		return blockId;
	}

	public long getFromRange() {
		return fromRange;
	}

	public long getToRange() {
		return toRange;
	}

	public String getAddress() {
		return address;
	}

	public String getTargetType() {
		return targetType;
	}
}
