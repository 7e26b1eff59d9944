/*
 * Lays out a ladder comment row as a left column with fold controls and a comment text area in the
 * center. Clicking the fold button calls foldComment, which passes the stored flag to the text
 * area, swaps the fold icon image, sets or clears the info icon tooltip that shows the comment,
 * and then flips the flag. Highlighting, enabling and disabling only change background colours.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.enablement.ICanBeDisabled;
import com.dravera.pas.iec1131.gui.editor.ld.internal.LadderDiagramPlugin;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import org.eclipse.draw2d.ActionEvent;
import org.eclipse.draw2d.ActionListener;
import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.text.TextFlow;

public class CommentObjectFigure extends Figure implements ICanBeDisabled {
	
	private LadderLeftColumnFigure _left;
	private CommentTextFigure _right;
	/**
	 * Folded state; isCommentVisible returns its negation.
	 */
	private boolean _folded=false;
	
	public CommentObjectFigure(){
		setLayoutManager(new BorderLayout());	
		
		_left =(LadderLeftColumnFigure)createLeftBarFigure();
		add(_left,BorderLayout.LEFT);				
		_right=(CommentTextFigure)createTextFigure();		
		add(_right,BorderLayout.CENTER);		
		
		_left.getFoldButton().addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent event) {
				foldComment();
			}
		});
		
		
		setOpaque(true);	
	}
		
	public void highlight(boolean value) {
		if (value)
			setBackgroundColor(SWTConstants.RUNG_SELECTION_COLOR);
		else
			setBackgroundColor(ColorConstants.white);
		
		
		
	}
	
	public void foldComment(){
	
	 // Passes the current flag, and the one-argument form then flips it, so successive clicks
	 // alternate between the two branches.
	 foldComment(_folded);
		
	}
	
	public void foldComment(boolean value){
		_right.foldComment(value);
		if(value) {
			// With true the info icon loses its tooltip; with false the tooltip carries the
			// comment text from the text area.
			_left.getInfoIcon().setToolTip(null);
			_left.getFoldIcon().setImage(LadderDiagramPlugin.getDefault().getBundledImage("icon.foldComment"));
			
		}
		else{
			_left.getInfoIcon().setToolTip(new Label(_right.getComment()));
			_left.getFoldIcon().setImage(LadderDiagramPlugin.getDefault().getBundledImage("icon.unfoldComment"));		
		}
		_folded = ! _folded;
		
	}

	
	private Figure createLeftBarFigure() {		
		Figure left = new LadderLeftColumnFigure(true);
		return left;
	}
	
	private Figure createTextFigure() {
		Figure right= new CommentTextFigure();
		return right;
	}
	public String getComment(){
		return _right.getComment();
		
	}
	public void setComment(String txt){
		_right.setComment(txt);
	}

	public boolean isCommentVisible() {
		return ! _folded;
	}

	public TextFlow getCommentText() {
		return _right.getText();
	}

	@Override
	public void performDisable() {
		_right.setBackgroundColor(ColorConstants.lightGray);
		setBackgroundColor(ColorConstants.lightGray);
		_left.getFoldButton().setBackgroundColor(ColorConstants.lightGray);
		
	}

	@Override
	public void performEnable() {
		_right.setBackgroundColor(ColorConstants.white);
		setBackgroundColor(ColorConstants.white);
		_left.getFoldButton().setBackgroundColor(ColorConstants.white);
		
	}
}
