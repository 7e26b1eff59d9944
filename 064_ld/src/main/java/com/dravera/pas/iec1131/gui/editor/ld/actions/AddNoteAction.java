/*
 * Asks the single selected ladder node to add a note by sending a plain request of type
 * REQUEST_TYPE_ADD_NOTE through the inherited run. The action is enabled only when a workbench
 * preference does not hide all notes and exactly one node without a note is selected.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.internal.LadderDiagramPlugin;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;

import java.util.List;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class AddNoteAction extends AbstractModelChangeAction{

	public static final String ID = "ladder.add.note.action"; //$NON-NLS-1$
	public static final String REQUEST_TYPE_ADD_NOTE = "AddNoteRequest"; //$NON-NLS-1$
		
	public AddNoteAction(IWorkbenchPart part) {
		super(part);
		setId(ID);
		setText(ResourceMessages.LadderNote_CreateNoteMenuOption);
		setImageDescriptor(LadderDiagramPlugin.getDefault().getImageRegistry().getDescriptor("icon.ladder.note.creation")); //$NON-NLS-1$
	}
	
	@Override
	public boolean calculateEnabled(){
		// only if notes are shown and exactly one part is selected
		boolean allNotesHidden = PlatformUI.getPreferenceStore().getBoolean("ld.all.notes.hidden.preference"); //$NON-NLS-1$
		if(allNotesHidden)
			return false;
		
		List<?> selectedParts = ((GraphicalViewer)_ladderEditor.getSelectionProvider()).getSelectedEditParts();
		// Zero or several selected parts disable the action; the single part must be a
		// LadderNodeEditPart that has no note yet.
		if(selectedParts.size() > 1 || selectedParts.isEmpty())
			return false;
		
		if(selectedParts.get(0) instanceof LadderNodeEditPart){
			LadderNodeEditPart editPart = (LadderNodeEditPart)selectedParts.get(0);
			return !editPart.hasNote();	
		}
		else
			return false;
	}
	

	@Override
	public Request createRequest() {
		Request req = new Request();
		req.setType(REQUEST_TYPE_ADD_NOTE);
		return req;
	}
}
