/*
 * Adapts an Eclipse undoable operation to a GEF command, so that GEF command handling can query
 * and run it; canExecute and canUndo pass straight through to the operation.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gef.commands.Command;

/**
 * Delegate command to wrap operation to GEF command
 */
public class GefOperationDelegate extends Command {
    private IUndoableOperation _operation;

    public GefOperationDelegate(IUndoableOperation operation) {
        this._operation = operation;
    }

    public boolean canExecute() {
        return _operation.canExecute();
    }

    public boolean canUndo() {
        return _operation.canUndo();
    }
    
    public void execute() {
        try {
        	// Runs with a null progress monitor and no adaptable info. An ExecutionException is
        	// logged and rethrown unchecked, because Command.execute declares no checked
        	// exceptions.
        	_operation.execute(new NullProgressMonitor(),null);
        } catch (ExecutionException e) {   	
            ExceptionLogger.logException(e);   	
            throw new RuntimeException(e);  
        }
    }

    /**
     * Returns the GEF command the operation adapts to, or null when the operation is not
     * IAdaptable.
     */
    public Command getCommand(){
    	return (_operation instanceof IAdaptable) ? (Command)((IAdaptable)_operation).getAdapter(Command.class): null;
    }
}
