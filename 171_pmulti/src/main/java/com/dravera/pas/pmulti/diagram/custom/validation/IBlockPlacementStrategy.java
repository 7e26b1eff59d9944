package com.dravera.pas.pmulti.diagram.custom.validation;

import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;

import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * Decides which kinds of blocks a cell of a page may hold.
 */
public interface IBlockPlacementStrategy {

	/**
	 * @return whether a block of the element type may be placed in the cell
	 */
	boolean isPlacementAllowed(AbstractContainer container, IElementType elementType);
}
