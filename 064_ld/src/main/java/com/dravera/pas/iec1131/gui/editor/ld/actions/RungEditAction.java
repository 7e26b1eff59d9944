package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.model.Program;

import java.util.List;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.ui.IWorkbenchPart;

/**
 * <p>
 * Action applied to the rung of the selected ladder node,
 * enabled only when the selection does not contain a rung
 * </p>
 */
public class RungEditAction extends AbstractModelChangeAction {

	/**
	 * Constructor
	 * @param part
	 */
	public RungEditAction(IWorkbenchPart part) {
		super(part);
	}
		
	/**
	 * Overridden method <p>
	 * Enables disables action for Rung or Node
	 */
	@Override
	protected boolean calculateEnabled() {
		
		// The action is disabled for a POU that is not allowed or for a protected program.
		if(!LadderUtility.isAllowed(getEditor().getPou()))
			return false;
		
		//Return false if this program is protected
		if(LadderUtility.isProtected((Program)getEditor().getPou()))
			return false;
		
	
		//get Selection
		List<?> selectedEditParts = ((GraphicalViewer)getEditor().getSelectionProvider()).getSelectedEditParts();
		
		//Check rung is selected
		if(selectedEditParts.size()>0 && !GEFUtils.isRungSelected(selectedEditParts))
			return true;
		
		return false;
	}
	
	
	/**
	 * Overridden method <p>
	 * Gets the command of the rung containing the first selected node
	 */
	@Override
	public CompoundCommand getCommands(List<?> editParts) {
		// Returns null instead of an empty command for an empty selection.
		if (editParts.isEmpty()) {
			return null;
		}
		
		Request request=createRequest();
		CompoundCommand compoundCommand = new CompoundCommand();
		Command cmd=null;
		for (Object editPart : editParts) {
			// Only the first node whose parent is a rung counts; the other selected parts are
			// ignored.
			if(editPart instanceof LadderNodeEditPart && ((LadderNodeEditPart)editPart).getParent() instanceof RungEditPart){
				cmd=((LadderNodeEditPart)editPart).getParent().getCommand(request);
				break;
			}
		}
		// If no node has a rung parent, cmd stays null and is still added.
		compoundCommand.add(cmd);
		return compoundCommand;
	}
	

	/**
	 * Overridden method : 
	 * no request by default
	 */
	@Override
	public Request createRequest() {
		// Returns null, so the rung's getCommand receives a null request.
		return null;
	}

}
