/*
 * Extends the outline content to Sx6OutlineData inputs: their dynamic items are refreshed and
 * their root becomes the one top element. Every other input goes to the base provider.
 */
package com.dravera.pas.motion.safetycard.common.gui.sx6;

import com.dravera.pas.motion.safetycard.common.gui.part.outline.OutlineViewContentProvider;

/**
 * Content of the SX6 card outline: the root item of the {@link Sx6OutlineData} and the children of
 * each item.
 */
public class Sx6OutlineViewContentProvider extends OutlineViewContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Sx6OutlineData) {
			// each refresh of the outline brings its safety function and axis items up to date
			((Sx6OutlineData) inputElement).updateDynamicItems();
			return new Object[] { ((Sx6OutlineData) inputElement).getRoot() };
		}
		// OutlineData, OutlineItem and all other inputs are handled exactly as in the base
		// provider.
		return super.getElements(inputElement);
	}
}
