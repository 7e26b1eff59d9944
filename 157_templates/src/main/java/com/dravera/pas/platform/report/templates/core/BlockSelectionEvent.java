package com.dravera.pas.platform.report.templates.core;

import java.util.EventObject;

/**
 * Block selection event.
 */
public class BlockSelectionEvent extends EventObject {

	/**
	 * Type of the block that gained selection; may be null if the caller passes null.
	 */
	private final BlockType blockType;

	/**
	 * Constructor.
	 * 
	 * @param source
	 *            event source
	 */
	public BlockSelectionEvent(final Object source, final BlockType blockType) {
		super(source);
		this.blockType = blockType;
	}

	/**
	 * @return the {@link BlockType} which has been selected.
	 */
	public BlockType getBlockType() {
		return blockType;
	}
}
