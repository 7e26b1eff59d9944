/*
 * Cuts one selected SFC element by running a copy command and then a delete command together
 * inside one compound command. The constructor wraps the selection, and canExecute allows only one
 * copied element that is neither a divergent nor a convergent. execute must run before the
 * selection getters, because they return what the delete command reported.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCCopyPasteWrapper;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCObject;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;

import java.util.Collection;
import java.util.Optional;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;

/**
 * This Command will copy the selected Element to the clipboard. 
 * The element will be deleted from the model 
 * after it was copied to the clipboard.
 *
 **/
public class CutSFCElementCommand extends Command implements IWithObjectsForSelection{

	private SFCCopyPasteWrapper _copyWrapper;
	private Object _objectForPreSelection;
	private Object _objectForPostSelection;
	
	public CutSFCElementCommand(Collection<SFCObject> selectedObjects){
		_copyWrapper = new SFCCopyPasteWrapper(selectedObjects);
	}
	
	@Override
	public void execute() {
		CompoundCommand compoundCommand = new CompoundCommand();
		
		// The copy runs first, so the element reaches the clipboard before it leaves the model.
		CopySFCElementCommand copyCommand = new CopySFCElementCommand(_copyWrapper.getCopiedElements());
		compoundCommand.add(copyCommand);
		
		SFCObject elementToDelete = _copyWrapper.getFirstObject();
		IWithObjectsForSelection deleteCommand = null;
		// Elements with connections go through the delete that reconnects their neighbours;
		// anything else is cast to an action container and removed from its step.
		if(elementToDelete instanceof WithConnections){
			deleteCommand = new DeleteWithConnectionsCommand((WithConnections)elementToDelete);
		}else{
			deleteCommand = new DeleteActionCommand((ActionContainer)elementToDelete);
		}
		
		compoundCommand.add((Command)deleteCommand);
		compoundCommand.execute();
		
		// Selection targets are read from the delete command only after the compound has executed,
		// because the delete command works out what to select next while it runs.
		_objectForPreSelection = deleteCommand.getObjectForPreSelection().get();
		_objectForPostSelection = deleteCommand.getObjectForPostSelection().get();
	}
	
	@Override
	public boolean canExecute() {
		if(_copyWrapper == null || _copyWrapper.getCopiedElements().size() != 1){
			return false;
		}else{
			return !(_copyWrapper.getFirstObject() instanceof Divergent) 
					&& !(_copyWrapper.getFirstObject() instanceof Convergent) 
					&& _copyWrapper.getFirstObject() instanceof SFCObject;
		}
	}

	@Override
	public Optional<Object> getObjectForPreSelection() {
		return Optional.of(_objectForPreSelection);
	}

	@Override
	public Optional<Object> getObjectForPostSelection() {
		return Optional.of(_objectForPostSelection);
	}
}
