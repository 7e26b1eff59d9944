/*
 * Holds one word-wrapping text flow in an opaque page; the text and default-message setters
 * forward to it, and preferred size uses a fixed width.
 */
package com.dravera.pas.iec1131.gui.editor.ld.hover;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.text.FlowPage;

public class FlowFigure extends FlowPage {
	private TextFlowWithDefault message;

	public FlowFigure(String text) {
		setOpaque(true);
		message = new TextFlowWithDefault();
		message.setText(text);
		add(message);
	}

	public void setText(String text) {
		message.setText(text);
	}
	
	public void setDefaultMessage(String text){
		message.setDefaultMessage(text);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Figure#getPreferredSize(int, int)
	 */
	@Override
	public Dimension getPreferredSize(int wHint, int hHint) {
		// Caller hints are ignored: text wraps at 300 pixels with unbounded height, and the width
		// is then capped at 300.
		Dimension d = super.getPreferredSize(300, -1);
		if(d.width>300) d.width = 300;
		return d;

	}

}
