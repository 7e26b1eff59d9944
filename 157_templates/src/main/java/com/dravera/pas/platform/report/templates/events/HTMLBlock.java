package com.dravera.pas.platform.report.templates.events;

import com.dravera.pas.platform.report.templates.core.Block;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.Size;

/**
 * Implementation of a section of the HTML page of the report template.
 *
 */
public class HTMLBlock implements Block {

	/**
	 * Null until set, whether by the caller or from an inline height style on load.
	 */
	private Size height;
	private Size width;
	private String content;
	private final BlockType blockType;

	public HTMLBlock(final BlockType blockType) {
		this.blockType = blockType;
	}

	/**
	 * @return the htmlContent of the the current block
	 */
	@Override
	public String getContent() {
		return content;
	}

	/**
	 * @return the height
	 */
	@Override
	public Size getHeight() {
		return height;
	}

	/**
	 * @return the blockType
	 */
	@Override
	public BlockType getBlockType() {
		return blockType;
	}

	/**
	 * 
	 * @param height
	 *            the height to set
	 */
	@Override
	public void setHeight(final Size height) {
		this.height = height;
	}

	/**
	 * Method updates the HTML content of Block.
	 * 
	 * @param htmlString
	 *            the htmlContent to set
	 */
	@Override
	public void setContent(final String htmlString) {
		this.content = htmlString;
	}

	/**
	 * @return the width
	 */
	@Override
	public Size getWidth() {
		return width;
	}

	/**
	 * @param width
	 *            the width to set
	 */
	@Override
	public void setWidth(final Size width) {
		this.width = width;
	}

	/**
	 * Two HTML blocks are same if they have the same Structure and Style.
	 *
	 * @see Block#sameAs(Block)
	 */
	@Override
	public boolean sameAs(Block htmlBlock) {

		// The supplied block must not be null, and its content must not be null either.
		String blockHTMLContent = htmlBlock.getContent();
		Size blockHeight = htmlBlock.getHeight();

		// Content is compared without regard to case.
		boolean sameStructure = blockType == htmlBlock.getBlockType() && blockHTMLContent.equalsIgnoreCase(getContent());
		boolean sameStyle = true;
		// A size that this block does not have is not compared.
		sameStyle = (width == null ? true : width.equals(htmlBlock.getWidth())) && (height == null ? true : height.equals(blockHeight));

		if (sameStructure && sameStyle) {
			return true;
		}
		return false;
	}
}
