package com.dravera.pas.pmulti.diagram.custom.variablewatch.gui;

import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

/**
 * Finds the instance of a block interface in an instance of the page's block (the instance an
 * editor shows), for the online values and the variable watch.
 */
public interface IBlockInterfaceInstanceFinder {

	/**
	 * @return the instance of the interface in the given parent instance, or null
	 */
	TInterfaceInstance findBII(BlockInterface blockInterface, TBlockInstance tParentBlock);
}
