package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.SnapToGrid;
import org.eclipse.gef.ui.actions.ToggleGridAction;
import org.eclipse.jface.action.Action;

/**
 * Support show/hide of page break grid
 */
public class TogglePageBreakAction extends Action {
	private GraphicalViewer _viewer;
	private ToggleGridAction _gridAction;

	/**
	 * Creates a new TogglePageBreakAction.
	 * 
	 * @param diagramViewer
	 *            the viewer associated with the diagram.
	 */
	public TogglePageBreakAction(GraphicalViewer diagramViewer) {
		_viewer = diagramViewer;
		_gridAction = new ToggleGridAction(_viewer);
		setText(ResourceMessages.Toggle_Page_Break);
		setId(_gridAction.getId());
	}

	/**
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// The grid is toggled first, so the property read below holds the new visibility.
		_gridAction.run();
		//set print mode to the grid visibility, i.e. on when page break is shown
		Boolean value = (Boolean) _viewer.getProperty(SnapToGrid.PROPERTY_GRID_VISIBLE);
		// Print mode follows the grid: on when the page break is shown.
		LadderUtility.setPrintMode(_viewer, value);
	}

}
