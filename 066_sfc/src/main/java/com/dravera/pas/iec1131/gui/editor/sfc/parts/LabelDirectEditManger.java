/*
 * Runs a direct edit with the cell editor type and locator given to the constructor.
 * initCellEditor saves the editor's current global handlers for the edit actions and lets a
 * CellEditorActionHandler take them over; bringDown gives the saved handlers back, so the two pair
 * up within one edit.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gef.tools.DirectEditManager;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.CellEditorActionHandler;

/**
 * Direct edit of an element's text: the cell editor of the given type starts with the element's
 * current text; the edit part's direct edit policy turns the entered text into a command. While the
 * text is edited, the workbench's cut, copy, paste, delete, select all, undo and redo act on the
 * text (the cell editor's own actions); the chart's actions are handed back when editing ends.
 */
public class LabelDirectEditManger extends DirectEditManager {

	private static final String[] EDIT_ACTION_IDS = { ActionFactory.CUT.getId(), ActionFactory.COPY.getId(),
			ActionFactory.PASTE.getId(), ActionFactory.DELETE.getId(), ActionFactory.SELECT_ALL.getId(),
			ActionFactory.UNDO.getId(), ActionFactory.REDO.getId() };

	private final String _initialText;
	private IActionBars _actionBars;
	private CellEditorActionHandler _actionHandler;
	private final Map<String, IAction> _chartActions = new HashMap<String, IAction>();

	public LabelDirectEditManger(GraphicalEditPart source, Class<?> editorType, CellEditorLocator locator,
			String initialText) {
		super(source, editorType, locator);
		_initialText = initialText;
	}

	@Override
	protected void initCellEditor() {
		// A null initial text shows as an empty field.
		getCellEditor().setValue(_initialText == null ? "" : _initialText); //$NON-NLS-1$
		// The viewer's edit domain must be a DefaultEditDomain for this cast to succeed.
		_actionBars = ((DefaultEditDomain) getEditPart().getViewer().getEditDomain()).getEditorPart().getEditorSite()
				.getActionBars();
		for (String id : EDIT_ACTION_IDS) {
			// Recorded before the handler is created and replaces them; an id without a handler is
			// stored as null and restored as null.
			_chartActions.put(id, _actionBars.getGlobalActionHandler(id));
		}
		_actionHandler = new CellEditorActionHandler(_actionBars);
		_actionHandler.addCellEditor(getCellEditor());
		_actionBars.updateActionBars();
	}

	@Override
	protected void bringDown() {
		// Only runs if initCellEditor got as far as creating the handler; clearing the field keeps
		// a second bringDown from restoring twice.
		if (_actionHandler != null) {
			_actionHandler.dispose();
			_actionHandler = null;
			// Disposing first and then setting the recorded handlers leaves the chart's actions in
			// place, whatever dispose does to the global handlers.
			_chartActions.forEach(_actionBars::setGlobalActionHandler);
			_actionBars.updateActionBars();
		}
		super.bringDown();
	}
}
