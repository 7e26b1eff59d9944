/*
 * A GEF connection tool for the ladder editor that refuses to activate for a POU whose project is
 * not active. It clears the viewer selection on activation and deactivation, and a right click
 * restarts it. The editor is found through the edit domain. On deactivation the first root child,
 * when it is a MainEditPart, has its connection state reset.
 */
package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.iec1131.gui.editor.AGraphicalEditor;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;

import java.util.List;

import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.tools.ConnectionCreationTool;
import org.eclipse.ui.IEditorPart;

public class LDConnectionCreationTool extends ConnectionCreationTool {

	@Override
	public void activate() {
		LadderEditor ladderEditor = getCurrentLadderEditor();
		if (ladderEditor!=null && !LadderUtility.isProjectActive(ladderEditor.getPou()) ) {
			// Returning before super.activate() leaves the tool inactive, so no connection can be
			// drawn for an inactive project; when no ladder editor is found, the check is skipped
			// and the tool activates.
			return;
		}
		super.activate();
		
		GraphicalViewer viewer = ladderEditor != null ? ladderEditor.getGraphicalViewer() : null;
		if (viewer != null) {
			viewer.getSelectionManager().deselectAll();
		}
	}
	
	/**
	 * Yields the editor only when the domain is a DefaultEditDomain whose editor part is a
	 * LadderEditor; otherwise null.
	 */
	private LadderEditor getCurrentLadderEditor() {
		final EditDomain domain = getDomain();
		if (domain instanceof DefaultEditDomain) {
			final IEditorPart editor = ((DefaultEditDomain) domain).getEditorPart();
			if (editor instanceof LadderEditor) {
				return (LadderEditor) editor;
			}
		}
		return null;
	}
	
	@Override
	public void deactivate() {
		super.deactivate();
		final EditDomain domain = getDomain();
		if (domain instanceof DefaultEditDomain) {
			final IEditorPart editor = ((DefaultEditDomain) domain).getEditorPart();
			// Any AGraphicalEditor qualifies here, not only a LadderEditor.
			if (editor instanceof AGraphicalEditor) {
				final GraphicalViewer viewer = ((AGraphicalEditor) editor).getGraphicalViewer();
				if (viewer != null) {
					viewer.getSelectionManager().deselectAll();
					final List<?> rootChildren = viewer.getRootEditPart().getChildren();
					if (rootChildren != null && !rootChildren.isEmpty()) {
						Object childPart = rootChildren.get(0);
						if (childPart instanceof MainEditPart) {
							((MainEditPart) childPart).resetConnectionModManager();
						}
					}
				}
			}
		}
	}
	
	/*
	 * A right mouse click reactivates the tool.
	 */
	@Override
	protected boolean handleButtonDown(int button) {
		boolean retValue = super.handleButtonDown(button);
		
		// Button 3 is the right mouse button; reactivate() restarts the tool and handleMove()
		// refreshes feedback at the current pointer location.
		if (button == 3) {
			reactivate();
			handleMove();
		}
		return retValue;
	}
	
	@Override
	protected boolean handleDoubleClick(int button) {
		// A double click with any button is passed to the superclass as a left press, bypassing
		// the right-click handling above.
		return super.handleButtonDown(1);
	}
	
}
