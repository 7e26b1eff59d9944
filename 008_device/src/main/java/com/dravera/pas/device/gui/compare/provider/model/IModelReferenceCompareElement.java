package com.dravera.pas.device.gui.compare.provider.model;

import org.eclipse.emf.ecore.EObject;

/**
 * For compare elements that can point the user back to a model node.
 */
public interface IModelReferenceCompareElement {

	/**
	 * @return EObject The model whose node can be selected for this element.
	 */	
	public EObject getModel();
	
}
