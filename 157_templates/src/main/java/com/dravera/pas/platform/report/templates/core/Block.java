package com.dravera.pas.platform.report.templates.core;

/**
 * The interface {@code Block} declares the contract to be supported by the
 * contents of the sections of the Report Template.
 *
 */
public interface Block {

	/**
	 * Method returns current height of the block
	 * 
	 * @return {@link Size} current height of the block
	 */
	public Size getHeight();

	/**
	 * Method updates the height of the block.
	 * 
	 * @param height
	 *            height of the block
	 */
	public void setHeight(final Size height);

	/**
	 * Method returns current width of the block.
	 * 
	 * @return {@link Size} current width of the block
	 */
	public Size getWidth();

	/**
	 * Method updates the width of the block.
	 * 
	 * @param width
	 *            width of the block
	 */
	public void setWidth(final Size width);

	/**
	 * @return content of the current block
	 */
	public String getContent();

	/**
	 * Method updates the current block contents.
	 * 
	 * @param content
	 *            text content to be updated
	 */
	public void setContent(final String content);

	/**
	 * @return type of the current block
	 */
	public BlockType getBlockType();

	/**
	 * Method to compare the block supplied for equality.
	 * 
	 * @param htmlBlock
	 * 
	 * @return true if contents of the supplied block are equal to current block
	 */
	public boolean sameAs(final Block htmlBlock);
}
