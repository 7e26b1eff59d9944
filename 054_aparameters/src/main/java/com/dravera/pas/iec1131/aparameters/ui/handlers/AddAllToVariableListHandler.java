/*
 * Command handler that overrides the add step of AddToVariableListHandler so that all application
 * parameters are added to the variable list through the controller, returning the resulting
 * watched variables.
 */
package com.dravera.pas.iec1131.aparameters.ui.handlers;

import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.Collection;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class AddAllToVariableListHandler extends AddToVariableListHandler {

    @Override
    protected Collection<WatchedVariable> addToVariableList(ExecutionEvent event) throws ExecutionException {
        return getVariableListController(event).addAllApplicationParametersToVariableList();
    }

}
