package com.dravera.pas.iec1131.gui.editor.sfc.tools;

import com.dravera.pas.iec1131.gui.editor.sfc.figures.IWithFlowPageFigure;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.SfcCustomFlowPage;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.visitors.SFCFindAndReplaceMatcher;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

/**
 * Runnable for higlighting of matches inside an IWithLabel node
 *
 */
public class HighlightTextInNodeRunnable implements Runnable {
	private SFCFindAndReplaceMatcher _match;
	private boolean _isHighlighted;
	private GraphicalViewer _viewer;
	private boolean _clearOldHighlights;
	
	/**
	 * Creates a HighlightTextInNodeRunnable
	 * @param match the current match which should be highlighted
	 * @param isHighlighted  true if text is currently highlighted as a match
	 * @param viewer The graphical viewer where the matches should be highlighted
	 * @param clearOldHighlights whether already existing highlights should be cleared
	 */
	public HighlightTextInNodeRunnable(SFCFindAndReplaceMatcher match, boolean isHighlighted, GraphicalViewer viewer, boolean clearOldHighlights) {
		_match = match;
		_isHighlighted = isHighlighted;
		_viewer = viewer;	
		_clearOldHighlights = clearOldHighlights;
	}

	@Override
	public void run() {
		// Nothing happens when the label has no edit part in this viewer or its figure has no flow
		// page, so a stale match is silently ignored.
		EditPart editPart = SFCUtility.findEditPart(_viewer, _match.getWithLabel());
		if(editPart instanceof AbstractGraphicalEditPart) {
			IFigure iFigure = ((AbstractGraphicalEditPart)editPart).getFigure();
			if(iFigure instanceof IWithFlowPageFigure) {
			
				IWithFlowPageFigure withTextFlowFigure = (IWithFlowPageFigure)iFigure;
				SfcCustomFlowPage flowPage = withTextFlowFigure.getFlowPage();

				// A runnable built with isHighlighted false only clears, so the same class serves
				// both for showing a match and for removing it.
				if(!_isHighlighted){
					flowPage.clearAllSelections();
				} else {
					if(_clearOldHighlights){
						flowPage.clearAllSelections();
					}
						
					// The range is inclusive on both ends: a match at offset 4 of "step" (length
					// 4) gives [4, 7].
					List<Integer> offsetRange = new ArrayList<>();
					rangeMatchOffSet(offsetRange);
					flowPage.highlightTarget(offsetRange);
				}
			}
		}
		
	}
	/**
	 * Build a range of integers out of existing match offsets
	 * @param OffsetRange the integer range
	 */
	private void rangeMatchOffSet(List<Integer> OffsetRange){
			 // Only the first match offset is used; any further offsets of the same match are not
			 // highlighted by this runnable.
			 OffsetRange.add(_match.getMatchOffsets().get(0));
			 OffsetRange.add(_match.getMatchOffsets().get(0) + (_match.getMatchedString().toString().length() -1));
	}

}
