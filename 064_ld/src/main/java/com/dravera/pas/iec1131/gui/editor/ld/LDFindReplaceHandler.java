package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.SelectionUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.DFIteratorWithPrimePrioritisation;
import com.dravera.pas.iec1131.logic.ld.visitors.FindNodesWithStringCollector;
import com.dravera.pas.iec1131.logic.ld.visitors.LDFindAndReplaceMatch;

import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.swt.widgets.Display;

/**
 * Find and replace handler for LD programs.
 *
 */
public class LDFindReplaceHandler {
	/**
	 * The viewer and diagram are set to null by dispose(); no method may be called after that.
	 */
	private GraphicalViewer _viewer;
	private LadderDiagram _ldDiagram;	
	private ListIterator<LDFindAndReplaceMatch> _findMatchesIterator;
	private LDFindAndReplaceMatch _lastMatch;
	private	FindNodesWithStringCollector<IWithID> _findNodeVisitor;
	private String _searchString;
	private int _flags;
	
	/**
	 * The flags are bit values and may be combined with |, e.g. CASE_SENSITIVE | REGEX_SEARCH
	 * gives 5.
	 */
	public static final int MASK = 0; // no flags are set
	public static final int CASE_SENSITIVE = 1;
	public static final int WHOLE_WORD = 1 << 1;
	public static final int REGEX_SEARCH = 1 << 2;

	
	/**
	 * Constructor for the find and replace handler.
	 * @param viewer the graphical viewer  
	 * @param ldDiagram the LD diagram.
	 */
	public LDFindReplaceHandler(GraphicalViewer viewer, LadderDiagram ldDiagram) {
		_viewer = viewer;
		_ldDiagram = ldDiagram;
		_flags = MASK; // no flags set		
	}

	/**
	 * Returns the flags set, whether the search must be case sensitive or whatever else has been selected.
	 * @return Returns the flags.
	 */
	public int getFlags() {
		return _flags;
	}
	
	/**
	 * Returns the search string entered by the user.
	 * @return Returns the _searchString.
	 */
	public String getSearchString() {
		return _searchString;
	}


	/**
	 * Finds all instances of the string specified in the options from the start of the diagram.
	 * @param searchString search string entered by the user
	 * @param flags flags saying whether case sensitive or whole word is selected.
	 * @param searchForward whether to do a search forward or backward.
	 */
	public void findAllOnce(String searchString, int flags, boolean searchForward) {
		_searchString = searchString;
		_flags = flags;
		
		// initialize flags
		boolean caseSensitive = (_flags & CASE_SENSITIVE) == CASE_SENSITIVE; 
		boolean wholeWord = (_flags & WHOLE_WORD) == WHOLE_WORD; 
		boolean isRegexSearch = (_flags & REGEX_SEARCH) == REGEX_SEARCH; 
		
		// A new visitor is built on every search, so matches from an earlier search are dropped.
		_findNodeVisitor = new FindNodesWithStringCollector<IWithID>(_searchString, caseSensitive, wholeWord, isRegexSearch);
		DFIteratorWithPrimePrioritisation iter = new DFIteratorWithPrimePrioritisation(_ldDiagram);
		iter.visitOnce(_findNodeVisitor);
	
		List<LDFindAndReplaceMatch> matches = _findNodeVisitor.getMatches();
		// A forward iterator starts before element 0 and a backward one after the last, so the
		// first next() or previous() returns the first match in that direction.
		if (searchForward) {
			_findMatchesIterator = matches.listIterator(); // defaults to 0 - that is 1st element of the list
		} else {
			// initialize the back iterator at the end of the list
			_findMatchesIterator = matches.listIterator(matches.size());
		}
	}
	

	/**
	 * Selects the next matching node with the string until all matching nodes are
	 * exhausted. It also attempts to deselect the currently selected matching 
	 * node. The right move is to dispose the old selection handler & create a new one, 
	 * but we have specific code to just modify the selected GE (unfortunately)
	 * 
	 * Ensure that findAllOnce() gets called before each call to this method. Or no 
	 * node gets selected ever ...
	 * 
	 * @param searchForward whether we are searching forwards or backwards.
	 * @return 1 if we were able to find & select a node, -1 if no node found.
	 */
	public int selectNext(boolean searchForward) {
		return (searchForward) ? selectForward() : selectBackward();
	}

