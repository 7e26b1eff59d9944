/*
 * Status line field of the ladder editor that adds nothing to the platform item. Its id,
 * visibility and width in characters go unchanged to the platform constructor, which handles the
 * shown text and image.
 */
package com.dravera.pas.iec1131.gui.editor;

import org.eclipse.ui.texteditor.StatusLineContributionItem;

/**
 * A status line field of the ladder editor (remaining rungs, remaining elements of the rung): a
 * text with an image, or an error text with an error image when the count is exceeded.
 */
public class LadderStatusLineContributionItem extends StatusLineContributionItem {

	/**
	 * @param id ROW_COUNT or ELEMENT_COUNT, the field the ladder editor fills
	 * @param visible whether the field is shown
	 * @param widthInChars its width in characters
	 */
	public LadderStatusLineContributionItem(String id, boolean visible, int widthInChars) {
		super(id, visible, widthInChars);
	}
}
