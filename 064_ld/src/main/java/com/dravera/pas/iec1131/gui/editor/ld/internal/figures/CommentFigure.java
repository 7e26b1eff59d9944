/*
 * Shows a comment as wrapping dark green text in the comment font on an opaque flow page with a
 * small margin. setComment and getComment write and read the one text flow, which getText and
 * getMessage both return.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.TextFlow;

public class CommentFigure extends FlowPage {

	// This border will add a small margin around the label.
	private final Border TOOLTIP_BORDER = new MarginBorder(0, 2, 1, 0);
	private TextFlow _message ;
	
	public CommentFigure(){
		setOpaque(true);
		setBorder(TOOLTIP_BORDER);
		_message = new TextFlow();
		_message.setText("");
		_message.setForegroundColor(ColorConstants.darkGreen);
		_message.setFont(SWTConstants.COMMENT_FONT);
		add(_message);	
		}
	
	public void setComment(String txt){
		_message.setText(txt);
	}
	public String getComment(){
		return _message.getText();
	}

	public TextFlow getText() {
		return _message;
		
	}
	public TextFlow getMessage() {
		
		return _message;
	}
	
}
