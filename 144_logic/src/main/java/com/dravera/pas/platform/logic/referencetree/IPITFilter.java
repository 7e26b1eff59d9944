package com.dravera.pas.platform.logic.referencetree;

/**
 * A filter of the platform instance tree. Visitors ask it whether a node is kept; the same
 * filters serve as viewer filters, so the call has the shape of a viewer filter's select.
 */
public interface IPITFilter {

	/**
	 * @param parentElement the parent of the element, may be null
	 * @param element the node being tested
	 * @return true if the element is kept, false if it is filtered out
	 */
	public boolean select(Object parentElement, Object element);
}