	/**
	 * Returns 1 when a match was highlighted and selected, or -1 when the list is used up or no
	 * search has run. It does not wrap around at the end.
	 */
	private int selectForward() {
		if (_findMatchesIterator == null) {
			return -1;
		}
		
		if (_findMatchesIterator.hasNext()) {
			LDFindAndReplaceMatch newMatch = _findMatchesIterator.next();
			
			if (_lastMatch != null) {
				highlightNode(_lastMatch, false); // deselect it
				// After a change of direction the iterator gives back the match that was just
				// shown, so it is skipped to avoid selecting the same node twice.
				if (_lastMatch.equals(newMatch)) {
					// still searching
					if (_findMatchesIterator.hasNext()) {
						newMatch = _findMatchesIterator.next();
					} else {
						return clearSelection();
					}
				}
			}
			return highlightAndSelect(newMatch);
		} else {
			// no matching node found/no nodes in the matched list
			return clearSelection();
		}
	}
	

	/**
	 * This mirrors selectForward, walking the match list from the end toward the start.
	 */
	private int selectBackward() {
		if (_findMatchesIterator == null) {
			return -1;
		}
		
		if (_findMatchesIterator.hasPrevious()) {
			LDFindAndReplaceMatch newMatch = _findMatchesIterator.previous();
						
			if (_lastMatch != null) {
				highlightNode(_lastMatch, false);
				// The same skip as in selectForward, so that changing direction does not select
				// the same match again.
				if (_lastMatch.equals(newMatch)) {
					// still searching
					if (_findMatchesIterator.hasPrevious()) {
						newMatch = _findMatchesIterator.previous();
					} else {
						return clearSelection();
					}
				}								
			}
			return highlightAndSelect(newMatch);
		} else {
			// no matching node found/no nodes in the matched list
			return clearSelection();
		}
	}		
	/**
	 * _lastMatch is set before the highlight, so later deselects, replaces and dispose() act on
	 * this match.
	 */
	private int highlightAndSelect(LDFindAndReplaceMatch newNode) {
		_lastMatch = newNode;
		
		// select and highlight the node
		highlightNode(_lastMatch, true);
		selectNode(_lastMatch.getWithId()); // make sure it gets selected and comes into view
		
		return 1;
	}
	
	/**
	 * Selecting the rung that holds the last match removes the selection from the node itself. The
	 * return value is always -1.
	 */
	private int clearSelection() {
		if (_lastMatch != null) {
			// select the rung holding the last match (deselect actually)
			EditPart part = GEFUtils.findEditPart(_viewer, _lastMatch.getRung());
			if (part != null) {
				_viewer.select(part);
			}
		}
		// else - no node has been selected as yet - ignore
		return -1;
	}
	
	/**
	 * Selects the node in the viewer so that it comes into view.
	 * @param withId the node to be selected.
	 */
	private void selectNode(IWithID withId) {
		if (withId != null) {
			// Embed the following code in a runnable because we do not know which 
			// thread we are running in (it is generally not the UI thread so we 
			// need this runnable)
			SelectNodeRunnable r = new SelectNodeRunnable(withId);
			// syncExec blocks until the selection is done, so later steps see the node already
			// selected and in view.
			Display.getDefault().syncExec(r); // synchronous execution is important here for the code below
		}
	}

	/**
	 * Refreshes the edit part for the rung or comment - that is if not for a node (it is not required
	 * to check the validity of the model obj to obtain the correct edit part as the called method is 
	 * capable of handling such a case). 
	 * @param modelObject the LD model object.
	 */
	private void refreshRungOrComment(PLadderDiagramElement modelObject) {
		// Embed the following code in a runnable because we do not know which 
		// thread we are running in (it is generally not the UI thread so we 
		// need this runnable)
		RefreshRunnable r = new RefreshRunnable(_viewer, modelObject);
		Display.getDefault().syncExec(r); // synchronous execution is important here for the code below
	}
	
	/**
	 * Sets the highlight status for the match. Uses a runnable to modify the UI.
	 * @param match The LDFindAndReplaceMatch object.
	 * @param highlight if true highlight the color else revert back to the old 
	 * color.
	 */
	private void highlightNode(LDFindAndReplaceMatch match, boolean highlight) {
		// Embed the following code in a runnable because we do not know which 
		// thread we are running in (it is generally not the UI thread so we 
		// need this runnable)
		HighlightNodeRunnable r = new HighlightNodeRunnable(match, highlight);
		// This is synchronous so that a deselect finishes before the next match is highlighted.
		Display.getDefault().syncExec(r);
	}
	

