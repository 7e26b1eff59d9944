/*
 * Replaces the workbench Save All behavior: execute does not call super.execute and instead runs a
 * PASSaveAllAction for the active workbench window, returning null.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.internal.handlers.SaveAllHandler;

/**
 * PAS implementation of Save All handler.
 */
public class PasSaveAllHandler extends SaveAllHandler {

    /**
     * {@inheritDoc}
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // The action is created on each call, so it binds to whichever window is active when the
        // command fires.
        PASSaveAllAction saveAllAction = new PASSaveAllAction(PlatformUIPlugin.getDefault().getWorkbench()
                .getActiveWorkbenchWindow());
        saveAllAction.run();

        return null;
    }

}
