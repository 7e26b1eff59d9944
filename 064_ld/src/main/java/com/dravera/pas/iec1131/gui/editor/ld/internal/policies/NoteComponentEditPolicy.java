/*
 * Builds the delete command for a note: it reads the INode owning the note from the parent edit
 * part, which holds it wrapped in a ProxyNode, and returns a DeleteNoteCommand for that node.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.notes.DeleteNoteCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.NoteEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

/**
 * Editpolicy for notes.
 */
public class NoteComponentEditPolicy extends ComponentEditPolicy {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.editpolicies.ComponentEditPolicy#createDeleteCommand(org.eclipse.gef.requests.GroupRequest)
	 */
	@Override
	protected Command createDeleteCommand(GroupRequest deleteRequest) {
		// The command needs the owning node, not the note itself, so the parent's model is
		// unwrapped.
		EditPart target = getHost();
		if (target instanceof NoteEditPart) {
			Object parent = target.getParent().getModel();
			if (parent instanceof ProxyNode) {
				Object parentNode = ((ProxyNode) parent).getModel();
				if (parentNode instanceof INode)
					return new DeleteNoteCommand((INode) parentNode);
			}
		}
		// Any other host, or a parent model that is not a wrapped INode, gives null and disables
		// delete.
		return null;
	}
}