	/**
	 * Replaces the text that was searched and replaced. Ensure that only the first 
	 * matched text in the label is replaced (no more). 
	 * @param replaceText the replacement string entered by the user
	 * @param regExReplace whether it is a regular expression for replacement.
	 */
	public void replaceSelection(String replaceText, boolean regExReplace) {
		// make it undoable ...
		Command command = new TextReplaceCommand(_lastMatch, regExReplace ? replaceText : Matcher.quoteReplacement(replaceText));
		// Running the command through the command stack makes the replacement undoable.
		_viewer.getEditDomain().getCommandStack().execute(command);
	}
	
	/**
	 * Returns the last match.
	 * @return returns the last match.
	 */
	public LDFindAndReplaceMatch getLastMatch() {
		return _lastMatch;
	}

	/**
	 * Call this method on exit.
	 */
	public void dispose() {
		// Only the highlight is removed here; the selection in the viewer stays as it is.
		if (_lastMatch != null) {
			highlightNode(_lastMatch, false);
			// the highlight can be changed to off - keep the selection on though (keep it as it is)
		}
		if (_findNodeVisitor != null) {
			_findNodeVisitor.dispose();
		}
		_findMatchesIterator = null;
		_lastMatch = null;
		_ldDiagram = null;
		_viewer = null;
	}

	

	/**
	 * Internal runnable for highlighting the node. All code that modifies the 
	 * UI has to be wrapped in a runnable.
	 */
	private class HighlightNodeRunnable implements Runnable {

		private LDFindAndReplaceMatch _match;
		private boolean _isHighlighted;


		/**
		 * Constructor for the highlight runnable.
		 * @param match the result of matching the string in the node.
		 * @param isHighlighted whether to highlight or not.
		 */
		public HighlightNodeRunnable(LDFindAndReplaceMatch match, boolean isHighlighted) {
			_match = match;
			_isHighlighted = isHighlighted;
		}
		
		/* (non-Javadoc)
		 * @see java.lang.Runnable#run()
		 */
		public void run() {
			IWithID withId = _match.getWithId();
			// Names on prime inputs and outputs are drawn by the node connected to the prime, so
			// that node is looked up through socket 0 and connection 0.
			if ((withId.eContainer() instanceof PrimeInput) || (withId.eContainer() instanceof PrimeOutput)) {
				PLadderObject tempNode = null;;
				if(withId.eContainer() instanceof PrimeInput){
					tempNode = (PLadderObject) ((OutputSocket)((PrimeInput)withId.eContainer()).getOutputSockets().get(0)).getInputs().get(0); 
				} else if (withId.eContainer() instanceof PrimeOutput) {
					tempNode= (PLadderObject) ((InputSocket)((PrimeOutput)withId.eContainer()).getInputSockets().get(0)).getOutputs().get(0);
				}
				EditPart editPart =  GEFUtils.findEditPart(_viewer, tempNode);
				if (editPart instanceof AbstractGraphicalEditPart) {
					IFigure figure = ((AbstractGraphicalEditPart)editPart).getFigure();
					SelectionUtil.highlight(figure, tempNode, _match, _isHighlighted);
					refreshRungOrComment(_match.getRung());
				}
			} else {
				if (withId instanceof Comment) {
					EditPart editPart = GEFUtils.findEditPart(_viewer, withId);
					if (editPart instanceof AbstractGraphicalEditPart) {
						IFigure figure = ((AbstractGraphicalEditPart)editPart).getFigure();
						SelectionUtil.highlight(figure, withId, _match, _isHighlighted);
						refreshRungOrComment((Comment) withId);
					}
				} else if (withId instanceof Rung) {
					EditPart editPart = GEFUtils.findEditPart(_viewer, withId);
					if (editPart instanceof AbstractGraphicalEditPart) {
						IFigure figure = ((AbstractGraphicalEditPart)editPart).getFigure();
						SelectionUtil.highlight(figure, withId, _match, _isHighlighted);
						refreshRungOrComment(_match.getRung());
					}			
				} else {
						// Any other match is a part of a node, so the figure of the containing
						// node is highlighted.
						EditPart editPart = GEFUtils.findEditPart(_viewer, withId.eContainer());
						if (editPart instanceof AbstractGraphicalEditPart) {
							IFigure figure = ((AbstractGraphicalEditPart)editPart).getFigure();
							SelectionUtil.highlight(figure, (IWithID) withId.eContainer(), _match, _isHighlighted);
							refreshRungOrComment(_match.getRung());
						}			
					
				}
			}
		}
	}

	
	/**
	 * Changes the label on the diagram by firing a command which can be undone.
	 */
	private class TextReplaceCommand extends Command {

