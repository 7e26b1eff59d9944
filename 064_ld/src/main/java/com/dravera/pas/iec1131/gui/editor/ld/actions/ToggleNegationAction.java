/*
 * Switches selected ladder nodes between negated and non-negated through a GEF request.
 * calculateEnabled enables the action only in an active project and only when every selected edit
 * part is a node that a SymbolNegationSwitch reports as enabled. getCommands builds one toggle
 * request that carries the whole selection and asks only the first node edit part for a command,
 * so that one part handles every selected node.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.SymbolNegationSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.ui.IWorkbenchPart;

/**
 * <p>
 * A Negation action that switches between a non-negated and a negated node.
 * </p>
 */
public class ToggleNegationAction extends AbstractModelChangeAction {

	public static final String ID = "ladder.negate.action";
	public static final String REQUEST_TYPE_TOGGLE = "ToggleRequest";

	public ToggleNegationAction(IWorkbenchPart part) {
		super(part);
		setId(ID);
		// The text after '@' uses JFace's accelerator notation, so menus show Ctrl+F3 beside the
		// label.
		setText(ResourceMessages.LadderAction_Negate + "@Ctrl+F3");
	}

	@SuppressWarnings("unchecked")
	@Override
	public CompoundCommand getCommands(List<?> editParts) {
		if (editParts.isEmpty()) {
			return null;
		}
		
		CompoundCommand compoundCommand = new CompoundCommand();
		for (Object ep : editParts) {
			if(!(ep instanceof LadderNodeEditPart)){
				continue;
			}
			Request request = createRequest();

			// the first node edit part handles the whole selection
			Map editPartsMap = new HashMap(1);
			// The full selection list is attached, including any parts that are not nodes, under
			// the toggle request type as key.
			editPartsMap.put(ToggleNegationAction.REQUEST_TYPE_TOGGLE, editParts);
			request.setExtendedData(editPartsMap);
			Command cmd = ((LadderNodeEditPart) ep).getCommand(request);
			if (cmd != null) {
				compoundCommand.add(cmd);
			}
			// The loop stops after the first node edit part even if it returned no command, in
			// which case the compound command is empty.
			break;
		}
		return compoundCommand;
	}

	@Override
	public Request createRequest() {
		Request req = new Request();
		req.setType(REQUEST_TYPE_TOGGLE);
		return req;
	}

	@Override
	public boolean calculateEnabled() {
		//Negation is only possible in an active project
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(this.getEditor().getPou());
		// An inactive project disables negation before the selection is checked.
		if(!project.isActive()){
			return false;
		}
		
		int enabledCount = 0;
		
		List<?> selectedParts = ((GraphicalViewer) this.getEditor().getSelectionProvider()).getSelectedEditParts();
		// Without this early return an empty selection would give 0 == 0 below and enable the
		// action.
		if(selectedParts.isEmpty())
			return false;
		for (Object part : selectedParts) {
			if(part instanceof LadderNodeEditPart ){
				Object m=null;
				m = ((LadderNodeEditPart)part).getModel().getModel();
					
					// Each node model is visited by a new switch; a node counts only if getEnabled
					// returns true after doSwitch.
					SymbolNegationSwitch<INode> negationSwitch = new SymbolNegationSwitch<INode>(false);
					negationSwitch.doSwitch((INode)m);
					if (negationSwitch.getEnabled()) {
						enabledCount++;
					}
			}
		}
		// Every selected part must count: with three parts selected where one is not a node,
		// enabledCount is 2 and the action is disabled.
		if (enabledCount == selectedParts.size()) {
			return true;
		}
		return false;
	}

}
