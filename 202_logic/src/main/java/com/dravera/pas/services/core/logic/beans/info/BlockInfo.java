/*
 * A mutable bean that describes one licensed block. A caller fills it through its setters in any
 * order. Until a value is set, the string fields stay null and the block value stays 0. No setter
 * checks its argument, so nulls, empty texts and negative values are kept as given.
 */
package com.dravera.pas.services.core.logic.beans.info;

/**
 * A block of a project that needs a licence: which library block, where it is used and its value
 * in licence points.
 */
public class BlockInfo {

	/**
	 * This is the id of the library block. The same id can show up in several BlockInfo objects
	 * that differ only in their location.
	 */
	private String blockId;
	private String name;
	private String blockDescription;
	private String blockLocation;
	private String blockVersion;
	/**
	 * This is an int that defaults to 0, so a bean whose value was never set counts as zero
	 * licence points.
	 */
	private int blockValue;

	public String getBlockId() {
		return blockId;
	}

	public void setBlockId(String blockId) {
		this.blockId = blockId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBlockDescription() {
		return blockDescription;
	}

	public void setBlockDescription(String blockDescription) {
		this.blockDescription = blockDescription;
	}

	/**
	 * @return where in the project the block is used
	 */
	public String getBlockLocation() {
		return blockLocation;
	}

	public void setBlockLocation(String blockLocation) {
		this.blockLocation = blockLocation;
	}

	public String getBlockVersion() {
		return blockVersion;
	}

	public void setBlockVersion(String blockVersion) {
		this.blockVersion = blockVersion;
	}

	/**
	 * @return the value of the block in licence points
	 */
	public int getBlockValue() {
		return blockValue;
	}

	public void setBlockValue(int blockValue) {
		this.blockValue = blockValue;
	}
}
