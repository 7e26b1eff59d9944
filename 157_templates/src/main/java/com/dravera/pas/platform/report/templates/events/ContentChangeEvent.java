package com.dravera.pas.platform.report.templates.events;

import com.dravera.pas.platform.report.templates.core.BlockType;

import java.util.EventObject;

/**
 * Fired when the content of a block changes; carries the new value as given by the caller.
 */
public class ContentChangeEvent extends EventObject {

	private final BlockType blockType;
	/**
	 * Typed as Object to match ITemplate.setBlockContent; HTMLTemplate only stores String values.
	 */
	private final Object changedValue;

	/**
	 * Constructor
	 * 
	 * @param source
	 * @param blockType
	 * @param changedValue
	 */
	public ContentChangeEvent(Object source, BlockType blockType, Object changedValue) {
		super(source);
		this.blockType = blockType;
		this.changedValue = changedValue;
	}

	/**
	 * @return the {@link BlockType}'s content that has been changed
	 */
	public BlockType getBlockType() {
		return blockType;
	}

	/**
	 * @return {@link Object} modified new content of the block
	 */
	public Object getChangedValue() {
		return changedValue;
	}
}
