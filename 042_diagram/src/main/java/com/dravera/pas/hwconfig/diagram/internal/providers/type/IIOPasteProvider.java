package com.dravera.pas.hwconfig.diagram.internal.providers.type;

import com.dravera.pas.hwconfig.model.IOPoint;

/**
 * Pastes the settings of a copied I/O point onto the I/O point it was made for.
 */
public interface IIOPasteProvider {

	/**
	 * Replaces the settings of the target I/O point with those of the copied one.
	 * 
	 * @param pasteToProductClass the product class of the target's module
	 * @param fromIOPoint the copied I/O point
	 * @param fromIOPointIndex the position of the copied I/O point in its module
	 * @param fromIOPointDevCl the catalogue device id of the copied I/O point's module
	 * @param pasteFromIOPointProdCl the product class of the copied I/O point's module
	 */
	void replace(String pasteToProductClass, IOPoint fromIOPoint, int fromIOPointIndex, int fromIOPointDevCl,
			String pasteFromIOPointProdCl);
}
