/*
 * Opens the POU or type that a selected call symbol refers to in the ladder editor.
 * calculateEnabled requires an active project and a single selected call symbol whose type name
 * resolves, through ProjectNavigation, to a POU or type outside a library. getSelectedPOU does
 * that lookup and stores the result in _selectedPOU. run then executes an OpenPOUCommand for that
 * stored value, so it relies on the enablement check having run first.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.OpenPOUCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.CallSymbolImpl;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.ui.IWorkbenchPart;

public class LadderOpenPOUAction extends AbstractModelChangeAction {

	public static final String ID = "ladder.openPOU.action";
	public static final String REQUEST_OPEN_POU = "OpenPOU";
	
	/**
	 * Holds the result of the last lookup in getSelectedPOU; run opens this value without checking
	 * the selection again.
	 */
	private Program _selectedPOU;

	public LadderOpenPOUAction(IWorkbenchPart part) {
		super(part);
		setId(ID);
		setText(ResourceMessages.Ladder_Open_POU);
	}

	@Override
	public Request createRequest() {
		Request req = new Request();
		req.setType(REQUEST_OPEN_POU);
		return req;
	}

	public boolean calculateEnabled() {
		// return false, if is not editable
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(
				getEditor().getPou());
		// An inactive project disables the action before the selection is inspected.
		if (project.isActive() == false) {
			return false;
		}
		Program selectedPOU = getSelectedPOU(project);
		if (selectedPOU != null) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * @param project
	 * @return Only returns a POU or type, if it is not contained in a library.
	 */
	private Program getSelectedPOU(IPasProject project) {
		List<?> selectedParts = ((GraphicalViewer) getEditor().getSelectionProvider())
		                        .getSelectedEditParts();
		// The selection must be exactly one part, and that part must be a ladder node; a
		// multi-selection returns null.
		if (selectedParts.isEmpty() == false && selectedParts.size() == 1
				&& selectedParts.get(0) instanceof LadderNodeEditPart) {
			LadderNodeEditPart editpart = (LadderNodeEditPart) selectedParts.get(0);
			ProxyModel model = editpart.getModel();
			if (model.getModel() instanceof CallSymbolImpl) {
				CallSymbolImpl symbol = (CallSymbolImpl) model.getModel();
				// The symbol's type name is resolved against the project model; no match leaves
				// null and the action disabled.
				_selectedPOU = ProjectNavigation.getPOUOrTypeFromName(project.getModel(), symbol
				        .getType().getName());
				if (_selectedPOU != null) {
					if (_selectedPOU.isInLibrary() == false) {
						return _selectedPOU;
					}
				}
			}
		}
		return null;
	}

	@Override
	public void run() {
		OpenPOUCommand cmd = new OpenPOUCommand(_selectedPOU);
		if (cmd != null) {
			cmd.execute();
		}
	}
}
