/*
 * Interface for passing a block height change on to the template listeners.
 */
package com.dravera.pas.platform.report.templates.core;

import com.dravera.pas.platform.report.templates.events.BlockHeightChangeEvent;

/**
 * Tells the template listeners that a block of a template got a new height.
 */
public interface IBlockHeightNotifier {

	public void notifyBlockHeightChange(BlockHeightChangeEvent event);
}
