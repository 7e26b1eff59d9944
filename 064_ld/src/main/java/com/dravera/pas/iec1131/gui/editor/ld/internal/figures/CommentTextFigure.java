/*
 * Holds a comment's full text and shows the whole text, its first line followed by " ...", or a
 * default placeholder when the text is blank. A folded flag, flipped by every foldComment call,
 * decides whether setComment shortens what it shows.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.swt.graphics.Color;

public class CommentTextFigure extends FlowPage {

	// This border will add a small margin around the label.
	private final Border TOOLTIP_BORDER = new MarginBorder(0, 2, 1, 0);
	private TextFlow _message ;
	/**
	 * Full text kept apart from the shown text; blank or null input stores an empty string, and
	 * getComment then returns the placeholder instead.
	 */
	private String fullComment= "";
	private boolean _folded=false;;
	public CommentTextFigure(){
		setOpaque(true);
		setBorder(TOOLTIP_BORDER);
		_message = new TextFlow();
		_message.setText(ResourceMessages.Ladder_default_comment);
		_message.setFont(SWTConstants.COMMENT_FONT);
		
		add(_message);	
		}
	
	public void setComment(String txt){
		if(txt == null || txt.trim().isEmpty())
		{
			_message.setText(ResourceMessages.Ladder_default_comment);
			fullComment ="";
		}
		else
		{
			fullComment=txt;
			// Shortening cuts at the first carriage return, so "a\rb" is shown as "a ...".
			if(_folded && fullComment.indexOf('\r') != -1)
			{
				_message.setText(fullComment.substring(0,fullComment.indexOf('\r'))+" ...");
			}
			else _message.setText(txt);
		}
		
	}
	
	public String getComment(){
		if(fullComment == null || fullComment.trim().isEmpty())
		return ResourceMessages.Ladder_default_comment;
		else
		return fullComment;
	}

	public Color getMessageForegroundColor() {

		return _message.getForegroundColor();
	}

	public TextFlow getText() {
		return _message;
	}

	public void foldComment( boolean _folded)
	{
		// The argument, not the field, picks the branch: false with a carriage return shortens the
		// text; otherwise the full text or the placeholder is shown.
		if(!_folded && fullComment.indexOf('\r') != -1)
		{
			_message.setText((fullComment.substring(0,fullComment.indexOf('\r'))+" ..."));
		}
		else 
		if(fullComment == null || fullComment.trim().isEmpty())
		_message.setText(ResourceMessages.Ladder_default_comment);
		else
		_message.setText(fullComment);
		
		this._folded =(! this._folded);
	}

	
	
}
