package com.dravera.pas.platform.report.templates.core;

/**
 * Interface to support changes in block selection in the report template.
 */
public interface IBlockSelectionListener {

	/**
	 * Based on the block type, the selected block is updated to be displayed.
	 * 
	 * @param event
	 *            event describing the block that has gained selection
	 */
	public void selectionChanged(BlockSelectionEvent event);
}
