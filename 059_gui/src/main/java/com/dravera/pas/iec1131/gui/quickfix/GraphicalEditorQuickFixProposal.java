package com.dravera.pas.iec1131.gui.quickfix;

import org.eclipse.swt.graphics.Image;

/**
 * Base for quick fix proposals in the graphical editor; it only holds the label and optional icon,
 * and the fix itself is left to subclasses.
 */
public abstract class GraphicalEditorQuickFixProposal {
	private String _text;
	private Image _image;
	
	/**
	 * Constructor for superclass
	 * @param text text displayed in proposal
	 * @param image image to show. May be null if there is none
	 */
	protected GraphicalEditorQuickFixProposal(String text, Image image) {
		super();
		_text = text;
		_image = image;
	}
	
	/**
	 * Returns the text to show to the user
	 * @return text to show to the user
	 */
	public String getText() {
		return _text;
	}

	/**
	 * Returns the image to show to the user
	 * @return image to show to the user. May be null
	 */
	public Image getImage() {
		return _image;
	}
}
