package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.ArrayList;
import java.util.List;

/**
 * This Command adds a new Comment to a
 * LadderDiagram.
 * A Comment can only be added before or after
 * any other Object in the Rungs List.
 */
public class AddNewCommentCommand implements ICommand, IAffected {

	private Comment _comment;
	private LadderDiagram _ladder;
	private Rung _currentRung;
	
	/**
	 * When false, the comment goes before the current rung; the three-argument constructor sets it
	 * and the two-argument one leaves it at that default.
	 */
	private boolean _afterBefore;
	
	/**
	 * Creates a Command to add a Comment before
	 * the currentRung.
	 * 
	 * @param comment The Comment, comment != null
	 * @param currentRung A Rung to add the
	 * 						Comment before.
	 * 						This Rung has to be an
	 * 						Element in the Rungs List
	 * 						of the LadderDiagram to which
	 * 						the currentRung points. 
	 */
	public AddNewCommentCommand(Comment comment, Rung currentRung){
		_comment = comment;
		// The ladder is taken from the rung's container, so the rung must already sit inside a
		// LadderDiagram when the command is built.
		_ladder = (LadderDiagram)currentRung.eContainer();
		_currentRung = currentRung;
	}
	
	/**
	 * Creates a Command to add a Comment before or after
	 * the currentRung.
	 * 
	 * @param comment The Comment, comment != null
	 * @param currentRung A Rung to add the
	 * 						Comment before or after.
	 * 						This Rung has to be an
	 * 						Element in the Rungs List
	 * 						of the LadderDiagram to which
	 * 						the currentRung points. 
	 * @param after true add the comment after,
	 * 				false add it before.	
	 */
	public AddNewCommentCommand(Comment comment, Rung currentRung, boolean after){
		_comment = comment;
		_ladder = (LadderDiagram)currentRung.eContainer();
		_currentRung = currentRung;
		_afterBefore = after;
	}
	
	@Override
	public void execute() {
		// The position is looked up at execution time, so rungs inserted or removed since
		// construction shift the target. Example: a current rung at index 2 puts the comment at 3
		// when added after and at 2 when added before.
		int index = _ladder.getRungs().indexOf(_currentRung);
		int indexOfNewRung = 0;

		if(_afterBefore){
			// add child after currentRung
			indexOfNewRung = index + 1;
		}
		else{
			// add child before currentRung
			indexOfNewRung = index;
		}		
		
		// The comment is inserted into the same rungs list as the rungs themselves, and rung
		// numbers are not renumbered here.
		_ladder.getRungs().add(indexOfNewRung, _comment);
	}

	@Override
	public Rung getAffectedRung() {
		return _currentRung;
	}

	@Override
	public List<Object> getAffectedObjects() {
		List<Object> objects = new ArrayList<Object>();
		// Only the current rung counts as affected; the comment is reported as a new object
		// instead.
		objects.add(_currentRung);
		return objects;
	}
	@Override
	public List<Object> getNewObjects() {
		List<Object> objects = new ArrayList<Object>();
		objects.add(_comment);
		return objects;
	}
	
}
