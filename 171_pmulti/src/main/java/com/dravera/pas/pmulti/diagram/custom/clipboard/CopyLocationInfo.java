/*
 * Holds one clipboard entry, either a block or a connection, plus four coordinate fields that are
 * set after construction.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.pmulti.diagram.custom.edit.commands.BlockInformation;

/**
 * An entry of the multi clipboard: a copied block with its place, or a copied connection with the
 * places of its two ends (x -1 for the input column, -2 for the output column, else the grid
 * column; y the row).
 */
public class CopyLocationInfo {

	/**
	 * Exactly one of blockInfo and connInfo is non-null, fixed by which constructor ran.
	 */
	private final BlockInformation blockInfo;

	private final PmultiCopyAction.ConnInfo connInfo;

	/**
	 * The coordinates start at 0 and change only through the setters. For a connection, source and
	 * target hold its two ends' places in the encoding the class comment gives.
	 */
	private int sourceX;

	private int sourceY;

	private int targetX;

	private int targetY;

	public CopyLocationInfo(BlockInformation blockInfo) {
		this.blockInfo = blockInfo;
		this.connInfo = null;
	}

	public CopyLocationInfo(PmultiCopyAction.ConnInfo connInfo) {
		this.blockInfo = null;
		this.connInfo = connInfo;
	}

	/**
	 * @return the copied block, or null for a connection
	 */
	public BlockInformation getBlockInfo() {
		return blockInfo;
	}

	/**
	 * @return the copied connection, or null for a block
	 */
	public PmultiCopyAction.ConnInfo getConnInfo() {
		return connInfo;
	}

	public int getSourceX() {
		return sourceX;
	}

	public void setSourceX(int sourceX) {
		this.sourceX = sourceX;
	}

	public int getSourceY() {
		return sourceY;
	}

	public void setSourceY(int sourceY) {
		this.sourceY = sourceY;
	}

	public int getTargetX() {
		return targetX;
	}

	public void setTargetX(int targetX) {
		this.targetX = targetX;
	}

	public int getTargetY() {
		return targetY;
	}

	public void setTargetY(int targetY) {
		this.targetY = targetY;
	}
}