		private LDFindAndReplaceMatch _matchInfo;
		private String _replaceText;

		/**
		 * Constructor for the command.
		 * @param matchInfo the matching node from the search.
		 * @param replaceText the replacement string entered by the user. 
		 */
		public TextReplaceCommand(LDFindAndReplaceMatch matchInfo, String replaceText) {
			_matchInfo = matchInfo;
			_replaceText = replaceText;
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.gef.commands.Command#execute()
		 */
		public void execute() {
			// Only the first occurrence in the label is replaced, even if the text matches more
			// than once.
			IWithID withId = _matchInfo.getWithId();
			// typed checks - we have decided that a node or comment has only one occurrence of the matched 
			// string (so we are just going to replace the 1st one - if we have multiple matched strings 
			// that need to be replaced we have to visit each object and replace the strings). 
			// However there is currently no way for us to decide from which 
			// string the user wants to start 
			if (withId == null) {
				return;
			} else if (withId instanceof IWithVarName) {
				IWithVarName namedObj = (IWithVarName) withId;
				String currentText = namedObj.getVarName().getName();
				// A variable name is changed through its VarName object, not on the node itself.
				namedObj.getVarName().setName(replaceFirst(currentText));
				// unhighlight 
				highlightNode(_matchInfo, false);
			} else if (withId instanceof WithName) {
				WithName namedObj = (WithName) withId;
				String currentText = namedObj.getName();
				namedObj.setName(replaceFirst(currentText));
				// unhighlight
				highlightNode(_matchInfo, false);
			} else if (withId instanceof Comment) {
				Comment comment = (Comment) withId;
				String currentText = comment.getComment();
				comment.setComment(replaceFirst(currentText));
				// A comment is refreshed rather than un-highlighted.
				refreshRungOrComment(comment);
			} else if (withId instanceof Rung) {
				Rung rung = (Rung) withId;
				String currentText = rung.getRungComment();
				rung.setRungComment(replaceFirst(currentText));
				// unhighlight
				highlightNode(_matchInfo, false);
			}
		}
			
		/**
		 * Replaces the 1st matching string.
		 * @param currentText the current text which can be modified.
		 * @return the modified string.
		 */
		private String replaceFirst(String currentText) {
			// if we were using a compound command, then the declaration
			// part of the node will need to be validated against the new name
			return currentText.replaceFirst(Pattern.quote(_matchInfo.getMatchedString()), _replaceText);
		}

	}
	
	
	
	/**
	 * Internal runnable for refreshing the selected rung or comment. All code that 
	 * modifies the UI has to be wrapped in a runnable.
	 */
	private class RefreshRunnable implements Runnable {

		private GraphicalViewer _viewer;
		private Object _modelObject;
		
		
		/**
		 * Constructor - refresh the edit part for the model object.
		 * @param viewer the graphical editor.
		 * @param modelObject the LD model object.
		 */
		public RefreshRunnable(GraphicalViewer viewer, Object modelObject) {
			_viewer = viewer;
			_modelObject = modelObject;
		}
		
		/* (non-Javadoc)
		 * @see java.lang.Runnable#run()
		 */
		public void run() {
			EditPart part = GEFUtils.findEditPart(_viewer, _modelObject);
			if (part != null) {
				part.refresh(); // calls refreshVisuals
			}
		}
	}
	
	


	/**
	 * Internal runnable for selecting the named object. All code that affects changes
	 * to the UI need to be wrapped in a runnable.
	 */
	private class SelectNodeRunnable implements Runnable {
		
		private IWithID _withId;

		/**
		 * Constructs the execution runnable.
		 * @param withId the node with identity.
		 */
		public SelectNodeRunnable(IWithID withId) {
			super();
			_withId = withId;
		}
		
		/* (non-Javadoc)
		 * @see java.lang.Runnable#run()
		 */
		public void run() {
			// The lookup uses the node's id, not the object reference. The last argument is passed
			// as false.
			SelectionUtil.selectLDNode(_viewer, _ldDiagram, _withId.getId(), false);
		}
	}
	

}
