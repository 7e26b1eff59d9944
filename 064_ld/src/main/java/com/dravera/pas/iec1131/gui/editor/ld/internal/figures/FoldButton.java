/*
 * Button-styled clickable whose contents, when built with a text, is an opaque label that setText
 * later updates; the default constructor sets no contents.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.Clickable;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.KeyEvent;
import org.eclipse.draw2d.Label;

public class FoldButton extends Clickable {
	
	private Label _label  = new Label();
	
	
	public FoldButton() {
		setStyle(STYLE_BUTTON);
	}
	
	public FoldButton(String string) {
		this();
		setContents(_label);
		_label.setText(string);
		
		_label.setOpaque(true);
	}
	
	public void setText(String text) {
		_label.setText(text);
	}
	
	protected void init() {
		super.init();
		setBackgroundColor(ColorConstants.button);
	}
	
	public Label getLabel() {
		return _label ;
	}

	/**
	 * Marks the key release as consumed before the default handling runs.
	 */
	public void handleKeyReleased(KeyEvent event) {
		event.consume();
		super.handleKeyReleased(event);
	}
	
}
