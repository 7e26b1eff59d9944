package com.dravera.pas.iec1131.gui.editor.sfc.tools;

import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.iec1131.logic.compiler.visitors.NodePositionDataGetter;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.SelectionManager;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Display;

/**
 * <p>
 * Utility class for GEF and draw2D.
 * </p>
 * 
 */
public class SFCUtility {

	/**
	 * Searches for an edit part in a viewer.
	 * 
	 * @param viewer
	 *            The viewer for the edit part, cannot be <code>null</code>.
	 * @param model
	 *            The model for which the edit part must be returned.
	 */
	public static EditPart findEditPart(EditPartViewer viewer, Object model) {
		// A null model short-circuits so the registry is never queried with a null key.
		if (model == null) {
			return null;
		}
		return (EditPart) viewer.getEditPartRegistry().get(model);
	}

	/**
	 * Selects an edit part and shows it in the corresponding view.
	 * 
	 * @param viewer
	 *            The viewer for the edit part, cannot be <code>null</code>.
	 * @param editPart
	 *            the edit part to select and show. If <code>null</code> ,
	 *            nothing is done.
	 * @see SFCUtility#findEditPart(EditPartViewer, Object)
	 */
	public static void selectEditPart(GraphicalViewer viewer, EditPart editPart) {
		if (editPart != null) {
			SelectionManager selectionManager = viewer.getSelectionManager();
			// The selection is replaced, not extended, so exactly this part ends up selected
			// before it is scrolled into view.
			selectionManager.deselectAll();
			selectionManager.appendSelection(editPart);
			viewer.reveal(editPart);
		}
	}

	/**
	 * Starts editing a sfc model element in edit mode.
	 * 
	 * @param viewer
	 *            The viewer.
	 * @param model
	 *            model object in the diagram for which the associated edit part
	 *            runs in edit mode.
	 * @param req
	 *            the editing request.
	 */
	public static void startEditing(GraphicalViewer viewer, Object model, DirectEditRequest req) {

		EditPart editPart = findEditPart(viewer, model);
		// findEditPart may return null for an unknown model, which would make this call throw.
		editPart.performRequest(req);

	}

	/**
	 * Starts editing a sfc model element in edit mode.
	 * 
	 * @param viewer
	 *            The viewer.
	 * @param object
	 *            model object in the diagram for which the associated edit part
	 *            runs in edit mode.
	 * @param id
	 *            the label identifier to edit.
	 */
	public static void setSFCLabelToEditingMode(final GraphicalViewer viewer, final Object object, final String id) {
		// the edit request is issued asynchronously on the UI thread
		Display.getDefault().asyncExec(new Runnable() {

			@Override
			public void run() {
				DirectEditRequest req = new DirectEditRequest();
				req.getExtendedData().put("LabelIdKey", id); //$NON-NLS-1$
				// The edit location is the center of the first selected part, so a part must be
				// selected when this runs.
				Point point = ((AbstractGraphicalEditPart) viewer.getSelectedEditParts().get(0)).getFigure().getBounds().getCenter();
				req.setLocation(point);
				SFCUtility.startEditing(viewer, object, req);
			}

		});
	}

	/**
	 * Returns the text of the node in styled text where the caret is located
	 * 
	 * @param styledText
	 *            The styled text that contains the caret.
	 * @param assignmentNode
	 *            The node that is searched for the caret position.
	 * @return The text of the node that contains character at position given by caret
	 */
	public static String getNodeTextFromCaretPosition(StyledText styledText, PIdable assignmentNode) {

		// The caret position is passed as [line, column], both zero-based, as produced by
		// getCaretLineAndPos.
		List<Integer> caretPosData = getCaretLineAndPos(styledText);

		NodePositionDataGetter textGetter = new NodePositionDataGetter(caretPosData);
		assignmentNode.apply(textGetter);

		return getNodeTextFromPositionData(styledText, textGetter.getFoundPosData());

	}

	/**
	 * Returns the line number and position of the caret in styled text
	 * 
	 * @param styledText
	 *            The current styled text
	 * @return The list which contains the line number in the first element and
	 *         position in second
	 */
	public static List<Integer> getCaretLineAndPos(StyledText styledText) {
		List<Integer> lineAndPosList = new ArrayList<>();
		int caretOffset = styledText.getCaretOffset();
		String fullText = styledText.getText();

		// A JFace Document is built from the current text to reuse its line/offset mapping.
		Document doc = new Document(fullText);
		try {
			int caretLine = doc.getLineOfOffset(caretOffset);
			lineAndPosList.add(caretLine);
			int lineOffset = doc.getLineOffset(caretLine);
			// Column is the offset within the line: caret offset 15 on a line starting at 10 gives
			// column 5.
			lineAndPosList.add(caretOffset - lineOffset);
		} catch (BadLocationException e) {
			// On a bad offset the list may be left with fewer than two entries, which callers must
			// tolerate.
			ExceptionLogger.logException(e);
		}

		return lineAndPosList;
	}
    

	/**
	 * Returns part of styled text at position given in list
	 * 
	 * @param styledText
	 *            StyledText
	 * @param posDataList
	 *            List which contains the positional data of the current node
	 * @return The text of node
	 */
	public static String getNodeTextFromPositionData(StyledText styledText, List<Integer> posDataList) {
		// Fewer than three entries means no node was found, so an empty string is returned instead
		// of indexing.
		if (posDataList.size() < 3) {
			return "";
		} else {
			// The list order is start column, end column, line, matching the parameter order of
			// the overload below.
			return getNodeTextFromPositionData(styledText, posDataList.get(0), posDataList.get(1), posDataList.get(2));
		}
	}

	/**
	 * Returns part of styled text at position given
	 * 
	 * @param styledText
	 *            StyledText
	 * @param posStart
	 *            The position of substring in text
	 * @param posEnd
	 *            The end position of substring
	 * @param lineStart
	 *            THe line number in text in which the substring starts
	 * @return The text of node
	 */
	public static String getNodeTextFromPositionData(StyledText styledText, int posStart, int posEnd, int lineStart) {
		Document document = new Document(styledText.getText());

		// posEnd is exclusive: columns 3 to 8 give a length of 5.
		int length = posEnd - posStart;
		String resultText = "";
		try {
			int startLineOffset = document.getLineOffset(lineStart);
			// Columns are relative to the start line; a node crossing lines still reads length
			// characters from there.
			resultText = document.get(startLineOffset + posStart, length);
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
		}

		// Leading and trailing whitespace is dropped; on a bad location the result is an empty
		// string.
		return resultText.trim();
	}


}
