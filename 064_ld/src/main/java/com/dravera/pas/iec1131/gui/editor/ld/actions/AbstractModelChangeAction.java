/*
 * Base for ladder actions that change the model from the selection: run has the subclass build one
 * request with createRequest, asks each selected edit part for a command, and executes them
 * together as one CompoundCommand. The workbench part passed in must be a LadderEditor, because
 * the constructor casts it.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

/** Superclass for all model change LD actions. */
public abstract class AbstractModelChangeAction extends SelectionAction{
	protected LadderEditor _ladderEditor;
	
	
	public AbstractModelChangeAction(IWorkbenchPart part){
		super(part);
		_ladderEditor = (LadderEditor)part;
	}

	/**
	 * Returns null for an empty list; entries that are not EditParts, or parts that answer null,
	 * add nothing, so the compound can still end up empty.
	 */
	public CompoundCommand getCommands(List<?> editParts) {
		if(editParts.isEmpty())
			return null;
		Request request = createRequest();
		CompoundCommand compoundCommand = new CompoundCommand();
		for(Object nodeEditPart : editParts) {
            if (nodeEditPart instanceof EditPart) {
                    Command cmd =
                    ((EditPart)nodeEditPart).getCommand(request);
                    if (cmd != null)
                    	compoundCommand.add(cmd);
            }
		}
	            return compoundCommand;
	}

	public abstract Request createRequest();
	
	public void run() {
		CompoundCommand cmds = getCommands(getSelectedObjects());
		execute(cmds);
	}
	
	public LadderEditor getEditor(){
		return _ladderEditor;
	}
}
