package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;

/**
 * Validates connections between block interfaces; the page uses it to tell which interfaces a
 * connection being drawn from an interface could reach.
 */
public interface IConnectionValidationManager
{
	/**
	 * True when a connection between the two interfaces (an output and an input, in either order)
	 * would be valid, so the target is to be highlighted.
	 */
	boolean shouldHighlightInterface(BlockInterface source, BlockInterface target);

	/**
	 * True when the connection from the output to the input is valid (data types, safety, ...).
	 */
	boolean isValid(OutputInterface srcInterface, InputInterface trgInterface);
}
