/*
 * Defines the two steps of a compare filter: canProcess picks the nodes it acts on, and filter
 * trims them. It also provides a plain value element that a filter can put in place of a
 * difference's sides.
 */
package com.dravera.pas.device.gui.compare.editor;

import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.swt.graphics.Image;

/**
 * A filter of the differences of a device compare (say, to keep the failsafe ones only): it
 * tells which category nodes it processes and trims their subtrees.
 */
public interface IFilterDiffNode {

	/**
	 * @return whether the filter processes the node (a category node of the compare)
	 */
	boolean canProcess(DiffNode diffNode);

	/**
	 * Removes the children of the node that the filter drops.
	 * 
	 * @return whether the node keeps differences after filtering
	 */
	boolean filter(DiffNode node);

	/**
	 * A side of a difference that shows only its value, put where a filter replaces the original
	 * elements of a difference.
	 */
	class TreeValueTypeElement implements ITypedElement {

		private final String value;

		public TreeValueTypeElement(String value) {
			this.value = value;
		}

		@Override
		public String getName() {
			// The value is the element's whole display: it serves as the name, there is no image
			// and the type is unknown.
			return value;
		}

		@Override
		public Image getImage() {
			return null;
		}

		@Override
		public String getType() {
			return ITypedElement.UNKNOWN_TYPE;
		}
	}
}
