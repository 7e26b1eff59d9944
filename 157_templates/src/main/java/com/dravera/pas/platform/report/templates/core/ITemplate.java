package com.dravera.pas.platform.report.templates.core;

import java.io.File;
import java.io.IOException;

/**
 * The {@link ITemplate} interface declares the API methods for the handling the
 * Report Template.
 *
 */
public interface ITemplate {

	/**
	 * Method returns the template file.
	 * 
	 * @return {@link File} representing the template file
	 */
	public File getFile();

	/**
	 * Method returns the template name.
	 * 
	 * @return {@link String} representing the template name
	 */
	public String getName();

	/**
	 * Method sets the content of the block.
	 * 
	 * @param blockType
	 * @param content
	 *            Object
	 */
	public void setBlockContent(final BlockType blockType, Object content);

	/**
	 * Method sets the size of the block.
	 * 
	 * @param blockType
	 * @param size
	 * @param sizeType
	 */
	public void setBlockSize(final BlockType blockType, final Size size, final SizeType sizeType);

	/**
	 * Sets the height of the block from a height in pixels, kept in the block's unit.
	 * 
	 * @param blockType
	 * @param pixels
	 */
	public void setBlockHeight(final BlockType blockType, final Double pixels);

	/**
	 * @param file
	 *            representing the template file
	 * @return true if template load operation was a success
	 */
	public boolean loadTemplate(final File file);

	/**
	 * Method to save the current template contents to the corresponding
	 * template file.
	 * 
	 * @param file
	 * @return true if save operation is a success, else false
	 * @throws IOException
	 */
	public boolean save(File file) throws IOException;

	/**
	 * @return {@link String} encoding used for the template file
	 */
	public String getEncoding();

	/**
	 * Method returns the current state of the template. A template is set to
	 * dirty if the value of any block has been updated.
	 * 
	 * @return boolean representing the to be saved state of the current template
	 */
	public boolean isDirty();

	/**
	 * Method returns the content of the specified block.
	 * 
	 * @param blockType
	 * @return {@link Object}
	 */
	public Object getBlockContent(final BlockType blockType);

	/**
	 * Method returns the size of the specified block.
	 * 
	 * @param blockType
	 * @param sizeType
	 * @return Size
	 */
	public Size getBlockSize(BlockType blockType, SizeType sizeType);

	/**
	 * Supported block types in the current implementation.
	 * 
	 * @return BlockType[]
	 */
	public BlockType[] getBlockTypes();

	/**
	 * Add the specified Block to the template.
	 * 
	 * @param block
	 * @return {@link Block} if previously a block with same block type existed
	 */
	public Block addBlock(final Block block);

	/**
	 * @return {@link Block} of the specified type
	 */
	public Block getBlock(BlockType blockType);
}
