package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Action to remove all compliance suppressions
 * from a RungEditPart.
 */
public class RemoveComplianceSuppressionAction extends AbstractModelChangeAction {
	public static final String ID = "ladder.remove.compliance.suppression.action";
	public static final String REQUEST_TYPE_REMOVE_COMPLIANCE_SUPPRESSION = "RemoveComplianceSuppressionRequest";
	
	/**
	 * 
	 * @param part {@link IWorkbenchPart}
	 */
	public RemoveComplianceSuppressionAction(IWorkbenchPart part) {
		super(part);
		setId(ID);
		setText(ResourceMessages.LadderNote_RemoveComplianceSuppressionMenuOption);
	}

	/**
	 * Verifies if the action is enabled by checking if the selection is a single {@link RungEditPart}
	 * object. If it contains suppression then it is enabled.
	 */
	@Override
	public boolean calculateEnabled() {
		// The selection provider of the ladder editor is taken to be a GraphicalViewer.
		List<?> selectedParts = ((GraphicalViewer) _ladderEditor.getSelectionProvider()).getSelectedEditParts();
		
		// Exactly one selected part is required.
		if(selectedParts.size() > 1 || selectedParts.isEmpty())
			return false;
		
		if(selectedParts.get(0) instanceof RungEditPart){
			
			RungEditPart editPart = (RungEditPart)selectedParts.get(0);
			// Enabled only for a rung that has at least one suppression; a null list counts as
			// none.
			EList<String> suppressions = editPart.getModel().getSuppressions();
			if(suppressions == null || suppressions.isEmpty())
				return false;
		}
		else
			return false;
		
		return true;
	}

	@Override
	public Request createRequest() {
		Request req = new Request();
		// The rung edit part is expected to answer this request type with the removal command.
		req.setType(REQUEST_TYPE_REMOVE_COMPLIANCE_SUPPRESSION);
		return req;
	}
}
